package de.AldeTor.SilentLobby.Methoden;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * ItemMethoden.java - The Class ItemMethoden
 * */
public class ItemMethoden {
	
	/**
	 * Diese Methode beschreibt wie das SilentLobby Item in das Inventar des Spielers gegeben wird
	 * */
	public static void SilentLobby(Player p) {
		// Players without this permission get no item at all.
		if(!p.hasPermission("Sl.silent")) {
			return;
		}
		ItemStack slobby = new ItemStack(Material.EMERALD);
		ItemMeta slobbymeta = slobby.getItemMeta();
		slobbymeta.setDisplayName("§cSilent-Modus");
		slobby.setItemMeta(slobbymeta);
		// Slot 3 is overwritten, replacing whatever item is already there.
		p.getInventory().setItem(3, slobby);
	}

}
