// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {

	private final Player whoClicked;
	private final int rawSlot;

	public InventoryClickEvent(Player whoClicked, int rawSlot) {
		this.whoClicked = whoClicked;
		this.rawSlot = rawSlot;
	}

	public Player getWhoClicked() { return whoClicked; }
	/**
	 * Read live from the clicker, unlike Bukkit, so null once it closes.
	 */
	public Inventory getInventory() { return whoClicked.getOpenInventory(); }
	public int getRawSlot() { return rawSlot; }
}
