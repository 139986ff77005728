/*
 * Only the player, not the event, reaches PathManager.CallEventMoved, and only while
 * DataBase.is_creating says that player is making a path; every other move passes untouched and
 * none is cancelled.
 */
package com.elnozo.PathMake.listener;

import com.elnozo.PathMake.database.DataBase;
import com.elnozo.PathMake.manager.PathManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Hands each move of a player who is creating a path to the manager.
 */
public class onPlayerMoveEvent implements Listener {
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		if(DataBase.is_creating(event.getPlayer())) {
			PathManager.CallEventMoved(event.getPlayer());
		}
	}
}
