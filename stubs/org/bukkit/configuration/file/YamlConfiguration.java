/* Stand-in for the Bukkit API: a configuration read from a YAML file through SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	/** A missing or empty file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		Map<String, Object> map = null;
		try {
			if (file.exists()) {
				map = new Yaml().load(Files.readString(file.toPath()));
			}
		} catch (IOException e) {
			// Bukkit logs this and returns an empty configuration; here it throws.
			throw new UncheckedIOException(e);
		}
		return new YamlConfiguration(map == null ? new LinkedHashMap<>() : map);
	}
}
