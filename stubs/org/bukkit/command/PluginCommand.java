// Stand-in for the Bukkit API, written for this project (stubs/, not part of the plug-in jar).
package org.bukkit.command;

/**
 * A command from plugin.yml; where its executor returns false the sender gets the usage.
 */
public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void execute(CommandSender sender, String label, String[] args) {
		// No command permission check, unlike Bukkit.
		if (executor == null || !executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
