package org.bukkit.plugin;

/** Stand-in for Spigot 1.12.2's Plugin: the type that registerEvents takes; this project calls none of its members. */
public interface Plugin {
}
