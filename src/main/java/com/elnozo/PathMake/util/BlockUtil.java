/*
 * Collects a flat disc of blocks one layer thick around a location by testing every whole-block
 * offset in the square of side 2·radius+1 against the ring bounds.
 */
package com.elnozo.PathMake.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;

public class BlockUtil {
	/**
	 * Blocks on the centre's layer farther than inner and at most radius from the centre block,
	 * so an inner of 0.0 leaves out the centre: 80 blocks for radius 5.
	 */
	public static List<Block> getInRadius(Location center, int radius, double inner) {
		List<Block> blocks = new ArrayList<>();
		for(int x = -radius; x <= radius; x++) {
			for(int z = -radius; z <= radius; z++) {
				double distance = Math.sqrt(x*x + z*z);
				// Radius 2 and inner 0: (±1,0) and (0,±1) at 1, (±1,±1) at about 1.41 and (±2,0),
				// (0,±2) at 2 pass, while (±2,±1) at about 2.24 and the centre at 0 fail, giving
				// 12 blocks.
				if(distance > inner && distance <= radius) {
					blocks.add(center.getWorld().getBlockAt(center.getBlockX() + x, center.getBlockY(), center.getBlockZ() + z));
				}
			}
		}
		return blocks;
	}
}
