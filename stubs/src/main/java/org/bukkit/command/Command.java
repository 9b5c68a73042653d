// Bukkit API stand-in.
package org.bukkit.command;

public class Command {

	private final String name, usage;
	private CommandExecutor executor;

	public Command(String name, String usage, CommandExecutor executor) {
		this.name = name;
		this.usage = usage;
		this.executor = executor;
	}

	public String getName() { return name; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public boolean execute(CommandSender sender, String label, String[] args) {
		if (executor.onCommand(sender, this, label, args))
			return true;
		// Sent as is, unlike Bukkit, which puts the label in place of <command>.
		sender.sendMessage(usage);
		return false;
	}
}
