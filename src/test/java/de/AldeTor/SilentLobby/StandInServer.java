package de.AldeTor.SilentLobby;

import de.AldeTor.SilentLobby.Core.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

import org.bukkit.Server;

/**
 * Main as plugin.yml starts it on the stand-in server, in the tests' working folder target/test-run.
 */
final class StandInServer {

	/**
	 * Created on the first send, so fresh() deletes files before onEnable reads them.
	 */
	private Server server;

	/**
	 * A start without the plug-in's files of an earlier test.
	 */
	static StandInServer fresh() throws IOException {
		Path folder = Paths.get("plugins/SilentLobby");
		if (Files.exists(folder)) {
			// Reverse order deletes files before their folders.
			Files.walk(folder).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		// Main.silent is static and would carry over between tests in one JVM.
		Main.silent.clear();
		return new StandInServer();
	}

	static String read(String file) throws IOException {
		return new String(Files.readAllBytes(Paths.get("plugins/SilentLobby", file)), StandardCharsets.UTF_8);
	}

	static void write(String file, String text) throws IOException {
		Files.write(Paths.get("plugins/SilentLobby", file), text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Runs the actions, on the first call after starting the server; returns what was printed.
	 */
	String send(String... actions) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures onEnable's console output as well on the first call.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			if (server == null) {
				server = new Server();
			}
			for (String action : actions) {
				server.handle(action);
			}
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}
}
