// Stand-in for the Bukkit API, written for this project (stubs/, not part of the plug-in jar).
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
	boolean isOnline();

	Player getPlayer();
}
