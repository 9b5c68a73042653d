/*
 * Lets players with mod.use open a nine-slot "Mod GUI" whose first three slots stand for muting,
 * unmuting and clearing chat, and turns a click on one of them into the matching /chat command run
 * as the clicker. While the shared chatMuted flag on the Main instance is set, chat from players
 * without chat.talkpower is cancelled. The GUI is recognised only by its title, and each slot
 * number indexes the command array.
 */
package me.dorroTra.ModMode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Executor for /mod, which opens the Mod GUI, and listener for its clicks and for muted chat.
 */
public class ModMode implements CommandExecutor, Listener {

	public Main plugin;

	public ModMode(Main pl) {
		this.plugin = pl;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.noConsole);
			// Returning false makes the server also send the command's usage, so a refused sender
			// gets the refusal and then "/mod".
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("mod.use")) {
			player.sendMessage(Main.noPerm);
			return false;
		}
		// onInventoryClick checks only this title, so the two strings must stay equal.
		Inventory gui = Bukkit.createInventory(null, 9, "Mod GUI");
		gui.setItem(0, item(Material.REDSTONE_BLOCK, ChatColor.RED + "Mute chat"));
		gui.setItem(1, item(Material.EMERALD_BLOCK, ChatColor.GREEN + "Unmute chat"));
		gui.setItem(2, item(Material.PAPER, ChatColor.YELLOW + "Clear chat"));
		player.openInventory(gui);
		return true;
	}

	private ItemStack item(Material type, String name) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (event.getInventory().getName().equals("Mod GUI")) {
			event.setCancelled(true);
			// Each index is a slot number: slot 0 mutes, 1 unmutes and 2 clears, matching the
			// items set in onCommand.
			String[] commands = { "chat mute", "chat unmute", "chat clear" };
			int slot = event.getRawSlot();
			// Clicks on empty slots 3 to 8, in the player's own inventory (raw slot 9 and up) or
			// outside the window (negative) do nothing beyond the cancel.
			if (slot >= 0 && slot < commands.length) {
				Player player = (Player) event.getWhoClicked();
				player.closeInventory();
				player.performCommand(commands[slot]);
			}
		}
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		// The cancelled message is not broadcast, and only its sender is told why.
		if (plugin.chatMuted && !event.getPlayer().hasPermission("chat.talkpower")) {
			event.setCancelled(true);
			event.getPlayer().sendMessage(ChatColor.RED + "The chat is muted.");
		}
	}
}
