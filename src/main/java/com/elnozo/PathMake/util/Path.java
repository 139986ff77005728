/*
 * Holds one player's path-making settings and history: candidate blocks, intensity, radius,
 * replace target and the options given to /path start, plus Undo and Redo records and the
 * locations already changed. PathManager reads the settings and adds to the records on each move,
 * while PathCommand replays the records. The add and remove methods forward to the Undo or Redo
 * object.
 */
package com.elnozo.PathMake.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Path {
	private List<ItemStack> Type;
	private int Intensity;
	private int Radius;
	private Redo Redo;
	private Undo Undo;
	private Player Player;
	private ItemStack Replace;
	private List<Options> Options;
	/**
	 * Checked with contains, so lookups scan the list and rely on Location equals.
	 */
	private List<Location> Seted;
	
	/**
	 * The block and option lists are stored as passed, not copied.
	 */
	public Path(List<ItemStack> Type, int Intensity, ItemStack Replace, Player Player, int Radius, List<Options> Options) {
		this.Type = Type;
		this.Radius = Radius;
		this.Intensity = Intensity;
		this.Redo = new Redo();
		this.Undo = new Undo();
		this.Player = Player;
		this.Options = Options;
		this.Replace = Replace;
		this.Seted = new ArrayList<>();
	}

	public void addRedo(List<Block> Data) {
		this.Redo.add(Data);
	}
	public void addRedo(Block Data) {
		this.Redo.add(Data);
	}
	public void removeRedo(List<BlockHash> Data) {
		this.Redo.remove(Data);
	}
	public void removeRedo(Block Data) {
		this.Redo.remove(Data);
	}
	public Redo getRedo() {
		return this.Redo;
	}
	public void addUndo(List<Block> Data) {
		this.Undo.add(Data);
	}
	public void addUndo(Block Data) {
		this.Undo.add(Data);
	}
	public void removeUndo(List<BlockHash> Data) {
		this.Undo.remove(Data);
	}
	public void removeUndo(Block Data) {
		this.Undo.remove(Data);
	}
	public Undo getUndo() {
		return this.Undo;
	}
	public int getIntensity() {
		return this.Intensity;
	}
	public List<ItemStack> getType() {
		return this.Type;
	}
	public Player getPlayer() {
		return this.Player;
	}
	/**
	 * Replace is null unless -r was given, so these two are for paths whose options include
	 * Replace.
	 */
	public Material getReplaceMaterial() {
		return this.Replace.getType();
	}
	public byte getReplaceByte() {
		return this.Replace.getData().getData();
	}
	public int getRadius() {
		return this.Radius;
	}
	public List<Options> getOptions() {
		return this.Options;
	}
	public List<Location> getSeted() {
		return this.Seted;
	}
	public void addSet(Location location) {
		this.Seted.add(location);
	}
}
