/*
 * Sets both /sethub places for one player, then clicks the held lobby item: a left click changes
 * nothing, and each right click is cancelled, teleports and swaps the item.
 */
package de.AldeTor.SilentLobby;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class InteractListenerTest {

	@Test
	void rightClicksWithTheLobbyItemsTeleportToTheStoredPlaces() throws Exception {
		StandInServer s = StandInServer.fresh();
		// The last tp to Lobby 7 7 7 moves away from the stored spawn, so each teleport shows in
		// the next look line.
		s.send("world Lobby", "world SilentLobby", "join Anna Lobby Sl.use Sl.admin",
				"tp Anna Lobby 1.5 64 2 90.5 10", "cmd Anna sethub lobby",
				"tp Anna SilentLobby -3 70 4.25 180.9 -5.5", "cmd Anna sethub silent", "tp Anna Lobby 7 7 7");
		String tnt = "[look Anna] slot 4: TNT §cSilent-Lobby §7(Rechtsklick)\n";
		assertEquals("[look Anna] Lobby 7.0 7.0 7.0 0.0 0.0\n" + tnt, s.send("left Anna 4", "look Anna"));
		assertEquals("[Server] PlayerInteractEvent cancelled\n[look Anna] SilentLobby -3.0 70.0 4.25 180.9 -5.5\n"
				+ "[look Anna] slot 4: NETHER_STAR §cLobby §7(Rechtsklick)\n", s.send("right Anna 4", "look Anna"));
		assertEquals("[Server] PlayerInteractEvent cancelled\n[look Anna] Lobby 1.5 64.0 2.0 90.5 10.0\n" + tnt,
				s.send("right Anna 4", "look Anna"));
	}
}
