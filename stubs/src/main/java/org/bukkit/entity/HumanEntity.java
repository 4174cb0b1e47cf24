package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** Stand-in for Spigot 1.12.2's HumanEntity: only the inventory calls this project makes. */
public interface HumanEntity {

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}
