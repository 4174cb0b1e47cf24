package org.bukkit.inventory;

/** Stand-in for Spigot 1.12.2's InventoryHolder. */
public interface InventoryHolder {

    Inventory getInventory();
}
