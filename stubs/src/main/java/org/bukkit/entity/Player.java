// Stand-in for the Bukkit API: the one player, who holds every permission while an operator.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final PrintStream out;
	private Location location;
	private boolean op;

	public Player(PrintStream out, Location location) {
		this.out = out;
		this.location = location;
	}

	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String node) {
		// Grants any node exactly while op; Bukkit also applies each node's default and any
		// attachments.
		return op;
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}
}
