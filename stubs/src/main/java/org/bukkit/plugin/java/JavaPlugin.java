// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin, CommandExecutor {

	public final Map<String, Command> commands = new HashMap<>();
	public File dataFolder;
	/**
	 * Filled by the server stub before onEnable, not read lazily as Bukkit's getConfig does.
	 */
	public final FileConfiguration config = new FileConfiguration();

	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return commands.get(name); }
	public FileConfiguration getConfig() { return config; }

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists())
			try {
				dataFolder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}
}
