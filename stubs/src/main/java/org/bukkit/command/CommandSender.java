package org.bukkit.command;

import org.bukkit.Server;

/** Stand-in for Spigot 1.12.2's CommandSender (with Permissible's and ServerOperator's calls). */
public interface CommandSender {

    void sendMessage(String message);

    Server getServer();

    String getName();

    boolean hasPermission(String name);

    boolean isOp();
}
