// Stand-in for the Bukkit API: a flat world, grass up to y 63 and air above until a block is set.
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final PrintStream out;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public World(PrintStream out) {
		this.out = out;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z, y <= 63 ? Material.GRASS : Material.AIR));
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public void playEffect(Location location, Effect effect, int data) {
		// Prints the effect instead of showing it to nearby players as Bukkit does.
		out.println(effect + " at " + location.getX() + ", " + location.getY() + ", " + location.getZ());
	}
}
