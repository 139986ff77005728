/*
 * Handles /path for players with pathmake.admin. No arguments prints help, and one argument prints
 * start syntax or acts on stop, undo or redo. More arguments parse start options into a Path
 * stored in DataBase under the player, where PathManager reads it on each move. Undo and redo
 * write the recorded BlockHash snapshots back into the world, and stop drops the Path with its
 * records.
 */
package com.elnozo.PathMake.commands;

import com.elnozo.PathMake.database.DataBase;
import com.elnozo.PathMake.util.BlockHash;
import com.elnozo.PathMake.util.Options;
import com.elnozo.PathMake.util.Path;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PathCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String cmd, String[] args) {
		// Senders that are not players, such as the console, are refused here, before the cast below.
		if (!(commandSender instanceof Player)) {
			// Returning false lets Bukkit print the command's usage text.
			return false;
		}
		Player player = (Player) commandSender;
		// PathMake registers this executor for "path", so other names fall through to the final
		// return false.
		if (command.getName().equalsIgnoreCase("path")) {
			if (!player.hasPermission("pathmake.admin")) {
				player.sendMessage("§f[§9->§f] §cYou do not have permission for that!");
				return true;
			} else {
				if (args.length == 0) {
					player.sendMessage("§6--------------Commands--------------");
					player.sendMessage("§b/path start §f- §aStart path maker.");
					player.sendMessage("§b/path stop §f- §aStop path maker.");
					player.sendMessage("§b/path redo §f- §aCancels the undo");
					player.sendMessage("§b/path undo §f- §aRemove the created path");
					player.sendMessage("§b/path §f- §aShow this.");
					player.sendMessage("§6------------------------------------");
					return true;
				} else {
					// Single-word forms; an unknown word such as "foo" matches none of them and
					// falls to return false.
					if (args.length == 1) {
						if(args[0].equalsIgnoreCase("start")) {
							player.sendMessage("§6-----------------Syntax-----------------");
							player.sendMessage("§cCorrect Use: §a/path start <Args>");
							player.sendMessage("§bValid Args:");
							player.sendMessage("§e-r <id> §f- §aReplace a specific block");
							player.sendMessage("§e-b <id>,<id>... §f- §aBlocks to place");
							player.sendMessage("§e-i <number> §f- §aIntensity of blocks");
							player.sendMessage("§e-a <number> §f- §aRadius of blocks");
							player.sendMessage("§6----------------------------------------");
							return true;
						}
						if (args[0].equalsIgnoreCase("stop")) {
							if (DataBase.is_creating(player)) {
								// Dropping the entry ends path making; placed blocks stay, but the
								// Undo and Redo records go with the Path, so a later undo reports
								// that no path is being made.
								DataBase.removePath(player);
								player.sendMessage("§f[§9->§f] §aSuccessfully created path!");
							} else {
								player.sendMessage("§f[§9->§f] §cYou are not creating a path!");
							}
							return true;
						}
						if (args[0].equalsIgnoreCase("undo")) {
							if (DataBase.is_creating(player)) {
								// Each snapshot taken before a change is written back, data first
								// and then type; the records stay, so undo can be repeated and
								// redo can follow it.
								for (BlockHash b : DataBase.getPath(player).getUndo().getBlocks()) {
									b.location.getWorld().getBlockAt(b.location).setData(b.data);
					        		b.location.getWorld().getBlockAt(b.location).setType(b.material);
								}
								player.sendMessage("§f[§9->§f] §aUndo successfully applied!");
								return true;
							} else {
								player.sendMessage("§f[§9->§f] §cYou are not creating a path!");
								return true;
							}
						}
						if (args[0].equalsIgnoreCase("redo")) {
							if (DataBase.is_creating(player)) {
								// Writes back the snapshots taken just after each change, putting
								// the path blocks back after an undo.
								for (BlockHash b : DataBase.getPath(player).getRedo().getBlocks()) {
									b.location.getWorld().getBlockAt(b.location).setData(b.data);
					        		b.location.getWorld().getBlockAt(b.location).setType(b.material);
								}
								player.sendMessage("§f[§9->§f] §aRedo successfully applied!");
								return true;
							} else {
								player.sendMessage("§f[§9->§f] §cYou are not creating a path!");
								return true;
							}
						}
					} else {
						// Two or more arguments: only start is handled here; any other first word
						// falls to return false.
						if(args[0].equalsIgnoreCase("start")) {
							if(DataBase.is_creating(player)) {
								player.sendMessage("§f[§9->§f] §cYou are already creating a path, to end this path use: §b/path stop");
								return true;
							} else {
								try {
									int Intensity = 35;
									int Radius = 5;
									List<ItemStack> Type = new ArrayList<>();
									ItemStack Replace = null;
									List<Options> ArrayOptions = new ArrayList<>();
									// Holds the flag waiting for its value; when empty, non-flag
									// tokens such as "start" itself are skipped. The token after a
									// flag is always read as its value, so "-b -i" makes parseInt
									// fail. Example: "start -b 1,4:2 -i 50" gives blocks id 1 and
									// id 4 with data 2, intensity 50, options [Type, Intensity]
									// and radius 5.
									String current_option = "";
									for(String i : args) {
										if(current_option == "") {
											if(i.equalsIgnoreCase("-r") || 
											   i.equalsIgnoreCase("-b") ||
											   i.equalsIgnoreCase("-i") ||
											   i.equalsIgnoreCase("-a")) {
												current_option = i;
											}
										} else if(current_option.equalsIgnoreCase("-b")) {
											// Each comma-separated entry is an id or id:data; a
											// second -b appends to the same list.
											String[] RawBlocks = i.split(",");
											for(String s : RawBlocks) {
												ItemStack ci;
												if(s.contains(":")) {
													// Non-numeric parts, or data outside a byte's range,
													// throw NumberFormatException, which the catch below
													// reports as a syntax error.
													int id = Integer.parseInt(s.split(":")[0]);
													byte data = Byte.parseByte(s.split(":")[1]);
													ci = new ItemStack(id,1,data);
												} else {
													int id = Integer.parseInt(s);
													ci = new ItemStack(id);
												}
												Type.add(ci);
											}
											ArrayOptions.add(Options.Type);
											current_option = "";
										} else if(current_option.equalsIgnoreCase("-r")) {
											ItemStack ci;
											if(i.contains(":")) {
												int id = Integer.parseInt(i.split(":")[0]);
												byte data = Byte.parseByte(i.split(":")[1]);
												ci = new ItemStack(id,1,data);
											} else {
												int id = Integer.parseInt(i);
												ci = new ItemStack(id);
											}
											// A later -r replaces an earlier one, though
											// Options.Replace is added once per -r.
											Replace = ci;
											ArrayOptions.add(Options.Replace);
											current_option = "";
										} else if(current_option.equalsIgnoreCase("-i")) {
											Intensity = Integer.parseInt(i);
											// Out-of-range intensity aborts the whole command
											// before any Path is created.
											if(Intensity > 100 || Intensity < 1) {
												player.sendMessage("§6--------------Syntax--------------");
												player.sendMessage("    §cOops, there was an error!");
												player.sendMessage("       §cThe intensity must");
												player.sendMessage("      §cbe between 1 and 100");
												player.sendMessage("§6----------------------------------");
												return true;
											}
											ArrayOptions.add(Options.Intensity);
											current_option = "";
										} else if(current_option.equalsIgnoreCase("-a")) {
											// Radius is not added to ArrayOptions.
											Radius = Integer.parseInt(i);
											current_option = "";
										}
									}
									// Without blocks from -b, or with a radius that holds no blocks, a move
									// would have nothing to pick from.
									if(Type.isEmpty() || Radius < 1) throw new IllegalArgumentException("Give blocks with -b and a radius of at least 1");
									Path path = new Path(Type, Intensity, Replace, player, Radius, ArrayOptions);
									DataBase.addPath(path, player);
									player.sendMessage("§f[§9->§f] §aPath started, walk through the map!");
									return true;
								} catch (Exception ex) {
									// Parse failures and the check above all end here: the stack
									// trace is printed and the player sees a generic syntax
									// message, with no Path stored.
									ex.printStackTrace();
									player.sendMessage("§6--------------Syntax--------------");
									player.sendMessage("    §cOops, there was an error!");
									player.sendMessage("        §cCheck your syntax!");
									player.sendMessage("§6----------------------------------");
									return true;
								}
							}
						}
					}
				}
			}
		}
		// Reached for unhandled forms such as "/path stop now", so Bukkit shows usage.
		return false;
	}
}
