// Bukkit API stand-in.
package org.bukkit.block;

/**
 * Bukkit's Block is an interface; this stub is a class built directly from coordinates.
 */
public class Block {

	private final int x, y, z;

	public Block(double x, double y, double z) {
		this.x = (int) Math.floor(x);
		this.y = (int) Math.floor(y);
		this.z = (int) Math.floor(z);
	}

	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
}
