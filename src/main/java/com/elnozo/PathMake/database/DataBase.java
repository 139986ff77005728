/*
 * Holds, as static state shared across the plugin, each player's active Path keyed by Player, plus
 * the Particles flag that PathMake sets from config and PathManager reads.
 */
package com.elnozo.PathMake.database;

import com.elnozo.PathMake.util.Path;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class DataBase {
	private static HashMap<Player, Path> in_progress = new HashMap<Player, Path>();
	
	public static boolean is_creating(Player player) {
		return in_progress.containsKey(player);
	}
	
	public static Path getPath(Player player) {
		return in_progress.get(player);
	}
	
	public static void addPath(Path path, Player player) {
		in_progress.put(player, path);
	}

	public static void removePath(Player player) {
		in_progress.remove(player);
	}
	
	public static boolean Particles = true;
}
