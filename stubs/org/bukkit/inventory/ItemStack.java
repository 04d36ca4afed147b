// Stand-in for the Bukkit API, written for this project (stubs/, not part of the plug-in jar).
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Type, amount, damage and, once an ItemMeta was set, its display name.
 */
public class ItemStack {
	private final Material type;
	private int amount;
	private final short damage;
	private boolean hasMeta;
	private String displayName;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public boolean hasItemMeta() {
		return hasMeta;
	}

	/**
	 * A copy: changes reach the item only through setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		// This is set even for a meta without a display name, whereas Bukkit's hasItemMeta then
		// stays false.
		hasMeta = true;
		displayName = meta.getDisplayName();
	}

	/**
	 * Equal but for the amount.
	 */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && damage == other.damage && Objects.equals(displayName, other.displayName);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, damage, displayName);
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, damage);
		copy.hasMeta = hasMeta;
		copy.displayName = displayName;
		return copy;
	}

	@Override
	public String toString() {
		return type + (displayName == null ? "" : " " + displayName);
	}
}
