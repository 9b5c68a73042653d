// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

	private final Block block;

	/**
	 * Takes no world, unlike Bukkit's Location.
	 */
	public Location(double x, double y, double z) { block = new Block(x, y, z); }
	public Block getBlock() { return block; }
}
