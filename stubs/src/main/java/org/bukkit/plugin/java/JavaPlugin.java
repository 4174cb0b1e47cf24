package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Spigot 1.12.2's JavaPlugin: its server, logger and config.yml in the data folder.
 * init is the stand-in server's own loading step.
 */
public abstract class JavaPlugin implements Plugin {

    private Server server;
    private File configFile;
    private Logger logger;
    private FileConfiguration config;

    public final void init(Server server, File dataFolder, Logger logger) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        this.logger = logger;
    }

    public void onEnable() {
    }

    public final Server getServer() {
        return server;
    }

    public final Logger getLogger() {
        return logger;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Reads only the data folder's file; Bukkit's reloadConfig also sets the jar's config.yml as
     * defaults, so there a key missing from the file still has a value, while here it gives null.
     */
    public void reloadConfig() {
        config = new FileConfiguration();
        try {
            config.loadFromString(new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8));
        } catch (IOException ex) {
            logger.log(Level.SEVERE, "Cannot load " + configFile, ex);
        }
    }

    public void saveConfig() {
        try {
            Files.write(configFile.toPath(), getConfig().saveToString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            logger.log(Level.SEVERE, "Could not save config to " + configFile, ex);
        }
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException ex) {
            logger.log(Level.SEVERE, "Could not save config.yml to " + configFile, ex);
        }
    }
}
