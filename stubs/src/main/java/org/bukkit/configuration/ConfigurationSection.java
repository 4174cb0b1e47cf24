package org.bukkit.configuration;

import java.util.Set;

/** Stand-in for Spigot 1.12.2's ConfigurationSection: only getKeys. */
public interface ConfigurationSection {

    Set<String> getKeys(boolean deep);
}
