package org.bukkit.inventory;

/** Stand-in for Spigot 1.12.2's Inventory: only the members this project and the stand-in server call. */
public interface Inventory {

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    String getTitle();

    InventoryHolder getHolder();
}
