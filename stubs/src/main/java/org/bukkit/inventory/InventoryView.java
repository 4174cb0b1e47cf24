package org.bukkit.inventory;

/** Stand-in for Spigot 1.12.2's InventoryView: only the type that openInventory returns. */
public abstract class InventoryView {
}
