/*
 * Stores BlockHash snapshots of a block's type, data and location taken when it is added.
 * PathManager adds each block right after changing it, so writing these back restores the placed
 * state.
 */
package com.elnozo.PathMake.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;

public class Redo {
	private List<BlockHash> Blocks;
	
	public Redo() {
		this.Blocks = new ArrayList<>();
	}
	
	public List<BlockHash> getBlocks(){
		return this.Blocks;
	}
	
	public void add(List<Block> Data) {
		for(Block b : Data) {
			BlockHash bh =new BlockHash(b.getType(),b.getData(),b.getLocation());
			this.Blocks.add(bh);
		}
	}
	public void add(Block b) {
		BlockHash bh =new BlockHash(b.getType(),b.getData(),b.getLocation());
		this.Blocks.add(bh);
	}
	/**
	 * Each item removes at most one entry, the first that equals it.
	 */
	public void remove(List<BlockHash> Data) {
		for(BlockHash b : Data) {
			this.Blocks.remove(b);
		}
	}
	public void remove(Block b) {
		BlockHash bh =new BlockHash(b.getType(),b.getData(),b.getLocation());
		this.Blocks.remove(bh);
	}
}
