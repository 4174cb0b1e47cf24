package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

/** Stand-in for Spigot 1.12.2's InventoryClickEvent; its constructor is the stand-in server's own. */
public class InventoryClickEvent {

    private final HumanEntity whoClicked;
    private final Inventory inventory;
    private final int rawSlot;
    private boolean cancelled;

    /**
     * Takes the inventory outright; Bukkit's event is built on an InventoryView, and getInventory
     * returns that view's top inventory.
     */
    public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int rawSlot) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.rawSlot = rawSlot;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
