package org.bukkit.inventory.meta;

import java.util.List;

/** Stand-in for Spigot 1.12.2's ItemMeta: display name and lore. */
public interface ItemMeta {

    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);
}
