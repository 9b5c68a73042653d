/*
 * Bukkit plugin entry point. On enable it reports to the console which optional modules the config
 * switches on, registers a ModMode listener, binds the mod and playerinfo commands to their
 * executors and writes the default config. It also handles the chat command itself. A single mute
 * flag held in this plugin instance is set by mute and cleared by unmute, so it starts unmuted on
 * every enable.
 */
package me.dorroTra.ModMode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Public and static, so these strings are reachable from any class without a plugin instance.
	 */
	public static String noPerm = "§cYou are not allowed to do this.";
	public static String noConsole = "§cThis is a player only command.";
	public static String noTargetPerm = "§cNo permission to target this command.";
	public static String consoleTarget = "§cYou must target this command from console.";
	public static Plugin pl;

	/**
	 * Read and toggled only by the chat command below and never written to disk, so a restart
	 * returns it to false.
	 */
	boolean chatMuted = false;

	@Override
	public void onEnable() {

		getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "The plugin 'ModMode' by ExampleDev has been enabled.");
		// Each key is tested twice with opposite conditions, so exactly one status line prints per
		// module. A missing key reads as false, which reports PlayerInfo disabled and
		// ChatManagement on.
		if (getConfig().getBoolean("use-playerinfo-module"))
			getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Module PlayerInfo: enabled.");
		if (!getConfig().getBoolean("use-playerinfo-module"))
			getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Module PlayerInfo: disabled.");
		if (!getConfig().getBoolean("use-another-chat-management-plugin"))
			getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Module ChatManagement: true.");
		if (getConfig().getBoolean("use-another-chat-management-plugin"))
			getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Module ChatManagement: disabled. (Mod GUI still working with another plugin's commands)");
		// registerConfig runs after the listener and executors are bound; it copies defaults and
		// writes config.yml only when the file is absent.
		this.loadListeners();
		this.loadCommands();
		this.registerConfig();
		

	}

	@Override
	public void onDisable() {
		
		getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "The plugin 'ModMode' by ExampleDev has been disabled.");
		// saveDefaultConfig leaves an existing config.yml untouched and only creates one when none
		// exists.
		this.saveDefaultConfig();
	}

	public void loadListeners() {
		Bukkit.getServer().getPluginManager().registerEvents(new ModMode(this), this);
	}

	public void loadCommands() {
		// Creates a second ModMode instance, distinct from the one registered as a listener in
		// loadListeners.
		getCommand("mod").setExecutor(new ModMode(this));
		getCommand("playerinfo").setExecutor(new PlayerInfo(this));
	}
	
	public void registerConfig() {
		// copyDefaults makes keys missing from the user's file read their values from the defaults
		// bundled in the jar.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}

	/**
	 * Handles only the chat command, and only while use-another-chat-management-plugin is false;
	 * every other case reaches the final return false, which makes Bukkit show the command's usage
	 * text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if (!getConfig().getBoolean("use-another-chat-management-plugin") && cmd.getName().equalsIgnoreCase("chat")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player to manage the chat.");
				return false;
			}
			if (sender instanceof Player) {
				Player player = (Player) sender;
				// chat.* grants every subcommand. A player with neither node skips this block and
				// gets the denial at the end.
				if (player.hasPermission("chat.use") || player.hasPermission("chat.*")) {
					if (args.length == 0) {
						player.sendMessage(ChatColor.GOLD + "------------------------------------------");
						player.sendMessage("§eCHAT §6» §f/chat mute §e- §6Mutes the chat.");
						player.sendMessage("§eCHAT §6» §f/chat unmute §e- §6Unmutes the chat.");
						player.sendMessage("§eCHAT §6» §f/chat clear §e- §6Clears the chat.");
						player.sendMessage(ChatColor.GOLD + "------------------------------------------");
						return false;
					}
					if (args.length > 1) {
						player.sendMessage(ChatColor.RED + "Please use only one argument.");
						return false;
					}
					if (args.length == 1) {
						// Any other single argument goes to the else branch, which reprints the
						// help list.
						if (args[0].equalsIgnoreCase("mute") || args[0].equalsIgnoreCase("unmute")
								|| args[0].equalsIgnoreCase("clear")) {
							if (args[0].equalsIgnoreCase("mute")) {
								if (player.hasPermission("chat.mute") || player.hasPermission("chat.*")) {
									// A mute while already muted only tells the sender, so the
									// broadcasts fire once per actual mute.
									if (chatMuted == false) {
										Bukkit.broadcastMessage(ChatColor.RED + "Global chat has been silenced by "
												+ player.getName() + ".");
										// Delivered only to players holding chat.talkpower.
										Bukkit.broadcast(
												ChatColor.YELLOW + "You can still talk, as you have talkpower.",
												"chat.talkpower");
										chatMuted = true;
										return true;
									} else if (chatMuted == true) {
										player.sendMessage(ChatColor.RED + "The chat is already muted.");
										return true;
									}
								} else if (!player.hasPermission("chat.mute") && !player.hasPermission("chat.*")) {
									player.sendMessage(ChatColor.RED + "You do not have permission to mute the chat.");
									return false;
								}
							}
							if (args[0].equalsIgnoreCase("unmute")
									&& (player.hasPermission("chat.unmute") || player.hasPermission("chat.*"))) {
								if (chatMuted == true) {
									Bukkit.broadcastMessage(ChatColor.GREEN + "Global chat has been unsilenced by "
											+ player.getName() + ".");
									chatMuted = false;
									return true;
								} else if (chatMuted == false) {
									player.sendMessage(ChatColor.RED + "The chat is not muted.");
									return true;
								}
							}
							// Reached for unmute only when the permission check above failed,
							// since both permitted outcomes return earlier.
							if (args[0].equalsIgnoreCase("unmute")) {
								player.sendMessage(ChatColor.RED + "You do not have permission to unmute the chat.");
								return false;
							}
							// A permitted clear sends every online player 201 messages: 200 blank
							// ones and then the announcement.
							if (args[0].equalsIgnoreCase("clear")) {
								if (player.hasPermission("chat.clear") || player.hasPermission("chat.*")) {
									// Push older messages out of view with blank lines
									for (int i = 0; i < 200; i++) {
										Bukkit.broadcastMessage("");
									}
									Bukkit.broadcastMessage(
											ChatColor.GREEN + "Global chat has been cleared by " + player.getName());
									return true;
								} else if (!player.hasPermission("chat.clear") && !player.hasPermission("chat.*")) {
									player.sendMessage(ChatColor.RED + "You do not have permission to clear the chat.");
									return false;
								}
							}
						} else {
							player.sendMessage(ChatColor.GOLD + "------------------------------------------");
							player.sendMessage("§eCHAT §6» §f/chat mute §e- §6Mutes the chat.");
							player.sendMessage("§eCHAT §6» §f/chat unmute §e- §6Unmutes the chat.");
							player.sendMessage("§eCHAT §6» §f/chat clear §e- §6Clears the chat.");
							player.sendMessage(ChatColor.GOLD + "------------------------------------------");
							return false;
						}
					}
				}
				if (!player.hasPermission("chat.use") && !player.hasPermission("chat.*")) {
					player.sendMessage(ChatColor.RED + "You do not have permission to manage the chat.");
					return false;
				}
			}
		}
		return false;
	}
}
