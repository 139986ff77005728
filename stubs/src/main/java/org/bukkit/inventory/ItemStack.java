// Stand-in for the Bukkit API: a material and data byte, made from a legacy id.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private final Material type;
	private final MaterialData data;

	public ItemStack(int id) {
		this(id, 1, (byte) 0);
	}

	/**
	 * The amount is dropped here, while Bukkit's ItemStack keeps it.
	 */
	public ItemStack(int id, int amount, byte data) {
		type = Material.getMaterial(id);
		if (type == null) throw new IllegalArgumentException("Unknown block id " + id);
		this.data = new MaterialData(data);
	}

	public Material getType() {
		return type;
	}

	public MaterialData getData() {
		return data;
	}
}
