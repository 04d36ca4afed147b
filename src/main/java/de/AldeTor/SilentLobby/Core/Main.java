/*
 * Plugin entry point that wires every part together in onEnable. It first registers listeners and
 * loads the config-backed Settings, PlayerData and the NewItems items. Then it sets the static
 * getInstance and creates the FileManager and Methode. FileManager creates its file and the getter
 * calls run, with their return values discarded, before the command, the remaining listeners and
 * the console summary. The static silent list is shared state that ClickListener updates and
 * reads.
 */
package de.AldeTor.SilentLobby.Core;

import de.AldeTor.SilentLobby.CMD.setHubCMD;
import de.AldeTor.SilentLobby.Chat.Chat;
import de.AldeTor.SilentLobby.Cmethodes.Methode;
import de.AldeTor.SilentLobby.Data.ClickListener;
import de.AldeTor.SilentLobby.Data.JoinListener1;
import de.AldeTor.SilentLobby.Data.PlayerData;
import de.AldeTor.SilentLobby.Data.Settings;
import de.AldeTor.SilentLobby.Items.NewItems;
import de.AldeTor.SilentLobby.Listener.InteractListener;
import de.AldeTor.SilentLobby.Listener.JoinListener;
import de.AldeTor.SilentLobby.Manager.FileManager;
import de.AldeTor.SilentLobby.TablistWelt.OnJoin;
import de.AldeTor.SilentLobby.TablistWelt.OnWorldChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	/**
	 * Holds the names of players in silent mode. ClickListener also reads it from its async chat
	 * handler, which runs off the main thread, so the list is synchronized.
	 */
	public static List<String> silent = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Stays null until onEnable runs, so code reaching Main.getInstance must run only after that
	 * point.
	 */
	public static Main getInstance;
	public FileManager filemanager;
	public Methode methode;
	
	
	/**
	 * Prefix put before plugin messages; the § pairs are Minecraft colour codes.
	 */
	public String pr = "§8[§cSilentLobby§8] §e";
	public String noPermissions = "§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrator if you believe that this is in error.";
	/**
	 * These start empty. Listeners compare the current world name against allowedWorld and
	 * mainLobby when events fire.
	 */
	public String allowedWorld = "";
	public String mainLobby = "";
	public String mainItemName = "";
	public String ItemName;
	public int ItemSlot = 0;
	public int SilentSlot = 0;
	public String mainItem = "";
	
	private Settings settings;
	private PlayerData players;

	/**
	 * JoinListener1 and ClickListener register themselves in their constructors, so constructing
	 * them is enough.
	 */
	public void registerListeners() {
		new JoinListener1(this);
		// Chat before ClickListener, so its removals of recipients come first; OnWorldChange after
		// it, so it hides the old world after ClickListener showed everyone.
		Bukkit.getPluginManager().registerEvents(new Chat(this), this);
		new ClickListener(this);
		Bukkit.getPluginManager().registerEvents(new OnJoin(), this);
		Bukkit.getPluginManager().registerEvents(new OnWorldChange(), this);
	}

	public void loadData() {
		// Writes the bundled config.yml only if none exists yet, so Settings below always has a
		// file to read.
		this.saveDefaultConfig();
		this.settings = new Settings(this);
		this.players = new PlayerData(this);
		
		new NewItems(this);
	}
	
	public PlayerData getPlayerData() {
		return this.players;
	}


	public Settings getSettingsData() {
		return this.settings;
	}
	
	public void onEnable(){
		
		this.registerListeners();
		this.loadData();
		
			// Assigned only after registerListeners and loadData, so the constructors called there
			// must not read Main.getInstance.
			getInstance = this;
			filemanager = new FileManager();
			methode = new Methode();
			
			filemanager.createFile();
			filemanager.getAllowedWorld();
			filemanager.getMainLobby();
			filemanager.getMainItemName();
			filemanager.getItemName();
			filemanager.getItemSlot();
			getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "§8[§cSilentLobby§8] §aSilent-Modus wurde aktiviert!");
			Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
			// sethub must be declared in plugin.yml, otherwise getCommand returns null and this
			// line throws.
			this.getCommand("sethub").setExecutor(new setHubCMD());
			Bukkit.getPluginManager().registerEvents(new InteractListener(), this);
			Bukkit.getConsoleSender().sendMessage(pr + "§aLobbyWelt: §e" + allowedWorld);
			Bukkit.getConsoleSender().sendMessage(pr + "§aSilentWelt: §e" + mainLobby);
			Bukkit.getConsoleSender().sendMessage(pr + "§aSlot: §e" + ItemSlot);
			Bukkit.getConsoleSender().sendMessage(pr + "§aFuer den SilentModus-Slot schaue bitte in der SilentModus File");
			Bukkit.getConsoleSender().sendMessage(pr + "§aSilentItemName: §e" + mainItem);
			Bukkit.getConsoleSender().sendMessage(pr + "§aLobbyItemName: §e" + mainItemName);
			Bukkit.getConsoleSender().sendMessage(pr + "§aPlugin wurde geladen!");
			
	}
	
}
