/*
 * Plugin entry point: on enable it keeps itself in static fields reachable through the getters,
 * writes the default config if absent and reloads it, registers the move listener and the path
 * command executor, and copies the Particles setting into DataBase; on disable it clears both
 * fields.
 */
package com.elnozo.PathMake;

import com.elnozo.PathMake.commands.PathCommand;
import com.elnozo.PathMake.database.DataBase;
import com.elnozo.PathMake.listener.onPlayerMoveEvent;

import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class PathMake extends JavaPlugin implements Listener {
	private static Plugin plugin;
	private static PathMake PathMake;

	@Override
	public void onEnable() {
		plugin = this;
		PathMake = this;
		this.saveDefaultConfig();
		this.reloadConfig();
		getServer().getPluginManager().registerEvents(new onPlayerMoveEvent(), this);
		getCommand("path").setExecutor(new PathCommand());
		DataBase.Particles = getConfig().getBoolean("Particles");
	}

	@Override
	public void onDisable() {
		plugin = null;
		PathMake = null;
	}

	public static Plugin getPlugin() {
		return plugin;
	}

	public static PathMake getPathMake() {
		return PathMake;
	}
}
