/*
 * A six-row menu listing each configured permission for one target. The constructor reads every
 * child of the "permissions" section and places a PermissionItem at the slot that entry names. The
 * owner's and target's live Player objects decide what each button offers. A click either opens
 * AddOrRemoveGUI or goes straight to a ConfirmSelectionGUI with an add or remove command. Buttons
 * the owner has no right to use ignore clicks. A config error is logged, leaving only the arrow,
 * the head and any entries placed before the failure.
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

public class GrantPermissionGUI extends GUI{

    private UUID target;
    private String targetName;
    
    public GrantPermissionGUI(GodGameGrants plugin, UUID owner, UUID target) {
        super(plugin, owner, "&lGrant Permission", 6);
        this.target = target;
        OfflinePlayer player = Bukkit.getOfflinePlayer(target);
        targetName = player.getName();
        //add back button
        items[0] = new GUIItem(Material.ARROW, 1, (short) 0, "back", "&eBack", new String[]{"&7Return to the selection menu"});
        items[4] = new GUIItem(ItemUtil.getSkull(target, 
                "&eGrant Permission for &a" + player.getName(), 
                "&7Use one of the buttons below to select a permission to give to the player.")
                , "playerhead");
        String permissionPath = ConfigPath.PERMISSIONS_PATH.getPath();
        // This is null when the target is offline, and PermissionItem then always offers "give".
        Player targetPly = Bukkit.getPlayer(target);
        try {
            FileConfiguration conf = plugin.getDataManager().getConfig();
            // If the section is missing, this is null and the loop below throws, which the catch
            // at the bottom logs.
            ConfigurationSection permissions = conf.getConfigurationSection(permissionPath);
            //iterate through permssion config and create an item for each permssion
            for (String permissionId : permissions.getKeys(false)){
                // The namespace is stripped first, so "minecraft:feather" and "feather" both reach
                // matchMaterial as "feather".
                Material mat = Material.matchMaterial(conf.getString(permissionPath + "." + permissionId + ".item").replaceAll("minecraft:", ""));
                if (mat == null){
                    throw new RuntimeException("Configuration error! Material for permission " + permissionId + " is not a valid material.");
                }
                short dmg;
                try {
                    // A missing item-dmg reads as 0, which GUIItem treats as no data value.
                    dmg = (short) conf.getInt(permissionPath + "." + permissionId + ".item-dmg");
                } catch (ClassCastException ex){
                    throw new RuntimeException("Configuration error! Item damage for rank " + permissionId + " is not valid.");
                }
                String itemName = conf.getString(permissionPath + "." + permissionId + ".item-name");
                String permissionName = conf.getString(permissionPath + "." + permissionId + ".permission");
                // A missing slot reads as 0 and replaces the back arrow. A slot outside the items
                // array throws and ends the loop through the catch below.
                int slot = conf.getInt(permissionPath + "." + permissionId + ".slot");
                items[slot] = new PermissionItem(mat, dmg, itemName, permissionId, permissionName, Bukkit.getPlayer(owner), targetPly);
            }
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
        // "playerhead" is matched explicitly, so clicking the head falls into no branch and does
        // nothing.
        switch (item.getId()){
            case "back":
                plugin.getGuiManager().openGUI(p, new MainSelectionGUI(plugin, p.getUniqueId(), target));
                break;
            case "playerhead":
                break;
            default:
                if (item instanceof PermissionItem){
                    PermissionItem i = (PermissionItem) item;
                    // Owners without grant.perm.<id> get a button that ignores clicks.
                    if (!i.isPermission()){
                        return;
                    }
                    // The opped check must come first, because PermissionItem leaves add true for
                    // operators; otherwise the add branch would catch them.
                    if (i.isOpped()){
                        plugin.getGuiManager().openGUI(p, new AddOrRemoveGUI(plugin, p.getUniqueId(), target, "Permission " + i.getItemId(), true, i));
                    } else if (i.isAdd()){
                        // Example: with target "Alex" and node "fly.use", the command is "pex user
                        // Alex add fly.use" and the gave-permission message follows.
                        plugin.getGuiManager().openGUI(p, new ConfirmSelectionGUI(plugin, p.getUniqueId(), target, "Add Permission " + item.getItemId(), "pex user " + targetName + " add " + i.getPermNode(), ConfigPath.MSG_GAVE_PERMISSION, item.getItemId()));
                    } else {
                        plugin.getGuiManager().openGUI(p, new ConfirmSelectionGUI(plugin, p.getUniqueId(), target, "Remove Permission " + item.getItemId(), "pex user " + targetName + " remove " + i.getPermNode(), ConfigPath.MSG_REMOVED_PERMISSION, item.getItemId()));
                    }
                }
        }
    }
    
}
