package org.bukkit.event;

/** Stand-in for Spigot 1.12.2's Listener. */
public interface Listener {
}
