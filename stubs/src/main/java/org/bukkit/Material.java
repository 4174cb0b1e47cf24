package org.bukkit;

/** Stand-in for Spigot 1.12.2's Material: the materials the code and the default config use. */
public enum Material {
    ARROW, DIAMOND, FEATHER, GOLD_INGOT, SKULL_ITEM, STAINED_GLASS_PANE, WOOL;

    /** Matches a name in any case, with spaces for underscores; null when there is no such material. */
    public static Material matchMaterial(String name) {
        String filtered = name.toUpperCase(java.util.Locale.ENGLISH).replaceAll("\\s+", "_").replaceAll("\\W", "");
        for (Material material : values()) {
            if (material.name().equals(filtered)) {
                return material;
            }
        }
        return null;
    }
}
