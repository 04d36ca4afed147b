// Stand-in for the Bukkit API, written for this project (stubs/, not part of the plug-in jar).
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
