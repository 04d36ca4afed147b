/*
 * Covers the silent mode item: who gets it with Sl.silent and in which slot, how right clicks
 * toggle hiding everyone, that the item can't be moved or dropped, that changing world or quitting
 * ends the mode, and that silent players neither send nor receive chat.
 */
package de.AldeTor.SilentLobby;

import static de.AldeTor.SilentLobby.StandInServer.read;
import static de.AldeTor.SilentLobby.StandInServer.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.AldeTor.SilentLobby.Core.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SilentModeTest {

	/**
	 * How a look prints the item shown while everyone is visible: material, then display name.
	 */
	private static final String ALL = "LIME_DYE §aAlle Spieler §7(Rechtsklick)";

	@Test
	void silentPlayersGetTheItemOnJoinAndOnArrivalInTheSlotOfTheSilentFile() throws Exception {
		StandInServer s = StandInServer.fresh();
		s.send("world Lobby", "world SilentLobby");
		// Index 3 follows from the default SilentSlot 4 in SilentModus.yml, which
		// Settings.getItemSlot turns into 4 - 1 = 3.
		assertTrue(s.send("join Anna SilentLobby Sl.silent", "look Anna").contains("slot 3: " + ALL));
		assertTrue(s.send("join Bob Lobby Sl.silent", "tp Bob SilentLobby 0 0 0", "look Bob").contains("slot 3: " + ALL));
		assertFalse(s.send("join Carl SilentLobby", "look Carl").contains("slot"));

		write("SilentModus.yml", read("SilentModus.yml").replace("SilentSlot: 4", "SilentSlot: 7"));
		s = new StandInServer();
		// Restarting without fresh() keeps the edited file, so SilentSlot 7 puts the item at 7 - 1
		// = 6; the new server knows only the worlds sent to it again.
		assertTrue(s.send("world SilentLobby", "join Dora SilentLobby Sl.silent", "look Dora").contains("slot 6: " + ALL));
	}

	@Test
	void rightClicksToggleSilentModeAndLeftClicksDont() throws Exception {
		StandInServer s = StandInServer.fresh();
		s.send("world SilentLobby", "join Anna SilentLobby Sl.silent", "join Bob SilentLobby");
		String normal = "[look Anna] SilentLobby 0.0 0.0 0.0 0.0 0.0\n[look Anna] slot 3: " + ALL + "\n";
		// A left click toggles nothing: no message, no cancel line, and the other player stays
		// visible.
		assertEquals(normal, s.send("left Anna 3", "look Anna"));
		assertEquals("[Anna] §8[§cSilentLobby§8] §eDu bist nun im Silent-Modus.\n[Anna] (effect BLINDNESS 35 1)\n"
				+ "[Anna] (sound ENTITY_CHICKEN_EGG)\n[Server] PlayerInteractEvent cancelled\n"
				+ "[look Anna] SilentLobby 0.0 0.0 0.0 0.0 0.0\n[look Anna] slot 3: GRAY_DYE §7Keine Spieler §7(Rechtsklick)\n"
				+ "[look Anna] can't see Bob\n", s.send("right Anna 3", "look Anna"));
		assertEquals("[Anna] §8[§cSilentLobby§8] §eDu bist nun nicht mehr im Silent-Modus.\n[Anna] (effect BLINDNESS 35 1)\n"
				+ "[Anna] (sound ENTITY_CHICKEN_EGG)\n[Server] PlayerInteractEvent cancelled\n" + normal, s.send("right Anna 3", "look Anna"));
	}

	@Test
	void hiderItemsCantBeMovedOrDropped() throws Exception {
		StandInServer s = StandInServer.fresh();
		String kept = "[Server] InventoryClickEvent cancelled\n[Server] PlayerDropItemEvent cancelled\n";
		s.send("world SilentLobby", "join Anna SilentLobby Sl.silent");
		assertEquals(kept, s.send("click Anna 3", "drop Anna 3"));
		s.send("right Anna 3");
		assertEquals(kept, s.send("click Anna 3", "drop Anna 3"));
	}

	@Test
	void changingWorldLeavesSilentMode() throws Exception {
		StandInServer s = StandInServer.fresh();
		s.send("world Lobby", "world SilentLobby", "world Game", "join Anna SilentLobby Sl.silent", "join Bob Game", "right Anna 3");
		// Only the leave message and the location print, with no can't-see line for the player
		// already in Game.
		assertEquals("[Anna] §8[§cSilentLobby§8] §eDer Silent-Modus wurde automatisch verlassen.\n[look Anna] Game 0.0 0.0 0.0 0.0 0.0\n",
				s.send("tp Anna Game 0 0 0", "look Anna"));
	}

	@Test
	void quittingForgetsTheChoiceAndSilentMode() throws Exception {
		StandInServer s = StandInServer.fresh();
		s.send("world SilentLobby", "join Anna SilentLobby Sl.silent", "right Anna 3", "quit Anna");
		// getOfflinePlayers lists joined players in join order, each a Player object, so index 0
		// is the one who quit.
		assertFalse(Main.getInstance.getPlayerData().hasChosen((Player) Bukkit.getServer().getOfflinePlayers()[0]));
		// After rejoining, the chat goes out in the normal form instead of the silent-mode
		// refusal, so the mode did not outlast the quit.
		assertEquals("[Anna] Anna§f: hallo\n[Server] AsyncPlayerChatEvent cancelled\n", s.send("join Anna SilentLobby Sl.silent", "chat Anna hallo"));
	}

	@Test
	void silentPlayersNeitherChatNorReceiveChat() throws Exception {
		StandInServer s = StandInServer.fresh();
		s.send("world SilentLobby", "join Anna SilentLobby Sl.silent", "join Bob SilentLobby", "join Carl SilentLobby", "right Anna 3");
		assertEquals("[Anna] §8[§cSilentLobby§8] §eDu bist im Silent-Modus und kannst daher nichts schreiben.\n"
				+ "[Server] AsyncPlayerChatEvent cancelled\n", s.send("chat Anna hallo"));
		String chat = s.send("chat Bob hi du");
		assertTrue(chat.contains("[Bob] Bob§f: hi du\n") && chat.contains("[Carl] Bob§f: hi du\n"));
		// The silent player gets no copy of the others' chat.
		assertFalse(chat.contains("[Anna]"));
	}
}
