package de.AldeTor.SilentLobby.TablistWelt;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

/**
 * OnWorldChange.java - The Class OnWorldChange
 * 
 * */
public class OnWorldChange implements Listener {
	
	/**
	 * Diese Methode handelt sich um das updaten der Tablist, wenn ein
	 * Spieler auf eine andere Welt wechselt
	 * */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		World world = p.getWorld();
		World from = e.getFrom();
		// Players in the new world and the joining player become visible to each other.
		for(Player pl : world.getPlayers()) {
			pl.showPlayer(p);
			p.showPlayer(pl);
		}
		// The player must also be hidden from the old world, or those players would stay visible
		// to each other.
		for(Player pl : from.getPlayers()) {
			pl.hidePlayer(p);
			p.hidePlayer(pl);
		}
	}

}
