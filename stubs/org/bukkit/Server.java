// Stand-in for the Minecraft server, written for this project (stubs/, not part of the plug-in jar):
// it creates the main class that plugin.yml names, calls onEnable, then reads one action a line
// from standard input (see the README) and prints what players and the console are sent.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, World> worlds = new HashMap<>();
	private final List<Player> online = new ArrayList<>();
	private final Map<String, Player> joined = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("Console", new HashSet<String>());
	private final JavaPlugin plugin;

	public Server() throws ReflectiveOperationException {
		Bukkit.server = this;
		new File("plugins").mkdir();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws ReflectiveOperationException, IOException {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				System.out.println("[Server] " + e);
			}
		}
	}

	/**
	 * One action: world, join, quit, tp, cmd, right, left, click, drop, chat or look.
	 */
	public void handle(String line) {
		String[] a = line.trim().split(" +");
		Player p = a.length > 1 ? joined.get(a[1]) : null;
		PlayerInventory inv = p == null ? null : p.getInventory();
		switch (a[0]) {
		case "world":
			worlds.put(a[1], new World(a[1]));
			break;
		case "join":
			p = new Player(a[1], new Location(getWorld(a[2]), 0, 0, 0), Arrays.asList(a).subList(3, a.length));
			joined.put(a[1], p);
			online.add(p);
			fire(new PlayerJoinEvent(p));
			break;
		case "quit":
			fire(new PlayerQuitEvent(p));
			online.remove(p);
			break;
		case "tp":
			Location to = new Location(getWorld(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5]));
			if (a.length > 7) {
				to.setYaw(Float.parseFloat(a[6]));
				to.setPitch(Float.parseFloat(a[7]));
			}
			p.teleport(to);
			break;
		case "cmd":
			CommandSender sender = a[1].equals("console") ? console : p;
			String label = a[2].replace("/", "");
			PluginCommand command = plugin.getCommand(label);
			if (command == null) {
				sender.sendMessage("Unknown command");
			} else {
				command.execute(sender, label, Arrays.copyOfRange(a, 3, a.length));
			}
			break;
		case "right":
		case "left":
			inv.setHeldItemSlot(Integer.parseInt(a[2]));
			fire(new PlayerInteractEvent(p, a[0].equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR, p.getItemInHand()));
			break;
		case "click":
			if (!fire(new InventoryClickEvent(p, inv.getItem(Integer.parseInt(a[2]))))) {
				inv.clear(Integer.parseInt(a[2]));
			}
			break;
		case "drop":
			ItemStack item = inv.getItem(Integer.parseInt(a[2]));
			if (item != null && !fire(new PlayerDropItemEvent(p, new Item(item)))) {
				inv.clear(Integer.parseInt(a[2]));
			}
			break;
		case "chat":
			String text = String.join(" ", Arrays.copyOfRange(a, 2, a.length));
			// Fired on the calling thread, unlike Bukkit, which fires chat typed by players off
			// the main thread.
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, text, new HashSet<>(online));
			if (!fire(chat)) {
				for (Player r : chat.getRecipients()) {
					// Uses the original text in a fixed <name> text form, ignoring the event's
					// format and any changed message, unlike Bukkit.
					r.sendMessage("<" + p.getDisplayName() + "> " + text);
				}
			}
			break;
		case "look":
			System.out.println("[look " + p.getName() + "] " + p.getLocation());
			for (int i = 0; i < inv.getSize(); i++) {
				if (inv.getItem(i) != null) {
					System.out.println("[look " + p.getName() + "] slot " + i + ": " + inv.getItem(i));
				}
			}
			for (Player other : online) {
				if (!p.canSee(other)) {
					System.out.println("[look " + p.getName() + "] can't see " + other.getName());
				}
			}
			break;
		default:
			System.out.println("[Server] unknown action: " + line);
		}
	}

	/**
	 * Runs the event's handlers and says whether it ended cancelled.
	 */
	private boolean fire(Event event) {
		pluginManager.callEvent(event);
		// Bukkit prints nothing for a cancelled event; here each cancellation becomes an output
		// line the tests compare.
		if (event.isCancelled()) {
			System.out.println("[Server] " + event.getClass().getSimpleName() + " cancelled");
		}
		return event.isCancelled();
	}

	public Collection<Player> getOnlinePlayers() {
		return online;
	}

	public OfflinePlayer[] getOfflinePlayers() {
		return joined.values().toArray(new OfflinePlayer[0]);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}
}
