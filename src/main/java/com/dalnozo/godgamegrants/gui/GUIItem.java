/*
 * Wraps an ItemStack together with the string id that menus switch on in their clicked handlers.
 * One constructor builds the stack from material, amount, damage, name and lore, converting colour
 * codes. Another adopts a prebuilt stack, such as a player head.
 */
package com.dalnozo.godgamegrants.gui;

import com.dalnozo.godgamegrants.util.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIItem {
    
    protected String itemId;
    protected ItemStack item;
    
    public GUIItem(Material mat, int amount, short dmg, String ID, String name, String... lore){
        // A damage of zero uses the two-argument ItemStack constructor, so plain items carry no
        // data value.
        if (dmg == 0){
            item = new ItemStack(mat, amount);
        } else {
            item = new ItemStack(mat, amount, dmg);
        }
        ItemMeta itemmeta = item.getItemMeta();
        itemmeta.setDisplayName(TextUtil.convertColor(name));
        // Lore is set only when at least one line is given, so an empty array leaves the item
        // without lore.
        if (lore != null && lore.length > 0){
            ArrayList<String> loreArr = new ArrayList<>();
            Arrays.stream(lore).forEach(l -> loreArr.add(TextUtil.convertColor(l)));
            itemmeta.setLore(loreArr);
        }
        item.setItemMeta(itemmeta);
        this.itemId = ID;
    }
    
    public GUIItem(Material mat, String itemId, String name, String... lore){
        this(mat, 1, (short)0, itemId, name, lore);
    }
    
    public GUIItem(ItemStack item, String itemId){
        this.item = item;
        this.itemId = itemId;
    }
    
    public ItemStack getItem(){
        return item;
    }
    
    public String getId(){
        return itemId;
    }
    
    /**
     * This overload takes an ItemStack rather than Object. It compares the given stack against the
     * wrapped one and throws NullPointerException when passed null.
     */
    public boolean equals(ItemStack item){
        return item.equals(this.item);
    }

    public String getItemId() {
        return itemId;
    }
}
