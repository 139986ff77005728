// Stand-in for the Bukkit server: loads one plug-in jar, keeps one flat world and one player, and
// takes console lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class that also reads console lines, while Bukkit's Server is an interface over many worlds
 * and players.
 */
public class Server {
	public final PrintStream out;
	public final World world;
	public final Player player;
	private final ConsoleCommandSender console;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final JavaPlugin plugin;

	/** Loads the plug-in from a jar or a class folder, with its data folder under pluginsFolder, and enables it. */
	@SuppressWarnings("unchecked")
	public Server(File pluginFile, File pluginsFolder, PrintStream out) throws Exception {
		this.out = out;
		world = new World(out);
		player = new Player(out, new Location(world, 0.5, 64, 0.5));
		console = new ConsoleCommandSender(out);
		ClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, String>> listed = (Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of());
		listed.forEach((name, settings) -> commands.put(name, new Command(name, settings == null ? null : settings.get("usage"))));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/** Runs one console line; false once the server should stop. */
	public boolean handle(String line) {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
			case "": return true;
			case "stop": return false;
			// op and deop act on the one player with no name given, unlike the server's op
			// command, which needs a player name.
			case "op": player.setOp(true); return true;
			case "deop": player.setOp(false); return true;
			case "walk": walk(Integer.parseInt(words[1]), Integer.parseInt(words[2])); return true;
			case "map": map(words.length > 1 ? Integer.parseInt(words[1]) : 5); return true;
		}
		CommandSender sender = console;
		if (words[0].startsWith("/")) {
			sender = player;
			words[0] = words[0].substring(1);
		}
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		return true;
	}

	/** Moves the player one block at a time to the middle of block x, z, firing a move at every step. */
	private void walk(int x, int z) {
		Location from = player.getLocation();
		double dx = x + 0.5 - from.getX(), dz = z + 0.5 - from.getZ();
		int steps = (int) Math.ceil(Math.max(Math.abs(dx), Math.abs(dz)));
		for (int i = 1; i <= steps; i++) {
			player.teleport(new Location(world, from.getX() + dx * i / steps, from.getY(), from.getZ() + dz * i / steps));
			pluginManager.callEvent(new PlayerMoveEvent(player));
		}
	}

	/** Prints the layer under the player's feet, r blocks around, as id or id:data. */
	private void map(int r) {
		Location at = player.getLocation();
		for (int z = at.getBlockZ() - r; z <= at.getBlockZ() + r; z++) {
			StringBuilder row = new StringBuilder();
			for (int x = at.getBlockX() - r; x <= at.getBlockX() + r; x++) {
				Block block = world.getBlockAt(x, at.getBlockY() - 1, z);
				row.append(String.format("%-6s", block.getType().getId() + (block.getData() == 0 ? "" : ":" + block.getData())));
			}
			out.println(row.toString().stripTrailing());
		}
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		Server server = new Server(new File(args[0]), new File("plugins"), out);
		out.println("Plug-in enabled; a player stands at 0.5, 64, 0.5.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			try {
				if (!server.handle(line)) break;
			} catch (RuntimeException e) {
				out.println("Could not run that line: " + e);
			}
		}
		server.plugin.onDisable();
	}
}
