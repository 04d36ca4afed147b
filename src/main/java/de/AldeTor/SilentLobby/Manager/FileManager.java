/*
 * Manages two YAML files under plugins/SilentLobby: einstellungen.yml for settings and
 * location.yml for saved positions. Both are loaded into cfg and lfg when the object is built,
 * before createFile runs, so a missing file is first read as an empty configuration. createFile
 * creates the folder and files and writes defaults only into a new settings file. The get* methods
 * copy settings into Main.getInstance fields that JoinListener reads, while setLobby and
 * setMainLobby store a player's position under "Spawn" and "Silent", which getSpawnLocation and
 * getSilentLocation turn back into Locations.
 */
package de.AldeTor.SilentLobby.Manager;

import de.AldeTor.SilentLobby.Core.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class FileManager implements Listener {
	public File ordner = new File("plugins//SilentLobby");
	public File configFile = new File("plugins//SilentLobby//einstellungen.yml");
	public File locationFile = new File("plugins//SilentLobby//location.yml");
	/**
	 * Loaded at construction; later changes go to disk only through save and saveLfg.
	 */
	public YamlConfiguration cfg = YamlConfiguration.loadConfiguration(configFile);
	public YamlConfiguration lfg = YamlConfiguration.loadConfiguration(locationFile);
	
	public void createFile() {
		if (!ordner.exists()) {
			// mkdir creates only the last directory, so the plugins folder must already exist.
			ordner.mkdir();
		}
		if (!configFile.exists()) {
			try {
				configFile.createNewFile();
				// Defaults are added only when the settings file is newly created; an existing
				// file is left as it is.
				setDefault();
			} catch (IOException e) {
				e.printStackTrace();
			} 
		}
		if (!locationFile.exists()) {
			try {
				locationFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public void setDefault() {
		// With copyDefaults set, save writes the added defaults and the header into the file, and
		// cfg returns them straight away, for example 5 for Settings.ItemSlot.
		cfg.options().copyDefaults(true);
		cfg.options().header("#############################################\n#              - SilentLobby -              #\n#############################################\nVersion 3.7\nMade by ExampleDev / example_dev\nFür den Item-Slot des SilentLobby-Item und für das Lobby-Item \nbenutze bitte Slot 1-9, Slot 1 steht für den ersten Slot in der Hand.\nFür den SilentModusSlot schaue bitte in der SilentModus File\n#############################################\n");
		cfg.addDefault("Settings.ItemSlot", 5);
		cfg.addDefault("Settings.LobbyWelt", "Lobby");
		cfg.addDefault("Settings.SilentWelt", "SilentLobby");
		cfg.addDefault("Settings.LobbyItemName", "&cLobby &7(Rechtsklick)");
		cfg.addDefault("Settings.SilentItemName", "&cSilent-Lobby &7(Rechtsklick)");
		save();
	}
	/**
	 * Despite the name this returns nothing; it stores the configured 1-9 slot in
	 * Main.getInstance.ItemSlot.
	 */
	public void getItemSlot() {
		Main.getInstance.ItemSlot = cfg.getInt("Settings.ItemSlot");
	}
	public void getAllowedWorld() {
		Main.getInstance.allowedWorld = cfg.getString("Settings.LobbyWelt");
	}
	public void getMainLobby() {
		Main.getInstance.mainLobby = cfg.getString("Settings.SilentWelt");
	}
	public void getMainItemName() {
		// Replaces every & with §, so "&cLobby" is stored as "§cLobby" for the item name.
		Main.getInstance.mainItemName = cfg.getString("Settings.LobbyItemName").replaceAll("&", "§");
	}
	public void getItemName() {
		Main.getInstance.mainItem = cfg.getString("Settings.SilentItemName").replaceAll("&", "§");
	}
	/**
	 * Overwrites any earlier Silent entry with the player's world, coordinates and view angles,
	 * then writes location.yml at once.
	 */
	public void setMainLobby(Player p) {
		lfg.set("Silent.World", p.getWorld().getName());
        lfg.set("Silent.X", p.getLocation().getX());
        lfg.set("Silent.Y", p.getLocation().getY());
        lfg.set("Silent.Z", p.getLocation().getZ());
        lfg.set("Silent.Yaw", p.getLocation().getYaw());
        lfg.set("Silent.Pitch", p.getLocation().getPitch());
        saveLfg();
	}
	public void setLobby(Player p) {
		lfg.set("Spawn.World", p.getWorld().getName());
        lfg.set("Spawn.X", p.getLocation().getX());
        lfg.set("Spawn.Y", p.getLocation().getY());
        lfg.set("Spawn.Z", p.getLocation().getZ());
        lfg.set("Spawn.Yaw", p.getLocation().getYaw());
        lfg.set("Spawn.Pitch", p.getLocation().getPitch());
        saveLfg();
	}
	public Location getSpawnLocation() {
		// If the stored world isn't loaded, Bukkit.getWorld returns null and the Location is built
		// without a world.
		World w = Bukkit.getWorld(lfg.getString("Spawn.World"));
		double x = lfg.getDouble("Spawn.X");
		double y = lfg.getDouble("Spawn.Y");
		double z = lfg.getDouble("Spawn.Z");
		Location loc = new Location(w, x, y, z);
		// Yaw and pitch come back from YAML as doubles and are cast to the float that Location
		// uses; a missing key reads as 0.
		loc.setYaw((float) lfg.getDouble("Spawn.Yaw"));
		loc.setPitch((float) lfg.getDouble("Spawn.Pitch"));
		return loc;
	}
	public Location getSilentLocation() {
		World w = Bukkit.getWorld(lfg.getString("Silent.World"));
		double x = lfg.getDouble("Silent.X");
		double y = lfg.getDouble("Silent.Y");
		double z = lfg.getDouble("Silent.Z");
		Location loc = new Location(w, x, y, z);
		loc.setYaw((float) lfg.getDouble("Silent.Yaw"));
		loc.setPitch((float) lfg.getDouble("Silent.Pitch"));
		return loc;
	}
	public void save() {
		try {
			cfg.save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void saveLfg() {
		try {
			lfg.save(locationFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
