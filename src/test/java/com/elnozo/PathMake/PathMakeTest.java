/*
 * Runs the compiled plug-in from target/classes inside the test Server, with a fresh temporary
 * plugins folder per test, and checks console replies, the config file and the blocks of the flat
 * world. run builds the server on first use, so a test that sets server to null gets a new one
 * that enables the plug-in again from the files on disk. Lines starting with a slash come from the
 * player, others from the console, and op must run first for the player's permission checks to
 * pass. ground turns a layer into text so whole layers compare as strings.
 */
package com.elnozo.PathMake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnozo.PathMake.util.Redo;
import com.elnozo.PathMake.util.Undo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the plug-in as the stand-in server loads it: console lines in, messages and world out.
 */
class PathMakeTest {
	@TempDir
	File plugins;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	private String run(String... lines) throws Exception {
		if (server == null) server = new Server(new File("target/classes"), plugins, new PrintStream(output, true, StandardCharsets.UTF_8));
		// Cleared so each call returns only what its own lines printed, not the enable output or
		// earlier calls.
		output.reset();
		for (String line : lines) server.handle(line);
		return output.toString(StandardCharsets.UTF_8);
	}

	/** The layer y from x -6 to 12 and z -6 to 6, as id:data. */
	private String ground(int y) {
		StringBuilder text = new StringBuilder();
		for (int z = -6; z <= 6; z++) {
			// x runs to 12 to leave room for walks toward positive x; every entry ends with a
			// space, which callers rely on when they replace or split on one entry.
			for (int x = -6; x <= 12; x++) {
				Block block = server.world.getBlockAt(x, y, z);
				text.append(block.getType().getId() + ":" + block.getData() + " ");
			}
		}
		return text.toString();
	}

	@Test
	void configIsWrittenWhenAbsentAndParticlesFollowIt() throws Exception {
		// walk 2 0 fires two moves, to blocks x 1 and 2, and with the config as first written
		// particles are on, so a SMOKE line appears.
		assertTrue(run("op", "/path start -b 4 -a 1", "walk 2 0").contains("SMOKE at"));
		File config = new File(plugins, "PathMake/config.yml");
		assertEquals("Particles: true\n", Files.readString(config.toPath()));
		Files.writeString(config.toPath(), "Particles: false\n");
		// Dropping the server makes the next run enable the plug-in afresh; the existing file is
		// not overwritten, as the last check shows, and its false turns the smoke off.
		server = null;
		assertFalse(run("op", "/path start -b 4 -a 1", "walk 2 0").contains("SMOKE"));
		assertEquals("Particles: false\n", Files.readString(config.toPath()));
	}

	@Test
	void helpNeedsThePermissionAndOthersGetTheUsage() throws Exception {
		String usage = "/path [start -b <ids>";
		// From the console the usage comes first, with no permission message before it.
		assertTrue(run("path").startsWith(usage));
		// The player without op is refused rather than shown the usage.
		assertTrue(run("/path").contains("You do not have permission for that!"));
		assertTrue(run("op", "/path").contains("--Commands--"));
		assertTrue(run("/path fly").startsWith(usage));
		// start with no options gets its own hint instead of the general usage.
		assertTrue(run("/path start").contains("Correct Use: §a/path start <Args>"));
	}

	@Test
	void walkingChangesTheLayerWithinTheRadiusOnce() throws Exception {
		// Walking from x 0.5 to 4.5 fires four moves, at blocks x 1 to 4 on z 0, over the grass
		// layer 63 under the player's feet at y 64.
		run("op", "/path start -b 4,35:14 -i 100 -a 2", "walk 4 0");
		for (int z = -6; z <= 6; z++) {
			for (int x = -6; x <= 12; x++) {
				boolean near = false;
				// Near means a squared distance of at most 4 to some step's block, that is within
				// the -a 2 radius: (-1,0) is 2 from step x 1 and changes, while (-2,0) is 3 away
				// and stays grass.
				for (int step = 1; step <= 4; step++) near |= (x - step) * (x - step) + z * z <= 4;
				Block block = server.world.getBlockAt(x, 63, z);
				String id = block.getType().getId() + ":" + block.getData();
				// Either listed id is accepted, so the test does not fix which one each near block
				// gets.
				assertTrue(near ? id.equals("4:0") || id.equals("35:14") : id.equals("2:0"), x + ", " + z + ": " + id);
			}
		}
		// Removing every grass entry from layer 62 and every air entry from 64 must leave nothing,
		// so neither neighbouring layer was touched.
		assertEquals("", ground(62).replace("2:0 ", "") + ground(64).replace("0:0 ", ""));
		String walked = ground(63);
		// Walking back to x 1 crosses three blocks already in the path; the layer must come out
		// identical, so changed ground is not changed again.
		run("walk 1 0");
		assertEquals(walked, ground(63));
		// After stop a new stone path moves one step to block 1, 1; splitting on " 1:0 " gives two
		// pieces when stone shows up once with a neighbour on each side, and the leading space
		// keeps ids such as 31:0 from matching.
		run("/path stop", "/path start -b 1 -i 1", "walk 1 1");
		assertEquals(2, ground(63).split(" 1:0 ").length);
	}

