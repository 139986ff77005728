/*
 * Performs one step of path making around a player, and expects DataBase to hold a Path for that
 * player. It takes blocks within the Path's radius on the layer one block below the player and
 * picks a share of them set by the intensity. Each picked block becomes a random entry from the
 * Path's block list, with its state before and after kept in Undo and Redo.
 */
package com.elnozo.PathMake.manager;

import com.elnozo.PathMake.database.DataBase;
import com.elnozo.PathMake.util.BlockUtil;
import com.elnozo.PathMake.util.Options;
import com.elnozo.PathMake.util.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PathManager {
	public static void CallEventMoved(Player player) {
		Path path = DataBase.getPath(player);
		Location loc = player.getLocation();
		loc.setY(loc.getBlockY() - 1);
		List<Block> blocks = BlockUtil.getInRadius(loc, path.getRadius(), 0.0);
		// Example: intensity 50 with 40 blocks gives 20, and the loop below picks 21 distinct
		// indices.
		int to_replace = (int) (path.getIntensity()/100f*blocks.size());
		Random random = new Random();
		List<Integer> selected_blocks = new ArrayList<>();
		// At 100 every index is taken in order, with no random draws.
		if(path.getIntensity() == 100) {
			for(int i = 0; i < blocks.size(); i++) {
				selected_blocks.add(i);
			}
		} else {
			// pick distinct random block indices according to the intensity
			for(int i = 0; i < to_replace + 1; i++){
				int randomed = random.nextInt(blocks.size());
				while(selected_blocks.contains(randomed)) {
					randomed = random.nextInt(blocks.size());
				}
				selected_blocks.add(randomed);
			}
		}
		for(int i : selected_blocks) {
			// Locations already changed in this Path are skipped, so each spot is recorded and
			// changed only once.
			if(path.getSeted().contains(blocks.get(i).getLocation())) continue;
			Block block = blocks.get(i);
			if(path.getOptions().contains(Options.Replace)) {
		    	// With Replace, only blocks matching both material and data change and are
		    	// recorded; the smoke below still plays for the others.
		    	if(block.getType() == path.getReplaceMaterial() && block.getData() == path.getReplaceByte()) {
					// Undo is taken before the change and Redo after it, so the pair holds the
					// before and after state.
					path.addUndo(block);
					int index = random.nextInt(path.getType().size());
					block.setData(path.getType().get(index).getData().getData());
	        		block.setType(path.getType().get(index).getType());
	        		path.addRedo(block);
	        		path.addSet(block.getLocation());
		    	}
			} else {
				path.addUndo(block);
				int index = random.nextInt(path.getType().size());
				block.setData(path.getType().get(index).getData().getData());
        		block.setType(path.getType().get(index).getType());
        		path.addRedo(block);
        		path.addSet(block.getLocation());
			}
			if(DataBase.Particles == true) blocks.get(i).getWorld().playEffect(blocks.get(i).getLocation().add(0.0, 1.0, 0.0), Effect.SMOKE, 1);
		}
		selected_blocks.clear();
		blocks.clear();
	}
}
