/*
 * Executor for /playerinfo. For an op or a holder of playerinfo.use, and only when
 * use-playerinfo-module is true in the config, it looks up one online player by name. It then
 * sends the sender that player's address, world and block coordinates, game mode, food level, held
 * item and level. The config is read through the Main reference passed to the constructor.
 */
package me.dorroTra.ModMode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerInfo implements CommandExecutor {

	/**
	 * Used only to read the config switch.
	 */
	public Main plugin;

	@SuppressWarnings("static-access")
	public PlayerInfo(Main pl) {
		this.plugin = pl;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if (cmd.getName().equalsIgnoreCase("playerinfo")) {
			if (sender.hasPermission("playerinfo.use") || sender.isOp()) {
				if (plugin.getConfig().getBoolean("use-playerinfo-module")) {
					if (args.length == 0) {
						sender.sendMessage(ChatColor.RED + "Please use /playerinfo <player>");
						return false;
					}
					if (args.length > 1) {
						sender.sendMessage(ChatColor.RED + "Please specify one player, nothing more.");
						return false;
					}
					// A null result means no online player matched the name; this is reported
					// before any field of the target is read.
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if (target == null) {
						sender.sendMessage(ChatColor.RED + "The player '" + args[0] + "' is not online.");
						return false;
					}
					if (args.length == 1) {
						if (!(target == null)) {
							sender.sendMessage(ChatColor.GRAY + "______________[" + ChatColor.GOLD + target.getName()
									+ ChatColor.GRAY + "]______________");
							sender.sendMessage(ChatColor.GRAY + "IP Address: " + ChatColor.YELLOW
									+ target.getAddress().toString().replace("/", ""));
							sender.sendMessage(ChatColor.GRAY + "Location: " + ChatColor.GOLD + "["
									+ target.getWorld().getName() + "] " + ChatColor.YELLOW
									+ target.getLocation().getBlock().getX() + ", "
									+ target.getLocation().getBlock().getY() + ", "
									+ target.getLocation().getBlock().getZ() + ".");
							sender.sendMessage(ChatColor.GRAY + "Gamemode: " + ChatColor.YELLOW
									+ target.getGameMode().name().toUpperCase());
							sender.sendMessage(ChatColor.GRAY + "Food Level: " + ChatColor.YELLOW
									+ target.getFoodLevel() + "/20");
							sender.sendMessage(ChatColor.GRAY + "Item in hand: " + ChatColor.YELLOW
									+ target.getItemInHand().getType() + "("
									+ target.getItemInHand().getTypeId() + ")");
							sender.sendMessage(ChatColor.GRAY + "Level: " + ChatColor.YELLOW + target.getLevel());
							return true;
						}
					}
				}
				// Permitted senders get this hint only when the module is off, since with it on
				// every path above has already returned.
				if (!plugin.getConfig().getBoolean("use-playerinfo-module")) {
					sender.sendMessage(ChatColor.RED
							+ "This module is disabled. If you want to use it, set 'use-playerinfo-module' to true in the config.yml.");
					return false;
				}
			}
			// Only senders that failed the permission check reach this denial.
			if (!sender.hasPermission("playerinfo.use") && !sender.isOp()) {
				sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
				return false;
			}
		}
		return false;
	}
}
