package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;

/** Stand-in for Spigot 1.12.2's SkullMeta: the head's owner. */
public interface SkullMeta extends ItemMeta {

    OfflinePlayer getOwningPlayer();

    boolean setOwningPlayer(OfflinePlayer owner);
}
