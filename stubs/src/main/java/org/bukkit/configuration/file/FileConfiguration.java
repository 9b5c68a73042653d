// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.HashMap;

public class FileConfiguration extends HashMap<String, Object> {

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public FileConfiguration options() { return this; }
	/**
	 * Ignores its argument, unlike Bukkit.
	 */
	public FileConfiguration copyDefaults(boolean copyDefaults) { return this; }
}
