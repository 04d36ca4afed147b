/*
 * Runs a lobby silent mode in which a named emerald in inventory slot 3 toggles whether a player
 * sees other players and can chat. State is kept as player names in the shared Main.silent
 * collection: onInteract adds and removes names, onChat reads them and onQuit removes the leaving
 * player. SilentLobby hands out the item when a permitted player enters the main lobby world, and
 * slot 3 is emptied on entering the allowed world. The handlers only fire once the constructor has
 * registered the listener.
 */
package de.AldeTor.SilentLobby.ItemManager;

import de.AldeTor.SilentLobby.Core.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ItemManager implements Listener{

	
	private Main plugin;
	
	public ItemManager(Main mainclass) {
		this.plugin = mainclass;
		// Registering here means constructing the class once is enough to activate every handler
		// below.
		this.plugin.getServer().getPluginManager().registerEvents(this, mainclass);
	}
	
	//Item wird gegeben!
	public static void SilentLobby(Player p) {
		
		// Players without the permission never receive the toggle item.
		if (!p.hasPermission("Sl.silent")) {
			return;
		}
		
		ItemStack silentlobby = new ItemStack(Material.EMERALD);
		ItemMeta silentlobbymeta = silentlobby.getItemMeta();
		silentlobbymeta.setDisplayName("§cSilent-Modus");
		silentlobby.setItemMeta(silentlobbymeta);
		// Overwrites whatever was already in slot 3.
		p.getInventory().setItem(3, silentlobby);  //Item wird gesetzt
	}
	
	@EventHandler //Silent-Modus wird umgeschaltet!
	public void onInteract(PlayerInteractEvent e) {
		// Only right clicks toggle; left clicks and physical actions are ignored.
		if (!((e.getAction() == Action.RIGHT_CLICK_AIR) || (e.getAction() == Action.RIGHT_CLICK_BLOCK)))
		return;
		
		Player p = e.getPlayer();
		
		if (!p.hasPermission("Sl.silent")) {
			return;
		}
		
		// The world name must match mainLobby exactly, case included.
		if (!p.getWorld().getName().equals(Main.getInstance.mainLobby)) {
			return;
		}
		
		
		
		// With an empty hand the item is null and the whole toggle is skipped. The item is matched
		// only by its display name, ignoring case, so any item renamed the same way also toggles.
		if (!(e.getItem() == null)) {
			if (!e.getItem().hasItemMeta()) {
				return;
			}
			
			if (!e.getItem().getItemMeta().hasDisplayName()) {
				return;
			}
			if (!e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSilent-Modus")) {
				return;
			}
		
	    // An absent name turns silent mode on and hides each online player from p. A present name
	    // turns it off and shows them again.
	    if (!Main.silent.contains(p.getName())) {
	    	Main.silent.add(p.getName());
	    	p.sendMessage("§8[§cSilentLobby§8] §eDu bist nun im Silent-Modus.");
	    	
			for (final Player players : Bukkit.getOnlinePlayers()) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 35, 1));
				p.hidePlayer(players);
		    	
				// Cancelling stops the right click's normal use of the emerald.
				e.setCancelled(true);
			}
	    	return;
	    	
	    } else if (Main.silent.contains(p.getName())) {
	    	Main.silent.remove(p.getName());
	    	p.sendMessage("§8[§cSilentLobby§8] §eDu bist nun nicht mehr im Silent-Modus.");
	    	
			for (final Player players : Bukkit.getOnlinePlayers()) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 35, 1));
				
		    	p.showPlayer(players);
		    	e.setCancelled(true);
			}
	    	return;
	    } 

	}


  }
	
	@EventHandler //Chatnachricht wird geblockt!
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer(); 
		
		// Chat is always cancelled, so the server never broadcasts it; the loop below delivers it
		// instead.
		e.setCancelled(true);
		
		if (Main.silent.contains(p.getName())) {
			p.sendMessage("§8[§cSilentLobby§8] §eDu bist im Silent-Modus, und kannst daher nichts schreiben.");
			return;
		}
		
		// Only players not in silent mode receive the message. For example, with three online and
		// one silent, two get it.
		for(final Player all : Bukkit.getOnlinePlayers()) {  
			if (!(Main.silent.contains(all.getName()))) {  
				all.sendMessage(e.getPlayer().getDisplayName() + "§8 » §r" + e.getMessage()); 
			}
		}
	}
		
	
	  @EventHandler //Gibt Items bei Weltenwechsel
	  public void PlayerChangedWorld (final PlayerChangedWorldEvent e) {
	    final Player p = e.getPlayer();
	    
	    if (!p.hasPermission("Sl.silent")) {
	    	return;
	    }
	    
	    // Only entering the mainLobby world hands out the item.
	    if (!p.getWorld().getName().equals(Main.getInstance.mainLobby)) {
       	   return;
       	} else {
       	    SilentLobby(p); 
       	}
	  }
	  
	  @EventHandler //Löscht Items bei Weltenwechsel
	  public void PlayerChangedWorld1 (final PlayerChangedWorldEvent e) {
	    final Player p = e.getPlayer();

	    if (!p.hasPermission("Sl.silent")) {
	    	return;
	    }
	    
	    if (!p.getWorld().getName().equals(Main.getInstance.allowedWorld)) {
       	   return;
       	} else {
       	    // Setting and then clearing slot 3 leaves that slot empty whenever a permitted player
       	    // enters allowedWorld.
       	    SilentLobby(p); 
       	    p.getInventory().clear(3);
       	}
	  }
	
	@EventHandler //Verlassen löscht Silent-Modus
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		 //Entfernt Spieler aus der Liste und Chat wird entsperrt.
		if (Main.silent.contains(p.getName())) {
	    	// Removing the name means a rejoining player starts outside silent mode, and
	    	// showPlayer reverses the hiding done in onInteract.
	    	Main.silent.remove(p.getName());
	    	
			for (final Player players : Bukkit.getOnlinePlayers()) {
		    	p.showPlayer(players);
		    	
			}
	    	return;
	    	
	    }
		
	}
}
