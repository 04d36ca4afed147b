/*
 * Gives players with the "Sl.use" permission a marker item in a configured hotbar slot, chosen by
 * world: a TNT named mainItem in allowedWorld and a nether star named mainItemName in mainLobby.
 * Each behaviour is split into a pair of handlers, one per item, and every handler reads the world
 * names, slot and names from Main.getInstance fields at event time. Changing world removes an item
 * outside its world, inventory clicks restore the item, and clicks on or drops of its material are
 * cancelled there.
 */
package de.AldeTor.SilentLobby.Listener;

import de.AldeTor.SilentLobby.Core.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	/**
	 * Joining in allowedWorld puts the TNT marker in the configured slot; OnJoin1 covers
	 * mainLobby, so at most one of the two fires for a join.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("Sl.use")) {
			if (p.getWorld().getName().equals(Main.getInstance.allowedWorld)) {
				// ItemSlot is 1-based, so subtracting 1 gives the inventory index: the default
				// slot 5 becomes index 4, the fifth hotbar slot.
				p.getInventory().setItem(Main.getInstance.ItemSlot - 1, Main.getInstance.methode.createItem(Material.TNT, 0, 1, Main.getInstance.mainItem));
			}
		}
	}
	@EventHandler
	public void OnJoin1(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("Sl.use")) {
			if (p.getWorld().getName().equals(Main.getInstance.mainLobby)) {
				p.getInventory().setItem(Main.getInstance.ItemSlot -1, Main.getInstance.methode.createItem(Material.NETHER_STAR, 0, 1, Main.getInstance.mainItemName));
			}
		}
	}
	
	/**
	 * Runs for the same world change as PlayerChangedWorld1 and handles only the TNT item.
	 */
	@EventHandler
	public void PlayerChangedWorld(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("Sl.use") && p.getWorld().getName().equals(Main.getInstance.allowedWorld)) {
			p.getInventory().setItem(Main.getInstance.ItemSlot - 1, Main.getInstance.methode.createItem(Material.TNT, 0, 1, Main.getInstance.mainItem));
		} else {
			// A permitted player arriving in mainLobby returns here without removing the TNT;
			// PlayerChangedWorld1 then writes the nether star into the configured slot.
			if (p.hasPermission("Sl.use")) {
				if (p.getWorld().getName().equals(Main.getInstance.mainLobby)) {
					return;
				}
			}
			if (p.getWorld() != null) {
				// This removes items that match the freshly built TNT stack, so TNT with another
				// name or amount stays in the inventory.
				p.getInventory().removeItem(Main.getInstance.methode.createItem(Material.TNT, 0, 1, Main.getInstance.mainItem));
			}
		}
	}
	/**
	 * Mirrors PlayerChangedWorld for the nether star, with the two worlds swapped.
	 */
	@EventHandler
	public void PlayerChangedWorld1(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("Sl.use") && p.getWorld().getName().equals(Main.getInstance.mainLobby))  {
			p.getInventory().setItem(Main.getInstance.ItemSlot - 1, Main.getInstance.methode.createItem(Material.NETHER_STAR, 0, 1, Main.getInstance.mainItemName));
		} else {
			if (p.hasPermission("Sl.use")) {
				if (p.getWorld().getName().equals(Main.getInstance.allowedWorld)) {
					return;
				}
			}
			if (p.getWorld() != null) {
				p.getInventory().removeItem(Main.getInstance.methode.createItem(Material.NETHER_STAR, 0, 1, Main.getInstance.mainItemName));
			}
		}
	}
	/**
	 * Writing the slot on every click puts the TNT back even if the click had moved or replaced
	 * it.
	 */
	@EventHandler
	public void oninventoryclick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (p.hasPermission("Sl.use")) {
			if (p.getWorld().getName().equals(Main.getInstance.allowedWorld)) {
				p.getInventory().setItem(Main.getInstance.ItemSlot - 1, Main.getInstance.methode.createItem(Material.TNT, 0, 1, Main.getInstance.mainItem));
				// The check is by material only, so clicks on any TNT in this world are cancelled,
				// not just the named marker.
				if (e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.TNT) {
					e.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void oninventoryclick1(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (p.hasPermission("Sl.use")) {
			if (p.getWorld().getName().equals(Main.getInstance.mainLobby)) {
				p.getInventory().setItem(Main.getInstance.ItemSlot - 1, Main.getInstance.methode.createItem(Material.NETHER_STAR, 0, 1, Main.getInstance.mainItemName));
				if (e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.NETHER_STAR) {
					e.setCancelled(true);
				}
			}
		}
	}
	
	/**
	 * Drops are blocked by material, so no TNT can be dropped by permitted players in
	 * allowedWorld.
	 */
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("Sl.use")) {
			if (p.getWorld().getName().equals(Main.getInstance.allowedWorld)) {
				if (e.getItemDrop().getItemStack().getType() == Material.TNT) {
					e.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onDrop1(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("Sl.use")) {
			if (p.getWorld().getName().equals(Main.getInstance.mainLobby)) {
				if (e.getItemDrop().getItemStack().getType() == Material.NETHER_STAR) {
					e.setCancelled(true);
				}
			}
		}
	}
	
}
