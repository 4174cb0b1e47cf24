/*
 * Handles the plugin's admin command. With no arguments it sends a credit line. With the single
 * argument "reload" it reloads and then saves the configuration, for senders holding
 * godgamegrants.reload. Any other argument list returns false to mark the input as not understood.
 */
package com.dalnozo.godgamegrants.command;

import com.dalnozo.godgamegrants.data.ConfigPath;
import com.dalnozo.godgamegrants.util.Plugin;
import com.dalnozo.godgamegrants.util.TextUtil;

import org.bukkit.command.CommandSender;

public class GodGameGrantsCommand extends CommandBase{

    public GodGameGrantsCommand(Plugin plugin) {
        // Passes the command name, description, usage text "[reload]" and the extra name "ggg" to
        // the base class.
        super(plugin, "godgamegrants", "View plugin administrative controls and information.", "[reload]", "ggg");
    }
    
    @Override
    public boolean execute(CommandSender sender, String[] args){
        if (args.length == 0){
            //credit command
            sender.sendMessage(TextUtil.convertColor("&7[&aGodGameGrants&7] &7Rank and permission GUI manager created by &aExampleDev&7."));
            return true;
        } else if (args.length == 1 && args[0].equalsIgnoreCase("reload")){
            if (sender.hasPermission("godgamegrants.reload")){
                // Reload comes before save, and the confirmation is looked up after both, so it is
                // read from the freshly loaded locale.
                plugin.getDataManager().reloadConfig();
                plugin.getDataManager().saveConfig();
                sender.sendMessage(plugin.getDataManager().getLocale(ConfigPath.MSG_CONFIG_RELOAD));
            } else {
                sender.sendMessage(plugin.getDataManager().getLocale(ConfigPath.MSG_NO_PERMISSION));
            }
            // Both branches return true, so a denied reload still counts as handled and shows only
            // the denial message.
            return true;
        } else {
            //unknown sub command
            return false;
        }
    }
    
}
