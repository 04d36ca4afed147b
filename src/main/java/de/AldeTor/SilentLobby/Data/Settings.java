package de.AldeTor.SilentLobby.Data;

import de.AldeTor.SilentLobby.Core.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The SilentModus File: the slot of the silent item, 1-9 as in einstellungen.yml. Made before
 * Main.getInstance is set, so it does not use the file manager.
 */
public class Settings {

	/**
	 * A missing file loads as an empty configuration.
	 */
	public File ordner = new File("plugins//SilentLobby");
	public File silentFile = new File("plugins//SilentLobby//SilentModus.yml");
	public YamlConfiguration sfg = YamlConfiguration.loadConfiguration(silentFile);

	public Settings(Main plugin) {
		// Registered as a default, so a file without the key still reads 4, inventory index 3.
		sfg.addDefault("Settings.SilentSlot", 4);
		if (!ordner.exists()) {
			ordner.mkdir();
		}
		// Written only when missing, so an edited file is never overwritten.
		if (!silentFile.exists()) {
			sfg.options().copyDefaults(true);
			sfg.options().header("#############################################\n#              - SilentLobby -              #\n#############################################\nFür den Item-Slot des SilentModus-Item \nbenutze bitte Slot 1-9, Slot 1 steht für den ersten Slot in der Hand.\n#############################################\n");
			try {
				sfg.save(silentFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public int getItemSlot() {
		// The file holds slot 1-9, the inventory index is one less.
		return sfg.getInt("Settings.SilentSlot") - 1;
	}
}
