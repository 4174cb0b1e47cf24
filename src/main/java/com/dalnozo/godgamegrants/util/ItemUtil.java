/*
 * Helpers that fill in item display names and lore, passing every string through
 * TextUtil.convertColor first. Each method fetches the item's meta, edits it, then writes it back
 * with setItemMeta. The meta object is separate from the stack, so edits without that write-back
 * would be lost.
 */
package com.dalnozo.godgamegrants.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemUtil {

    @SuppressWarnings("deprecation")
    public static ItemStack getSkull(UUID player, String itemName, String... lore) {
        // SKULL_ITEM with damage value 3 is the player-head variant on the legacy material API,
        // which SkullMeta needs.
        ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);

        SkullMeta itemmeta = (SkullMeta) item.getItemMeta();

        itemmeta.setDisplayName(TextUtil.convertColor(itemName));

        // A null or empty lore array leaves the meta without lore rather than setting an empty
        // list.
        if (lore != null && lore.length > 0) {
            ArrayList<String> loreArr = new ArrayList<String>();
            Arrays.stream(lore).forEach(l -> {
                loreArr.add(TextUtil.convertColor(l));
            });
            itemmeta.setLore(loreArr);
        }

        // The head texture is looked up by UUID through an offline player, so the player need not
        // be online.
        itemmeta.setOwningPlayer(Bukkit.getOfflinePlayer(player));
        item.setItemMeta(itemmeta);

        return item;
    }

    public static ItemStack setLore(ItemStack item, String... lore) {
        ItemMeta itemmeta = item.getItemMeta();

        // A null or empty lore leaves any existing lore untouched; the meta is still written back
        // unchanged.
        if (lore != null && lore.length > 0) {
            ArrayList<String> loreArr = new ArrayList<String>();
            Arrays.stream(lore).forEach(l -> {
                loreArr.add(TextUtil.convertColor(l));
            });
            itemmeta.setLore(loreArr);
        }

        item.setItemMeta(itemmeta);

        // The same stack passed in is returned, changed in place, so callers may ignore the
        // result.
        return item;
    }

}
