/*
 * Stores a block's type, data and place as values, so a snapshot taken after the block changes is
 * unequal to one taken before; equals and hashCode read the same three fields, so snapshots work
 * as hash keys.
 */
package com.elnozo.PathMake.util;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Snapshot of one block: type, data value and location; equal when all three are.
 */
public class BlockHash {
	public final Material material;
	public final byte data;
	/**
	 * Kept by reference, so changing this Location while the snapshot sits in a hash set moves its
	 * hash and hides it from lookups.
	 */
	public final Location location;
	
	public BlockHash(Material material, byte data, Location location) {
		this.material = material;
		this.data = data;
		this.location = location;
	}

	@Override
	public boolean equals(Object other) {
		if(!(other instanceof BlockHash)) return false;
		BlockHash bh = (BlockHash) other;
		return this.material == bh.material && this.data == bh.data && this.location.equals(bh.location);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.material, this.data, this.location);
	}
}
