// Bukkit API stand-in.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends CommandSender {

	public Location location = new Location(0, 64, 0);
	public GameMode gameMode = GameMode.SURVIVAL;
	public int foodLevel = 20;
	public ItemStack itemInHand = new ItemStack(Material.AIR);
	public int level;
	private Inventory openInventory;

	public Player(String name, String... permissions) { super(name, permissions); }
	/**
	 * Fixed address and world name here, unlike Bukkit, which gives each player's own.
	 */
	public InetSocketAddress getAddress() { return new InetSocketAddress("127.0.0.1", 50000); }
	public World getWorld() { return () -> "world"; }
	public Location getLocation() { return location; }
	public GameMode getGameMode() { return gameMode; }
	public int getFoodLevel() { return foodLevel; }
	public ItemStack getItemInHand() { return itemInHand; }
	public int getLevel() { return level; }
	public boolean performCommand(String command) { return Bukkit.getServer().dispatchCommand(this, command); }
	/**
	 * Null when closed, unlike Bukkit's view.
	 */
	public Inventory getOpenInventory() { return openInventory; }
	public void openInventory(Inventory inventory) { openInventory = inventory; }
	public void closeInventory() { openInventory = null; }
}
