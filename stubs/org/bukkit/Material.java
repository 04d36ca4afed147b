// Stand-in for the Bukkit API, written for this project (stubs/, not part of the plug-in jar).
package org.bukkit;

public enum Material {
	TNT, NETHER_STAR, LIME_DYE, GRAY_DYE, EMERALD
}
