/*
 * Starts the grant flow for one online player. The checks run in order: grant permission, then
 * that the sender is a player, then exactly one argument, then that the name matches an online
 * player. Each failed check sends a locale message and returns true, except a wrong argument
 * count, which returns false. On success it opens a MainSelectionGUI owned by the sender and aimed
 * at the target.
 */
package com.dalnozo.godgamegrants.command;

import com.dalnozo.godgamegrants.GodGameGrants;
import com.dalnozo.godgamegrants.data.ConfigPath;
import com.dalnozo.godgamegrants.gui.MainSelectionGUI;
import com.dalnozo.godgamegrants.util.Plugin;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GrantCommand extends CommandBase {

    public GrantCommand(Plugin plugin) {
        super(plugin, "grant", "Grant players permissions and ranks", "<player>", null);
    }

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        // The permission check runs before the player-only check, so a console without the
        // permission gets the no-permission message.
        if (!sender.hasPermission("godgamegrants.grant")){
            sender.sendMessage(plugin.getDataManager().getLocale(ConfigPath.MSG_NO_PERMISSION));
            return true;
        }
        if (!(sender instanceof Player)) {
            sender.sendMessage(plugin.getDataManager().getLocale(ConfigPath.MSG_PLAYER_ONLY));
            return true;
        }
        if (args.length != 1){
            return false;
        }
        // getPlayerExact matches the full name of an online player only, so a name that is not
        // online gets the invalid-player message.
        Player target = sender.getServer().getPlayerExact(args[0]);
        if (target == null){
            sender.sendMessage(plugin.getDataManager().getLocale(ConfigPath.MSG_INVALID_PLAYER));
            return true;
        }
        Player p = (Player) sender;
        // The inherited field is typed as Plugin, and the cast to GodGameGrants gives access to
        // getGuiManager.
        GodGameGrants plugin = (GodGameGrants) this.plugin;
        if (plugin.getGuiManager() == null){
            plugin.getLogger().warning("GUIManager is null!");
        }
        // The sender's UUID becomes the menu owner who sees and clicks it; the target's UUID is
        // the player whose ranks and permissions are changed.
        plugin.getGuiManager().openGUI(p, new MainSelectionGUI(plugin, p.getUniqueId(), target.getUniqueId()));
        return true;
    }

}
