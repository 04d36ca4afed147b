/*
 * Handles /sethub for players with the Sl.admin permission. Exactly one argument, "silent" or
 * "lobby" in any case, passes the player to the file manager's setMainLobby or setLobby and
 * confirms. Any other argument or argument count gets the usage line, and non-player senders get
 * no reply at all.
 */
package de.AldeTor.SilentLobby.CMD;

import de.AldeTor.SilentLobby.Core.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setHubCMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String lable, String[] args) {
		if(s instanceof Player){
			Player p = (Player)s;
			if(p.hasPermission("Sl.admin")){
			if(args.length == 1){
				if(args[0].equalsIgnoreCase("silent")){
					Main.getInstance.filemanager.setMainLobby(p);
					p.sendMessage(Main.getInstance.pr + "Die SilentLobby wurde gesetzt.");
			}else if(args[0].equalsIgnoreCase("lobby")){
					Main.getInstance.filemanager.setLobby(p);
					p.sendMessage(Main.getInstance.pr + "Die Lobby wurde gesetzt.");
			}else{
					p.sendMessage(Main.getInstance.pr + "/sethub \u00bbLobby/Silent\u00ab");
			}
			}else{
				p.sendMessage(Main.getInstance.pr + "/sethub \u00bbLobby/Silent\u00ab");
			}}else{
				p.sendMessage(Main.getInstance.noPermissions);
		}}
		// Reached on every path, including a successful set.
		return false;
	}

}
