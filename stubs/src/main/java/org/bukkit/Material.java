// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	AIR(0), EMERALD_BLOCK(133), PAPER(339), REDSTONE_BLOCK(152);

	private final int id;

	Material(int id) { this.id = id; }
	public int getId() { return id; }
}
