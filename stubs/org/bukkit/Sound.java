// Stand-in for the Bukkit API, written for this project (stubs/, not part of the plug-in jar).
package org.bukkit;

public enum Sound {
	ENTITY_CHICKEN_EGG
}
