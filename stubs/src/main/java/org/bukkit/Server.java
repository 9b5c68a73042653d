// Minecraft server stand-in; main is its console.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final JavaPlugin plugin;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE", "op");
	private final PluginManager pluginManager = new PluginManager();

	/**
	 * Unlike a Bukkit server, which loads every plugin jar, this builds the one plugin whose
	 * plugin.yml the loader finds and makes it every command's executor.
	 */
	public Server(ClassLoader loader) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.config.putAll(new Yaml().load(loader.getResourceAsStream("config.yml")));
		File file = new File(plugin.dataFolder, "config.yml");
		if (file.exists())
			plugin.config.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()))));
		((Map<String, Map<String, String>>) description.get("commands"))
				.forEach((name, entry) -> plugin.commands.put(name, new Command(name, entry.get("usage"), plugin)));
		plugin.onEnable();
	}

	public CommandSender getConsoleSender() { return console; }
	public PluginManager getPluginManager() { return pluginManager; }
	public Player getPlayer(String name) { return players.get(name); }
	public Collection<Player> getOnlinePlayers() { return players.values(); }

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		// An unknown command throws NullPointerException here, whereas Bukkit's dispatchCommand
		// returns false.
		return plugin.commands.get(words[0].toLowerCase()).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// A console line (see the README).
	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		String rest = line.substring(words[0].length()).trim();
		Player player = players.get(words[0]);
		if (line.startsWith("/"))
			dispatchCommand(console, line.substring(1));
		else if (words[0].equals("join"))
			players.put(words[1], new Player(words[1], Arrays.copyOfRange(words, 2, words.length)));
		else if (rest.startsWith("/"))
			player.performCommand(rest.substring(1));
		else if (rest.matches("click \\d+"))
			pluginManager.callEvent(new InventoryClickEvent(player, Integer.parseInt(words[2])));
		else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
			pluginManager.callEvent(event);
			if (!event.isCancelled())
				Bukkit.broadcastMessage("<" + words[0] + "> " + rest);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");)
			try {
				server.run(line);
			} catch (Exception e) {
				System.out.println(e);
			}
		server.plugin.onDisable();
	}
}
