/*
 * Checks that chat and visibility are split by world: a message reaches only the sender's world,
 * and a look lists each online player of another world as unseen, which updates when a player
 * changes world.
 */
package de.AldeTor.SilentLobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PerWorldTest {

	@Test
	void chatOfAListedWorldStaysInIt() throws Exception {
		StandInServer s = StandInServer.fresh();
		s.send("world Lobby", "world SilentLobby", "join Anna Lobby", "join Bob Lobby", "join Carl SilentLobby", "join Dora SilentLobby");
		String lobby = s.send("chat Anna hallo");
		// The expected lines lack the server's own <name> form, so the plug-in sends them itself.
		assertTrue(lobby.contains("[Anna] Anna§f: hallo\n") && lobby.contains("[Bob] Anna§f: hallo\n"));
		assertFalse(lobby.contains("[Carl]") || lobby.contains("[Dora]"));
		String silent = s.send("chat Carl hi");
		assertTrue(silent.contains("[Carl] Carl§f: hi\n") && silent.contains("[Dora] Carl§f: hi\n"));
		assertFalse(silent.contains("[Anna]") || silent.contains("[Bob]"));
	}

	@Test
	void playersSeeOnlyTheirOwnWorld() throws Exception {
		StandInServer s = StandInServer.fresh();
		s.send("world Lobby", "world SilentLobby", "join Anna Lobby", "join Bob SilentLobby", "join Carl SilentLobby");
		assertEquals("[look Anna] Lobby 0.0 0.0 0.0 0.0 0.0\n[look Anna] can't see Bob\n[look Anna] can't see Carl\n", s.send("look Anna"));
		assertTrue(s.send("look Bob").contains("can't see Anna"));
		// After moving to Lobby, the player sees the Lobby player again but still not the one left
		// in SilentLobby.
		assertEquals("[look Bob] Lobby 0.0 0.0 0.0 0.0 0.0\n[look Bob] can't see Carl\n", s.send("tp Bob Lobby 0 0 0", "look Bob"));
		assertFalse(s.send("look Anna").contains("Bob"));
		assertTrue(s.send("look Carl").contains("can't see Bob"));
	}
}
