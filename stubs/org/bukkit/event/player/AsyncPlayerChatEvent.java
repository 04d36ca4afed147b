// Stand-in for the Bukkit API, written for this project (stubs/, not part of the plug-in jar).
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
	/**
	 * Final, with no setMessage as in Bukkit.
	 */
	private final String message;
	private final Set<Player> recipients;

	public AsyncPlayerChatEvent(Player player, String message, Set<Player> recipients) {
		super(player);
		this.message = message;
		this.recipients = recipients;
	}

	public String getMessage() {
		return message;
	}

	public Set<Player> getRecipients() {
		return recipients;
	}
}
