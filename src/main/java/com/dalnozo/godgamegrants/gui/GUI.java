/*
 * Base for chest menus owned by one player: a subclass fills items, one entry per slot, before
 * createInventory builds the inventory. That method fills unset slots with grey panes when
 * useBlankItem is true, then copies each item's stack into a new inventory held by this GUI, so
 * GUIManager can map a raw click slot back to items and call clicked.
 */
package com.dalnozo.godgamegrants.gui;

import com.dalnozo.godgamegrants.GodGameGrants;
import com.dalnozo.godgamegrants.util.TextUtil;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * A chest menu owned by one player. It holds its inventory, so GUIManager knows a click in it.
 */
public abstract class GUI implements InventoryHolder {

    protected GodGameGrants plugin;
    protected UUID owner;
    protected GUIItem[] items;
    // With this set, empty slots get a blank pane.
    protected boolean useBlankItem = true;
    private String title;
    private Inventory inventory;

    public GUI(GodGameGrants plugin, UUID owner, String title, int rows) {
        this.plugin = plugin;
        this.owner = owner;
        this.title = title;
        // For example, rows 3 gives 27 slots, numbered 0 to 26.
        this.items = new GUIItem[rows * 9];
    }

    public Inventory createInventory() {
        inventory = Bukkit.createInventory(this, items.length, TextUtil.convertColor(title));
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null && useBlankItem) {
                items[i] = new GUIItem(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getWoolData(), "blank", " ");
            }
            if (items[i] != null) {
                inventory.setItem(i, items[i].getItem());
            }
        }
        return inventory;
    }

    @Override
    public Inventory getInventory() {
        // Null until createInventory has run.
        return inventory;
    }

    public abstract void open();

    public abstract void clicked(Player p, GUIItem item);
}
