/*
 * Starts the plug-in on a fresh StandInServer and checks what it writes and prints: the default
 * settings and location files, the console summary, the /sethub rules with the stored coordinates,
 * and lobby items that depend on world and permission. The first test also restarts without
 * clearing files, so an edited einstellungen.yml is read back.
 */
package de.AldeTor.SilentLobby;

import static de.AldeTor.SilentLobby.StandInServer.read;
import static de.AldeTor.SilentLobby.StandInServer.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class MainTest {

	@Test
	void startWritesTheSettingsAndReadsThemBack() throws Exception {
		// send() with no actions only starts the server, so the captured text is just what
		// onEnable printed.
		String console = StandInServer.fresh().send();
		String settings = read("einstellungen.yml");
		// The header lines come out prefixed with "# ", as the YamlConfiguration save writes them.
		assertTrue(settings.startsWith("# #############################################\n# #              - SilentLobby -"));
		assertTrue(settings.contains("Settings:\n  ItemSlot: 5\n  LobbyWelt: Lobby\n  SilentWelt: SilentLobby\n"));
		assertTrue(new File("plugins/SilentLobby/location.yml").exists());
		assertTrue(console.contains("[Console] §8[§cSilentLobby§8] §e§aLobbyWelt: §eLobby\n"));
		assertTrue(console.contains("§aSilentWelt: §eSilentLobby\n"));
		assertTrue(console.contains("§aSlot: §e5\n"));
		assertTrue(console.contains("§aSilentItemName: §e§cSilent-Lobby §7(Rechtsklick)\n"));
		assertTrue(console.contains("§aLobbyItemName: §e§cLobby §7(Rechtsklick)\n"));

		write("einstellungen.yml", settings.replace("LobbyWelt: Lobby", "LobbyWelt: Hub"));
		// A plain new StandInServer keeps the plug-in folder, unlike fresh(), so this start reads
		// the edited world name.
		assertTrue(new StandInServer().send().contains("§aLobbyWelt: §eHub\n"));
	}

	@Test
	void sethubStoresBothPlacesForAdminsWithOneRightArgument() throws Exception {
		StandInServer s = StandInServer.fresh();
		s.send("world Lobby", "world SilentLobby", "join Anna Lobby Sl.admin", "join Bob Lobby",
				"tp Anna Lobby 1.5 64 2 90.5 10", "cmd Anna sethub lobby",
				"tp Anna SilentLobby -3 70 4.25 180 -5", "cmd Anna sethub silent");
		// The second line is the command's usage, which PluginCommand.execute adds when onCommand
		// returns false, so a missing and an unknown argument must both end that way.
		String usage = "[Anna] §8[§cSilentLobby§8] §e/sethub »Lobby/Silent«\n[Anna] /sethub lobby|silent\n";
		assertEquals(usage, s.send("cmd Anna sethub"));
		assertEquals(usage, s.send("cmd Anna sethub spawn"));
		assertTrue(s.send("cmd Bob sethub lobby").startsWith("[Bob] §cI'm sorry, but you do not have permission"));
		String locations = read("location.yml");
		assertTrue(locations.contains("Spawn:\n  World: Lobby\n  X: 1.5\n  Y: 64.0\n  Z: 2.0\n  Yaw: 90.5\n  Pitch: 10.0\n"));
		// Whole-number input comes back as floats, such as yaw 180 written as 180.0.
		assertTrue(locations.contains("Silent:\n  World: SilentLobby\n  X: -3.0\n  Y: 70.0\n  Z: 4.25\n  Yaw: 180.0\n  Pitch: -5.0\n"));
	}

	@Test
	void lobbyItemsFollowTheWorldAndCantBeMovedOrDropped() throws Exception {
		StandInServer s = StandInServer.fresh();
		s.send("world Lobby", "world SilentLobby", "world Game");
		String kept = "[Server] InventoryClickEvent cancelled\n[Server] PlayerDropItemEvent cancelled\n";
		assertEquals("[look Anna] Lobby 0.0 0.0 0.0 0.0 0.0\n[look Anna] slot 4: TNT §cSilent-Lobby §7(Rechtsklick)\n",
				s.send("join Anna Lobby Sl.use", "look Anna"));
		assertEquals(kept, s.send("click Anna 4", "drop Anna 4"));
		assertEquals("[look Anna] SilentLobby 0.0 0.0 0.0 0.0 0.0\n[look Anna] slot 4: NETHER_STAR §cLobby §7(Rechtsklick)\n",
				s.send("tp Anna SilentLobby 0 0 0", "look Anna"));
		assertEquals(kept, s.send("click Anna 4", "drop Anna 4"));
		assertEquals("[look Anna] Game 0.0 0.0 0.0 0.0 0.0\n", s.send("tp Anna Game 0 0 0", "look Anna"));
		// A player joining without Sl.use gets no item at all.
		assertFalse(s.send("join Bob Lobby", "look Bob").contains("slot"));
	}
}
