// Stand-in for the Bukkit API, written for this project (stubs/, not part of the plug-in jar).
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player extends CommandSender implements OfflinePlayer {
	private Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<Player> hidden = new HashSet<>();

	public Player(String name, Location location, Collection<String> permissions) {
		super(name, permissions);
		this.location = location;
	}

	public String getDisplayName() {
		return getName();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(inventory.getHeldItemSlot());
	}

	/**
	 * Applies nothing; unlike Bukkit, this and playSound only send the player a text line naming
	 * the effect or sound.
	 */
	public void addPotionEffect(PotionEffect effect) {
		sendMessage("(effect " + effect + ")");
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("(sound " + sound + ")");
	}

	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player);
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	/**
	 * Moves the player; into another world it fires PlayerChangedWorldEvent with the world left.
	 */
	public void teleport(Location to) {
		if (to.getWorld() == null) {
			throw new IllegalArgumentException("location.world");
		}
		World from = getWorld();
		location = to;
		if (from != to.getWorld()) {
			// No PlayerTeleportEvent is fired, so nothing can cancel or change the move as in
			// Bukkit.
			Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(this, from));
		}
	}

	@Override
	public boolean isOnline() {
		return Bukkit.getOnlinePlayers().contains(this);
	}

	@Override
	public Player getPlayer() {
		return isOnline() ? this : null;
	}
}
