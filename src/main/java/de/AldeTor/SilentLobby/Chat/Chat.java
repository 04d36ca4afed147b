/*
 * Keeps chat separate for the worlds named in the config list SilentLobbyPWC by removing
 * recipients from the event. A sender inside a listed world is heard only by online players in
 * that same world. A sender outside those worlds is not heard by players in any listed world.
 */
package de.AldeTor.SilentLobby.Chat;

import de.AldeTor.SilentLobby.Core.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Chat.java - The Class Chat
 * */
public class Chat implements Listener {
	private Main main;
	
	public Chat(Main main) {
		this.main = main;
	}
	
	/**
	 * Diese Methode handelt sich um das Hide and Seek des Chats
	 * */
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if(main.getConfig().getStringList("SilentLobbyPWC").contains(p.getWorld().getName())) {
			for(OfflinePlayer pl : Bukkit.getServer().getOfflinePlayers()) {
				if(pl.isOnline()) {
					if(!pl.getPlayer().getWorld().getName().equals(p.getWorld().getName())) {
						e.getRecipients().remove(pl.getPlayer());
					}
				}
			}
		}else {
			for(String lobbyname : main.getConfig().getStringList("SilentLobbyPWC")) {
				World lobby = Bukkit.getWorld(lobbyname);
				// Names in the list with no loaded world are skipped.
				if(lobby == null) {
					continue;
				}
				for(Player pl : lobby.getPlayers()) {
					e.getRecipients().remove(pl);
				}
			}
		}
	}

}
