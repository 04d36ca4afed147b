/*
 * Keeps each player's visibility choice in memory, keyed by Player and not written to disk.
 */
package de.AldeTor.SilentLobby.Data;

import de.AldeTor.SilentLobby.Core.Main;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class PlayerData {

	private HashMap<Player, String> currentChoise = new HashMap<Player, String>();
	
	public PlayerData(Main plugin) {
		
	}
	
	public boolean hasChosen(Player p)
	{
		return this.currentChoise.containsKey(p);
	}
	
	public void setPlayerChoise(Player p, String choise)
	{
		this.currentChoise.remove(p);
		this.currentChoise.put(p, choise);
	}
	
	public String getPlayerChoise(Player p)
	{
		// Returns null for a player with no entry, which is why callers check hasChosen or compare
		// with the literal first.
		return this.currentChoise.get(p);
	}
	
	public void removePlayer(Player p)
	{
		this.currentChoise.remove(p);
	}
}