	@Test
	void replaceChangesOnlyBlocksOfThatIdAndData() throws Exception {
		run("op");
		Block red = server.world.getBlockAt(1, 63, 1);
		// Red wool 35:14 here and white wool 35:0 beside it, since setType leaves the data at 0,
		// share the id but only the red one matches the -r value.
		red.setType(Material.WOOL);
		red.setData((byte) 14);
		server.world.getBlockAt(2, 63, 1).setType(Material.WOOL);
		String before = ground(63);
		// Radius 3 around steps at x 1 and 2 covers both wool blocks and much grass; the expected
		// layer differs from the old one only where 35:14 stood.
		run("/path start -r 35:14 -b 1 -i 100 -a 3", "walk 2 0");
		assertEquals(before.replace("35:14", "1:0"), ground(63));
	}

	@Test
	void startRefusesBadOptionsAndASecondPath() throws Exception {
		run("op");
		// Options beginning -b 4 -i must get the range message and all others, -a 0 included, the
		// syntax one.
		for (String options : List.of("-b 4 -i 0", "-b 4 -i 101", "-b stone", "-i 50", "-b 4 -a 0")) {
			// The stop right after proves the refused start opened no path.
			String said = run("/path start " + options, "/path stop");
			assertTrue(said.contains(options.startsWith("-b 4 -i") ? "be between 1 and 100" : "Check your syntax!"), said);
			assertTrue(said.contains("You are not creating a path!"), said);
		}
		// A second start is refused while the first path is still open.
		assertTrue(run("/path start -b 4", "/path start -b 1").contains("You are already creating a path"));
	}

	@Test
	void undoRestoresRedoReappliesAndStopKeepsTheBlocks() throws Exception {
		run("op");
		String grass = ground(63);
		run("/path start -b 4,35:14 -i 100 -a 2", "walk 4 0");
		String path = ground(63);
		// Undo must give back the exact grass layer and redo the exact path, data bytes included.
		assertTrue(run("/path undo").contains("Undo successfully applied!"));
		assertEquals(grass, ground(63));
		assertTrue(run("/path redo").contains("Redo successfully applied!"));
		assertEquals(path, ground(63));
		assertTrue(run("/path stop").contains("Successfully created path!"));
		assertEquals(path, ground(63));
		// After the path is stopped, a second stop, undo and redo each answer not creating; three
		// matches split with limit -1 give four pieces.
		assertEquals(4, run("/path stop", "/path undo", "/path redo").split("You are not creating a path!", -1).length);
	}

	@Test
	void removeDropsOnlyTheEqualSnapshot() {
		// A bare World without a server is enough here; the block starts as grass with data 0.
		Block block = new World(System.out).getBlockAt(0, 63, 0);
		Undo undo = new Undo();
		Redo redo = new Redo();
		undo.add(block);
		redo.add(block);
		// With data changed to 1 the block no longer matches what add stored, so remove leaves one
		// entry in each, the only way the product is 1.
		block.setData((byte) 1);
		undo.remove(block);
		redo.remove(block);
		assertEquals(1, undo.getBlocks().size() * redo.getBlocks().size());
		// Back at data 0 the block matches again, so both lists empty.
		block.setData((byte) 0);
		undo.remove(block);
		redo.remove(block);
		assertTrue(undo.getBlocks().isEmpty() && redo.getBlocks().isEmpty());
	}
}
