// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit {

	static Server server;

	public static Server getServer() { return server; }

	public static void broadcastMessage(String message) {
		server.getConsoleSender().sendMessage(message);
		server.getOnlinePlayers().forEach(player -> player.sendMessage(message));
	}

	public static void broadcast(String message, String permission) {
		server.getOnlinePlayers().stream().filter(player -> player.hasPermission(permission))
				.forEach(player -> player.sendMessage(message));
	}

	/**
	 * The owner is ignored in this stub, unlike Bukkit, which keeps it as the holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
