// Stand-in for the Bukkit API, written for this project (stubs/, not part of the plug-in jar).
package org.bukkit.command;

import java.util.Collection;

/**
 * Prints what it is sent on standard output, as "[name] message".
 */
public class CommandSender {
	private final String name;
	private final Collection<String> permissions;

	public CommandSender(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// No ops or defaults, unlike Bukkit.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
