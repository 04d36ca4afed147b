package de.AldeTor.SilentLobby.Items;

import de.AldeTor.SilentLobby.Cmethodes.Methode;
import de.AldeTor.SilentLobby.Core.Main;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * The two hider items of the silent mode: ALL_PLAYERS while everyone is shown, NO_PLAYERS while
 * everyone is hidden.
 */
public class NewItems {

	/**
	 * Both null until a NewItems has been constructed; each construction replaces them.
	 */
	public static ItemStack ALL_PLAYERS;
	public static ItemStack NO_PLAYERS;

	public NewItems(Main plugin) {
		// Made before Main.getInstance is set, so Main.getInstance.methode can't be used here.
		Methode methode = new Methode();
		ALL_PLAYERS = methode.createItem(Material.LIME_DYE, 0, 1, "§aAlle Spieler §7(Rechtsklick)");
		NO_PLAYERS = methode.createItem(Material.GRAY_DYE, 0, 1, "§7Keine Spieler §7(Rechtsklick)");
	}
}
