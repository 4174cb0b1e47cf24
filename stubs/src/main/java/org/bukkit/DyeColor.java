package org.bukkit;

/** Stand-in for Spigot 1.12.2's DyeColor: the colours this project uses, with their wool data. */
public enum DyeColor {
    ORANGE(1), LIME(5), GRAY(7), RED(14);

    private final byte woolData;

    DyeColor(int woolData) {
        this.woolData = (byte) woolData;
    }

    public byte getWoolData() {
        return woolData;
    }
}
