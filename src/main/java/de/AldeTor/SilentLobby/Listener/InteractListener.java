package de.AldeTor.SilentLobby.Listener;

import de.AldeTor.SilentLobby.Core.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A right click with the TNT item of JoinListener teleports to the silent location, one with the
 * nether star to the lobby spawn, both as set with /sethub.
 */
public class InteractListener implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only right clicks count; left clicks and physical actions pass through.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// A new item is built per click and compared by equals, so the held item must equal it
			// exactly; an empty hand gives null and never matches.
			if (Main.getInstance.methode.createItem(Material.TNT, 0, 1, Main.getInstance.mainItem).equals(e.getItem())) {
				// Cancelled, or the server would place the TNT.
				e.setCancelled(true);
				p.teleport(Main.getInstance.filemanager.getSilentLocation());
			} else if (Main.getInstance.methode.createItem(Material.NETHER_STAR, 0, 1, Main.getInstance.mainItemName).equals(e.getItem())) {
				e.setCancelled(true);
				p.teleport(Main.getInstance.filemanager.getSpawnLocation());
			}
		}
	}
}
