/*
 * On join, makes the new player and each online player visible to each other when they share a
 * world, and hidden from each other otherwise.
 */
package de.AldeTor.SilentLobby.TablistWelt;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * OnJoin.java - The Class OnJoin
 * */
public class OnJoin implements Listener {
	
	/**
	 * Diese Methode handelt sich um die Tablistensicht der Weltenmethode
	 * */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		World w = p.getWorld();
		for(Player pl : Bukkit.getServer().getOnlinePlayers()) {
			// Worlds are compared as the same object here, not by name as the chat filter does.
			if(pl.getWorld() == w) {
				pl.showPlayer(p);
				p.showPlayer(pl);
			}else {
				pl.hidePlayer(p);
				p.hidePlayer(pl);
			}
		}
	}

}
