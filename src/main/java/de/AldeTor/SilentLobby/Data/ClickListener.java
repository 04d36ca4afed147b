package de.AldeTor.SilentLobby.Data;

import de.AldeTor.SilentLobby.Core.Main;
import de.AldeTor.SilentLobby.Items.NewItems;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ClickListener implements Listener
{

	//OUR PLUGIN
	private Main plugin;

	/*
	 * Constructor for event registration
	 */
	public ClickListener(Main plugin)
	{
		//SET INSTANCE
		this.plugin = plugin;

		//REGISTER THIS LISTENER
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * Toggles silent mode with the hider item: entering hides everyone, blinds briefly and swaps
	 * in the NO_PLAYERS item; leaving reverses it.
	 */
	@EventHandler
	public void onHotBarItemClick(PlayerInteractEvent e)
	{
		//ONLY REACT TO THE HIDER ITEMS
		if (this.isUsingHiderItems(e))
		{
			//GET PLAYER
			Player p = e.getPlayer();
			// The name is added to the silent list before the item check, so a non-ALL_PLAYERS
			// hider item still marks the player silent.
			if(!Main.silent.contains(p.getName())) {
				
				Main.silent.add(p.getName());
				if (e.getItem().equals(NewItems.ALL_PLAYERS))
				{
					//GIVE PLAYER HIDEALL ITEM
					p.getInventory().setItem(plugin.getSettingsData().getItemSlot(),NewItems.NO_PLAYERS);
					//HIDE ALL PLAYERS
					this.hideAllPlayers(p);
					p.sendMessage("§8[§cSilentLobby§8] §eDu bist nun im Silent-Modus.");
					// Blindness for 35 ticks, about 1.75 seconds at 20 ticks per second, amplifier
					// 1.
					p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 35, 1));
					p.playSound(p.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1f, 1f);
					//SAVE PLAYER CHOISE
					this.plugin.getPlayerData().setPlayerChoise(p, "none");
					//CANCEL EVENT
					e.setCancelled(true);

				}
				
			}else {
				if(e.getItem().equals(NewItems.NO_PLAYERS)&&(Main.silent.contains(p.getName()))) {
					Main.silent.remove(p.getName());
					p.sendMessage("§8[§cSilentLobby§8] §eDu bist nun nicht mehr im Silent-Modus.");
					p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 35, 1));
					//GIVE PLAYER ALL PLAYERS ITEM
					p.getInventory().setItem(plugin.getSettingsData().getItemSlot(), NewItems.ALL_PLAYERS);
					//SHOW ALL PLAYERS
					this.hideNoPlayers(p);
					p.playSound(p.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1f, 1f);
					//SAVE PLAYER CHOISE
					this.plugin.getPlayerData().setPlayerChoise(p, "all");
					//CANCEL EVENT
					e.setCancelled(true);
				}
			}
	}
	}


	/**
	 * Stops hider items from being moved in any inventory.
	 */
	@EventHandler
	public void cancelHideItemsMove(InventoryClickEvent e)
	{
		//IF THE ITEM IS CLICKED CANCEL THE EVENT
		if (this.isClickingHiderItems(e.getCurrentItem()))
		{
			e.setCancelled(true);
		}
	}


	public void hideNoPlayers(Player p)
	{
		//LOOP THRU ONLINE PLAYERS
		for (Player target : this.plugin.getServer().getOnlinePlayers())
		{
				p.showPlayer(target);
		}
	}


	/**
	 * Shows everyone first, then hides players lacking Sl.silent, so earlier hides do not linger.
	 */
	public void hideSomePlayers(Player p)
	{
		//LOOP THRU ONLINE PLAYERS
		for (Player target : this.plugin.getServer().getOnlinePlayers())
		{
				p.showPlayer(target);
		}

		//LOOP THRU ONLINE PLAYERS
		for (Player target : this.plugin.getServer().getOnlinePlayers())
		{
			//IF THE PLAYER DOESNT HAVE THE SILENT PERMISSION
			if (!target.hasPermission("Sl.silent"))
			{
				//HIDE THE PLAYER
				p.hidePlayer(target);
			}
		}
	}


	public void hideAllPlayers(Player p)
	{
		//LOOP THRU ONLINE PLAYERS
		for (Player target : this.plugin.getServer().getOnlinePlayers())
		{
			//HIDE THE PLAYER
			p.hidePlayer(target);
		}
	}


	/**
	 * Null and meta-less items are rejected before the equals checks against the two hider items.
	 */
	public boolean isClickingHiderItems(ItemStack item)
	{
		if (item == null)
		{
			return false;
		}

		//CHECK IF IT HAS METADATA
		if (!item.hasItemMeta())
		{
			return false;
		}

		//CHECK IF ITS HIDE ALL PLAYERS
		if (item.equals(NewItems.ALL_PLAYERS))
		{
			return true;
		}
		
		//CHECK IF ITS HIDE NO PLAYERS
		if (item.equals(NewItems.NO_PLAYERS))
		{
			return true;
		}

		//THIS IS NOT A HIDER ITEM
		return false;
	}


	/**
	 * Only non-left-click actions with a held hider item count; a null item returns false before
	 * any meta lookup.
	 */
	public boolean isUsingHiderItems(PlayerInteractEvent e)
	{
		//LEFT CLICKS ARE IGNORED
		if ((e.getAction() == Action.LEFT_CLICK_AIR) || (e.getAction() == Action.LEFT_CLICK_BLOCK))
		{
			return false;
		}

		if (e.getItem() == null)
		{
			return false;
		}

		if (!e.getItem().hasItemMeta())
		{
			return false;
		}

		if (e.getItem().equals(NewItems.ALL_PLAYERS))
		{
			return true;
		}
		
		if (e.getItem().equals(NewItems.NO_PLAYERS))
		{
			return true;
		}

		return false;
	}

	/**
	 * Every chat message is cancelled and resent by hand to its recipients, so silent players
	 * neither send nor receive chat.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		e.setCancelled(true);
		if(!Main.silent.contains(p.getName())) {
		for(Player all : e.getRecipients()) {
		if(!Main.silent.contains(all.getName()))
		all.sendMessage(e.getPlayer().getDisplayName() + "§f: " + e.getMessage());}
		}else {
			p.sendMessage("§8[§cSilentLobby§8] §eDu bist im Silent-Modus und kannst daher nichts schreiben.");
		}
	}
	
	// HIGH, so it runs after PlayerChangedWorld2 has taken the hider items away.
	@EventHandler(priority = EventPriority.HIGH)
	public void PlayerChangedWorld(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		if (!this.plugin.getPlayerData().hasChosen(p))
		{
			//SET DEFAULT CHOICE
			this.plugin.getPlayerData().setPlayerChoise(p, "all");
		}
		// Choice was set to "all" above if missing, so getPlayerChoise is not null here; the
		// nested "none" check cannot be true inside an "all" branch.
		if(p.hasPermission("Sl.silent")&& (p.getWorld().getName().equals(Main.getInstance.mainLobby)&& this.plugin.getPlayerData().getPlayerChoise(p).equalsIgnoreCase("all"))){
			p.getInventory().setItem(plugin.getSettingsData().getItemSlot(), NewItems.ALL_PLAYERS);
			
			  if (this.plugin.getPlayerData().getPlayerChoise(p).equalsIgnoreCase("none"))
				{
					//GIVE PLAYER NO PLAYERS ITEM
					p.getInventory().setItem(plugin.getSettingsData().getItemSlot(), NewItems.NO_PLAYERS);
					return;
				}
		}
	}
	//SilentModus verlassen wenn auf Welt
		  @EventHandler
		  public void PlayerChangedWorld1(PlayerChangedWorldEvent e) {
		    Player p = e.getPlayer();
		    if (p.getWorld().getName().equals(Main.getInstance.allowedWorld)) {
		    	p.getInventory().removeItem(NewItems.ALL_PLAYERS);
		    	p.getInventory().removeItem(NewItems.NO_PLAYERS);
		    	hideNoPlayers(p);
		    	this.plugin.getPlayerData().setPlayerChoise(p, "all");
		    	if (Main.silent.contains(p.getName())) {
		    		Main.silent.remove(p.getName());
		    		p.sendMessage("§8[§cSilentLobby§8] §eDer Silent-Modus wurde automatisch verlassen.");
		    	}
		    	
		    	}
		    	}
		    	
		  //SilentModus verlassen bei jedem Weltwechsel
		  @EventHandler
		  public void PlayerChangedWorld2(PlayerChangedWorldEvent e) {
			  Player p = e.getPlayer();
			  if (p.getWorld() != null) {
				  p.getInventory().removeItem(NewItems.ALL_PLAYERS);
				  p.getInventory().removeItem(NewItems.NO_PLAYERS);
				  hideNoPlayers(p);
				  this.plugin.getPlayerData().setPlayerChoise(p, "all");
				  if (Main.silent.contains(p.getName())) {
					  Main.silent.remove(p.getName());
					  p.sendMessage("§8[§cSilentLobby§8] §eDer Silent-Modus wurde automatisch verlassen.");}
			  }
		  }
		
			 //Cancel drop (SilentModusItems)
		  @EventHandler
		  public void onDrop(PlayerDropItemEvent e) {
		    Player p = e.getPlayer();
		    if ((p.hasPermission("Sl.silent")) && (p.getWorld().getName().equals(Main.getInstance.mainLobby))) {
		      if (e.getItemDrop().getItemStack().getType() == Material.LIME_DYE) {
		        e.setCancelled(true);
		      }                      
		    }
		  }
		  
			 //Cancel drop (SilentModusItems)
		  @EventHandler
		  public void onDrop1(PlayerDropItemEvent e) {
		    Player p = e.getPlayer();
		    if ((p.hasPermission("Sl.silent")) && (p.getWorld().getName().equals(Main.getInstance.mainLobby))) {
		      if (e.getItemDrop().getItemStack().getType() == Material.GRAY_DYE) {
		        e.setCancelled(true);
		      }                      
		    }
		  }
		  
		  //Verlassen vergisst Wahl und Silent-Modus
		  @EventHandler
		  public void onQuit(PlayerQuitEvent e) {
			  this.plugin.getPlayerData().removePlayer(e.getPlayer());
			  Main.silent.remove(e.getPlayer().getName());
		  }
		  }
