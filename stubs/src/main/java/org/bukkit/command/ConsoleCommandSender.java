package org.bukkit.command;

/** Stand-in for Spigot 1.12.2's ConsoleCommandSender. */
public interface ConsoleCommandSender extends CommandSender {
}
