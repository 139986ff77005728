// Stand-in for the Bukkit API: the values read from a plug-in's config.yml.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public boolean getBoolean(String key) {
		return values != null && Boolean.TRUE.equals(values.get(key));
	}
}
