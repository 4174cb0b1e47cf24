package com.dalnozo.godgamegrants.command;

import com.dalnozo.godgamegrants.util.Plugin;
import com.dalnozo.godgamegrants.util.TextUtil;

import java.util.Collections;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * A command that registers under its own name and alias. When execute returns false the sender gets
 * the usage line.
 */
public abstract class CommandBase extends Command {

    protected Plugin plugin;

    public CommandBase(Plugin plugin, String name, String description, String usage, String alias) {
        super(name, description, "/" + name + " " + usage, alias == null ? Collections.emptyList() : Collections.singletonList(alias));
        this.plugin = plugin;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!execute(sender, args)) {
            sender.sendMessage(TextUtil.convertColor("&cUsage: " + getUsage()));
        }
        return true;
    }

    public abstract boolean execute(CommandSender sender, String[] args);
}
