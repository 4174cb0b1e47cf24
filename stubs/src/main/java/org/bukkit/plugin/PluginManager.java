package org.bukkit.plugin;

import org.bukkit.event.Listener;

/** Stand-in for Spigot 1.12.2's PluginManager: only registerEvents. */
public interface PluginManager {

    void registerEvents(Listener listener, Plugin plugin);
}
