/*
 * A six-row menu listing each configured rank for one target. It follows the permission menu but
 * reads the "ranks" section and builds RankItem buttons. Each entry's item, item-dmg, item-name,
 * group and slot keys define one button. A click opens AddOrRemoveGUI when isOpped is true.
 * Otherwise it goes straight to a ConfirmSelectionGUI whose add or remove command follows isAdd.
 * Config errors are logged and stop any further entries from being placed.
 */
package com.dalnozo.godgamegrants.gui;

import com.dalnozo.godgamegrants.GodGameGrants;
import com.dalnozo.godgamegrants.data.ConfigPath;
import com.dalnozo.godgamegrants.util.ItemUtil;

import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class GrantRankGUI extends GUI{

    private UUID target;
    private String targetName;
    
    public GrantRankGUI(GodGameGrants plugin, UUID owner, UUID target) {
        super(plugin, owner, "&lGrant Rank", 6);
        this.target = target;
        OfflinePlayer player = Bukkit.getOfflinePlayer(target);
        targetName = player.getName();
        //add back button
        items[0] = new GUIItem(Material.ARROW, 1, (short) 0, "back", "&eBack", new String[]{"&7Return to the selection menu"});
        items[4] = new GUIItem(ItemUtil.getSkull(target, 
                "&eGrant Rank for &a" + player.getName(), 
                "&7Use one of the buttons below to select a rank to give to the player.")
                , "playerhead");
        String rankpath = ConfigPath.RANKS_PATH.getPath();
        // This is null for an offline target; it is passed with the owner's Player to every
        // RankItem.
        Player targetPly = Bukkit.getPlayer(target);
        try {
            FileConfiguration conf = plugin.getDataManager().getConfig();
            // A missing "ranks" section gives null, and the loop then throws into the catch below.
            ConfigurationSection ranks = conf.getConfigurationSection(rankpath);
            //iterate through ranks config and create an item for each rank
            for (String rankId : ranks.getKeys(false)){
                // "minecraft:diamond" becomes "diamond" before lookup. A name no material matches
                // aborts the loop with a configuration error.
                Material mat = Material.matchMaterial(conf.getString(rankpath + "." + rankId + ".item").replaceAll("minecraft:", ""));
                if (mat == null){
                    throw new RuntimeException("Configuration error! Material for rank " + rankId + " is not a valid material.");
                }
                short dmg;
                try {
                    // A missing item-dmg reads as 0, so the button gets no data value.
                    dmg = (short) conf.getInt(rankpath + "." + rankId + ".item-dmg");
                } catch (ClassCastException ex){
                    throw new RuntimeException("Configuration error! Item damage for rank " + rankId + " is not valid.");
                }
                String itemName = conf.getString(rankpath + "." + rankId + ".item-name");
                // The group value goes to the RankItem separately from rankId. The rankId becomes
                // the button's id and is the name shown in titles and messages.
                String rankName = conf.getString(rankpath + "." + rankId + ".group");
                // As in the permission menu, a missing slot defaults to 0 and overwrites the back
                // arrow.
                int slot = conf.getInt(rankpath + "." + rankId + ".slot");
                items[slot] = new RankItem(mat, dmg, itemName, rankId, rankName, Bukkit.getPlayer(owner), targetPly);
            }
            // Reached only when every rank entry has loaded without an exception.
            useBlankItem = false;
        } catch (Exception ex){
            plugin.getLogger().log(Level.SEVERE, "Unknown error reading config!");
            ex.printStackTrace();
            plugin.getLogger().log(Level.SEVERE, "Unknown error reading config!");
        }
    }

    @Override
    public void open() {
        Bukkit.getPlayer(owner).openInventory(createInventory());
    }

    @Override
    public void clicked(Player p, GUIItem item) {
        switch (item.getId()){
            case "back":
                plugin.getGuiManager().openGUI(p, new MainSelectionGUI(plugin, p.getUniqueId(), target));
                break;
            case "playerhead":
                break;
            default:
                if (item instanceof RankItem){
                    RankItem i = (RankItem) item;
                    // Clicks are ignored when isPermission reports false.
                    if (!i.isPermission()){
                        return;
                    }
                    if (i.isOpped()){
                        //gives access to add and remove
                        plugin.getGuiManager().openGUI(p, new AddOrRemoveGUI(plugin, p.getUniqueId(), target, "Rank " + i.getItemId(), false, i));
                    } else if (i.isAdd()){
                        // Example: with group "vip" and target "Alex", the command is "pex group
                        // vip user add Alex", confirmed with the gave-role message.
                        plugin.getGuiManager().openGUI(p, new ConfirmSelectionGUI(plugin, p.getUniqueId(), target, "Add Rank " + item.getItemId(), "pex group " + i.getRankName() + " user add " + targetName, ConfigPath.MSG_GAVE_ROLE, item.getItemId()));
                    } else {
                        // The remove form keeps the same word order with "remove", e.g. "pex group
                        // vip user remove Alex".
                        plugin.getGuiManager().openGUI(p, new ConfirmSelectionGUI(plugin, p.getUniqueId(), target, "Remove Rank " + item.getItemId(), "pex group " + i.getRankName() + " user remove " + targetName, ConfigPath.MSG_REMOVED_ROLE, item.getItemId()));
                    }
                }
        }
    }
    
}
