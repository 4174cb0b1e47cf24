/*
 * Cancels each click in an inventory held by a GUI, so nothing in a menu can be moved, and passes
 * a click on a filled menu slot to that GUI's clicked.
 */
package com.dalnozo.godgamegrants.gui;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Opens menus and hands their clicks on. Items in a menu cannot be taken.
 */
public class GUIManager implements Listener {

    public void openGUI(Player p, GUI gui) {
        gui.open();
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if (!(event.getInventory().getHolder() instanceof GUI)) {
            return;
        }
        event.setCancelled(true);
        GUI gui = (GUI) event.getInventory().getHolder();
        int slot = event.getRawSlot();
        // Slots from items.length up lie outside the menu's own slots.
        if (slot >= 0 && slot < gui.items.length && gui.items[slot] != null) {
            gui.clicked((Player) event.getWhoClicked(), gui.items[slot]);
        }
    }
}
