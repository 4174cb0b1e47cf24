/*
 * A permission button whose lore and flags are fixed when it is constructed, from the owner and
 * the target. Without grant.perm.<permissionId>, the owner gets the "no permission" lore and
 * isPermission stays false. With that right, an operator target marks the button opped for the
 * add-or-remove menu. A target already holding the node turns it into a remove button, and an
 * offline target or one lacking the node leaves it as a give button.
 */
package com.dalnozo.godgamegrants.gui;

import com.dalnozo.godgamegrants.util.ItemUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PermissionItem extends GUIItem{
    
    private boolean opped = false;
    private String permNode;
    private boolean permission = false;
    /**
     * This defaults to true, so only a target that already holds the node switches the button to
     * removal.
     */
    private boolean add = true;
    private String rankName;
    
    public PermissionItem(Material mat, short dmg, String itemName, String permissionId, String permNode, Player owner, Player target) {
        // The warning lore is the default and is replaced below only when the owner holds the
        // grant right.
        super(mat, 1, dmg, permissionId, itemName, new String[]{"&cYou do not have permission to give this permission!"});
        if (owner.hasPermission("grant.perm." + permissionId)){
            this.permission = true;
            // A null target is offline, so its current permissions cannot be checked and the
            // button offers "give".
            if (target != null){
                if (target.isOp()){
                    ItemUtil.setLore(item, "&7Click to configure the permission " + itemName);
                    opped = true;
                    this.permission = true;
                } else if (target.hasPermission(permNode)){
                    ItemUtil.setLore(item, "&7Click to &c&lremove &7the permission " + itemName);
                    add =  false;
                } else {
                    ItemUtil.setLore(item, "&7Click to &a&lgive &7the permission " + itemName);
                }
            } else {
                ItemUtil.setLore(item, "&7Click to &a&lgive &7the permission " + itemName);
            }
        }
        // The node is stored whether or not the owner passed the check; the menus build the pex
        // command from it.
        this.permNode = permNode;
        this.rankName = rankName;
    }

    public String getPermNode() {
        return permNode;
    }

    public boolean isPermission() {
        return permission;
    }

    public String getRankName() {
        return rankName;
    }

    public boolean isAdd() {
        return add;
    }

    public boolean isOpped() {
        return opped;
    }
}
