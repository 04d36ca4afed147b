// Stand-in for the Bukkit API, written for this project (stubs/, not part of the plug-in jar).
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
