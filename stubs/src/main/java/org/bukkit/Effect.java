// Stand-in for the Bukkit API: the effects the plug-in plays.
package org.bukkit;

public enum Effect {
	/**
	 * Bukkit's Effect has many more constants than this one.
	 */
	SMOKE
}
