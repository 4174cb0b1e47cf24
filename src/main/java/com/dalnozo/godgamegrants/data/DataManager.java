package com.dalnozo.godgamegrants.data;

import com.dalnozo.godgamegrants.util.TextUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's config.yml, written from the jar's default on first start, and its locale messages.
 */
public class DataManager {

    private final JavaPlugin plugin;

    public DataManager(JavaPlugin plugin) {
        this.plugin = plugin;
        plugin.saveDefaultConfig();
    }

    public FileConfiguration getConfig() {
        return plugin.getConfig();
    }

    public void reloadConfig() {
        plugin.reloadConfig();
    }

    public void saveConfig() {
        plugin.saveConfig();
    }

    /**
     * The colour-converted message at path, with values filling {0}, {1} ... in order.
     */
    public String getLocale(ConfigPath path, String... values) {
        String message = getConfig().getString(path.getPath());
        for (int i = 0; i < values.length; i++) {
            message = message.replace("{" + i + "}", values[i]);
        }
        return TextUtil.convertColor(message);
    }
}
