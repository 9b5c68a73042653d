// Bukkit API stand-in.
package org.bukkit.inventory;

/**
 * Bukkit's Inventory is an interface; this stub is a plain class.
 */
public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getName() { return title; }
	public void setItem(int index, ItemStack item) { items[index] = item; }
}
