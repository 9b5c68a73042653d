// Bukkit API stand-in; prints and keeps its messages.
package org.bukkit.command;

import java.util.*;

public class CommandSender {

	/**
	 * Every message is kept here; Bukkit's senders keep no list.
	 */
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final List<String> permissions;

	public CommandSender(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() { return name; }
	public boolean isOp() { return permissions.contains("op"); }
	public boolean hasPermission(String permission) { return isOp() || permissions.contains(permission); }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
