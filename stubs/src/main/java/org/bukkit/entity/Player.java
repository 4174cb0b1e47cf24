package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

/** Stand-in for Spigot 1.12.2's Player: what it takes from HumanEntity, OfflinePlayer and CommandSender. */
public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
}
