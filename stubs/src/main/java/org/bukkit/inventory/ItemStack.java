package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** Stand-in for Spigot 1.12.2's ItemStack: type, damage and a meta that is handed out and taken back as a copy. */
public class ItemStack {

    private final Material type;
    private final short durability;
    private Meta meta = new Meta(null);

    /**
     * amount is not kept, unlike Bukkit's ItemStack, where getAmount returns it.
     */
    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return durability;
    }

    public ItemMeta getItemMeta() {
        return new Meta(meta);
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = new Meta((Meta) itemMeta);
        return true;
    }

    /** One meta type for every item, so that a skull's meta casts to SkullMeta. */
    private static final class Meta implements SkullMeta {

        private String displayName;
        private List<String> lore;
        private OfflinePlayer owner;

        Meta(Meta from) {
            if (from != null) {
                displayName = from.displayName;
                setLore(from.lore);
                owner = from.owner;
            }
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public List<String> getLore() {
            return lore == null ? null : new ArrayList<>(lore);
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        @Override
        public OfflinePlayer getOwningPlayer() {
            return owner;
        }

        @Override
        public boolean setOwningPlayer(OfflinePlayer owner) {
            this.owner = owner;
            return true;
        }
    }
}
