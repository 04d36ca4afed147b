/*
 * On join, gives a player who has Sl.silent and stands in the world named mainLobby the hider item
 * for their stored choice. A missing choice defaults to "all". For "none" it also updates how the
 * joining player is seen by each online player, according to that player's own choice.
 */
package de.AldeTor.SilentLobby.Data;

import de.AldeTor.SilentLobby.Core.Main;
import de.AldeTor.SilentLobby.Items.NewItems;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener1 implements Listener
{

	//OUR PLUGIN
	private Main plugin;

	/*
	 * Constructor for event registration
	 */
	public JoinListener1(Main plugin)
	{
		//SET INSTANCE
		this.plugin = plugin;

		//REGISTER THIS LISTENER
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void givePlayerItem(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// Players without the permission or in another world are left untouched and get no default
		// choice.
		if((p.hasPermission("Sl.silent")) && (p.getWorld().getName().equals(Main.getInstance.mainLobby))) {
			if (!this.plugin.getPlayerData().hasChosen(p))
			{
				//SET DEFAULT CHOICE
				this.plugin.getPlayerData().setPlayerChoise(p, "all");
			}
		  if (this.plugin.getPlayerData().getPlayerChoise(p).equalsIgnoreCase("all"))
			{
				//GIVE PLAYER ALL PLAYERS ITEM
				p.getInventory().setItem(plugin.getSettingsData().getItemSlot(), NewItems.ALL_PLAYERS);
			  }
			  if (this.plugin.getPlayerData().getPlayerChoise(p).equalsIgnoreCase("none"))
				{
					//GIVE PLAYER NO PLAYERS ITEM
					p.getInventory().setItem(plugin.getSettingsData().getItemSlot(), NewItems.NO_PLAYERS);
					//SHOW OR HIDE THIS PLAYER FOR THE OTHERS
					    for (Player p2 : plugin.getServer().getOnlinePlayers()) {
					      // The literal comes first so that a player with no stored choice (null)
					      // matches neither branch and keeps its current visibility.
					      if ("all".equalsIgnoreCase(this.plugin.getPlayerData().getPlayerChoise(p2))) {
					        p2.showPlayer(p);
					      }
					      if ("none".equalsIgnoreCase(this.plugin.getPlayerData().getPlayerChoise(p2))) {
					        p2.hidePlayer(p);
					      }
					    }}
		  
		}
		
	}
}
