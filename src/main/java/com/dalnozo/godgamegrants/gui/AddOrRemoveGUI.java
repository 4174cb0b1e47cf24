/*
 * A three-row menu that lets the owner choose whether to add or remove one rank or permission. The
 * back arrow returns to MainSelectionGUI. The red and lime panes open a ConfirmSelectionGUI with a
 * ready-built console command, the matching locale message and the item's id. The isAPermission
 * flag decides whether the stored item is cast to PermissionItem or RankItem, so the flag and the
 * item's real type must agree.
 */
package com.dalnozo.godgamegrants.gui;

import com.dalnozo.godgamegrants.GodGameGrants;
import com.dalnozo.godgamegrants.data.ConfigPath;
import com.dalnozo.godgamegrants.util.ItemUtil;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class AddOrRemoveGUI extends GUI{

    private UUID target;
    private String description;
    /**
     * Read once at construction and spliced directly into the command strings built in clicked.
     */
    private String targetName;
    private ConfigPath message;
    private OfflinePlayer targetPlayer;
    private boolean isAPermission;
    private GUIItem item;

    public AddOrRemoveGUI(GodGameGrants plugin, UUID owner, UUID target, String description, boolean isAPermission, GUIItem item) {
        super(plugin, owner, "&lAdd or Remove", 3);
        this.target = target;
        this.description = description;
        this.item = item;
        this.isAPermission = isAPermission;
        this.targetPlayer = Bukkit.getOfflinePlayer(target);
        targetName = targetPlayer.getName();
        //add back button
        items[0] = new GUIItem(Material.ARROW, 1, (short) 0, "back", "&eBack", new String[]{"&7Return to the selection menu"});
        items[12] = new GUIItem(Material.STAINED_GLASS_PANE, 1, DyeColor.RED.getWoolData(), "remove", "&c&lRemove", new String[0]);
        items[13] = new GUIItem(ItemUtil.getSkull(target, 
            "&7Grant &a" + description + " &7for &a" + targetPlayer.getName()), "playerhead");
        items[14] = new GUIItem(Material.STAINED_GLASS_PANE, 1, DyeColor.LIME.getWoolData(), "add", "&a&lAdd", new String[0]);
        useBlankItem = true;
    }

    @Override
    public void open() {
        Bukkit.getPlayer(owner).openInventory(createInventory());
    }

    @Override
    public void clicked(Player p, GUIItem selectionItem) {
        // Ids that no case matches, such as "playerhead", fall through the switch and do nothing.
        switch (selectionItem.getId()){
            case "back":
                plugin.getGuiManager().openGUI(p, new MainSelectionGUI(plugin, p.getUniqueId(), target));
                break;
            case "remove":
                // Removal example: with target name "Alex" and node "fly.use", the command is "pex
                // user Alex remove fly.use".
                if (isAPermission){
                    PermissionItem i = (PermissionItem) item;
                    plugin.getGuiManager().openGUI(p, new ConfirmSelectionGUI(plugin, p.getUniqueId(), target, "Remove Permission " + item.getItemId(), "pex user " + targetName + " remove " + i.getPermNode(), ConfigPath.MSG_REMOVED_PERMISSION, item.getItemId()));
                } else {
                    // Rank commands put the group first, e.g. "pex group vip user remove Alex",
                    // with the removed-role message.
                    RankItem i = (RankItem) item;
                    plugin.getGuiManager().openGUI(p, new ConfirmSelectionGUI(plugin, p.getUniqueId(), target, "Remove Rank " + item.getItemId(), "pex group " + i.getRankName() + " user remove " + targetName, ConfigPath.MSG_REMOVED_ROLE, item.getItemId()));
                }
                break;
            case "add":
                // The add branch mirrors the remove branch, swapping "remove" for "add" and using
                // the gave messages.
                if (isAPermission){
                    PermissionItem i = (PermissionItem) item;
                    plugin.getGuiManager().openGUI(p, new ConfirmSelectionGUI(plugin, p.getUniqueId(), target, "Add Permission " + item.getItemId(), "pex user " + targetName + " add " + i.getPermNode(), ConfigPath.MSG_GAVE_PERMISSION, item.getItemId()));
                } else {
                    RankItem i = (RankItem) item;
                    plugin.getGuiManager().openGUI(p, new ConfirmSelectionGUI(plugin, p.getUniqueId(), target, "Add Rank " + item.getItemId(), "pex group " + i.getRankName() + " user add " + targetName, ConfigPath.MSG_GAVE_ROLE, item.getItemId()));
                }
                break;
        }
    }
}
