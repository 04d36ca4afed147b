/*
 * Builds an item stack of the given material and amount, with id cast to short as its data value
 * and name as its display name.
 */
package de.AldeTor.SilentLobby.Cmethodes;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Methode {

	public ItemStack createItem(Material mat, int id, int anzahl, String name){
		ItemStack i = new ItemStack(mat, anzahl, (short) id);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}
	
}
