package org.bukkit.command;

/** Stand-in for Spigot 1.12.2's CommandMap: only register. */
public interface CommandMap {

    boolean register(String fallbackPrefix, Command command);
}
