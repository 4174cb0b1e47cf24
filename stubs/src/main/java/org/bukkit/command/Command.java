package org.bukkit.command;

import java.util.List;

/** Stand-in for Spigot 1.12.2's Command: a name, its aliases and usage, and execute. */
public abstract class Command {

    private final String name;
    private final String usageMessage;
    private final List<String> aliases;

    /**
     * Drops description, which Bukkit's Command keeps for getDescription.
     */
    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        this.name = name;
        this.usageMessage = usageMessage;
        this.aliases = aliases;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public String getUsage() {
        return usageMessage;
    }
}
