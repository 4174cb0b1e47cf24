package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Spigot 1.12.2's FileConfiguration: YAML through snakeyaml, read by dotted paths. */
public class FileConfiguration implements ConfigurationSection {

    private Map<?, ?> values = new LinkedHashMap<>();

    public FileConfiguration() {
    }

    private FileConfiguration(Map<?, ?> values) {
        this.values = values;
    }

    /**
     * YAML whose top level is not a map fails here with a ClassCastException, where Bukkit's YAML
     * configuration throws InvalidConfigurationException; an empty string leaves values null,
     * where Bukkit's configuration stays empty.
     */
    public void loadFromString(String contents) {
        values = new Yaml().load(contents);
    }

    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(values);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new FileConfiguration((Map<?, ?>) value) : null;
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = String.valueOf(entry.getKey());
            keys.add(key);
            if (deep && entry.getValue() instanceof Map) {
                for (String child : new FileConfiguration((Map<?, ?>) entry.getValue()).getKeys(true)) {
                    keys.add(key + "." + child);
                }
            }
        }
        return keys;
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }
}
