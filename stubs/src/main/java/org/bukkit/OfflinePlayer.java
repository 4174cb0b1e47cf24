package org.bukkit;

import java.util.UUID;

/** Stand-in for Spigot 1.12.2's OfflinePlayer: only the members this project calls. */
public interface OfflinePlayer {

    String getName();

    UUID getUniqueId();
}
