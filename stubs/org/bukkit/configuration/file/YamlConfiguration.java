// Stand-in for the Bukkit API, written for this project (stubs/, not part of the plug-in jar).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Dotted paths as nested sections; a missing key is read from the defaults. The options
 * (copyDefaults, header) are kept on the configuration itself, so options() returns it.
 */
public class YamlConfiguration {
	private Map<String, Object> data = new LinkedHashMap<>();
	private YamlConfiguration defaults;
	private boolean copyDefaults;
	private String header;

	/**
	 * A missing file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (FileNotFoundException e) {
			return new YamlConfiguration();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		// Malformed YAML throws from here; Bukkit's loadConfiguration logs the error and returns
		// an empty configuration instead.
		Map<String, Object> loaded = new Yaml().load(reader);
		if (loaded != null) {
			config.data = loaded;
		}
		return config;
	}

	public YamlConfiguration options() {
		return this;
	}

	public YamlConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public YamlConfiguration header(String header) {
		this.header = header;
		return this;
	}

	public void setDefaults(YamlConfiguration defaults) {
		this.defaults = defaults;
	}

	public void addDefault(String path, Object value) {
		if (defaults == null) {
			defaults = new YamlConfiguration();
		}
		defaults.set(path, value);
	}

	private Object find(String path) {
		Object value = data;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	private Object get(String path) {
		Object value = find(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public int getInt(String path) {
		Object value = get(path);
		// A value that is not a number gives 0 here even with a default set, whereas Bukkit falls
		// back to the default.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object o : (List<?>) value) {
				list.add(String.valueOf(o));
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = data;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		// A null value is stored under its key; Bukkit's set removes the key instead.
		section.put(keys[keys.length - 1], value);
	}

	private void copyDefaults(String prefix, Map<?, ?> section) {
		for (Map.Entry<?, ?> e : section.entrySet()) {
			String path = prefix + e.getKey();
			if (e.getValue() instanceof Map) {
				copyDefaults(path + ".", (Map<?, ?>) e.getValue());
			} else if (find(path) == null) {
				set(path, e.getValue());
			}
		}
	}

	/**
	 * With copyDefaults the default values are written too; the header goes first as comment
	 * lines.
	 */
	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null) {
			copyDefaults("", defaults.data);
		}
		StringBuilder text = new StringBuilder();
		if (header != null) {
			for (String line : header.split("\n")) {
				text.append("# ").append(line).append('\n');
			}
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(options).dump(data));
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}
}
