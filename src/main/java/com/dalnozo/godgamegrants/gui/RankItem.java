/*
 * Builds a rank-selection entry for the grant GUI, choosing its lore and flags from what the
 * viewing player may grant and what the target player already has. The superclass receives a
 * no-permission lore line, which stays only when the owner lacks the rank's permission. Otherwise
 * the lore is replaced to read configure, remove or give.
 */
package com.dalnozo.godgamegrants.gui;

import com.dalnozo.godgamegrants.util.ItemUtil;

import lombok.Getter;

import org.bukkit.Material;
import org.bukkit.entity.Player;

@Getter
public class RankItem extends GUIItem {

    private boolean permission;
    private String rankName;
    /**
     * True when a click should give the rank; false only when a non-op target already holds the
     * matching group permission.
     */
    private boolean add;
    /**
     * Set only when the target is an operator, in which case the lore offers to configure rather
     * than give or remove.
     */
    private boolean opped;

    public RankItem(Material mat, short dmg, String itemName, String rankId, String rankName, Player owner, Player target) {
        super(mat, 1, dmg, rankId, itemName, new String[]{"&cYou do not have permission to give this rank!"});
        this.permission = false;
        this.opped = false;
        this.add = true;

        // The check uses the rank id. Without this permission, permission stays false and the
        // default lore is kept.
        if (owner.hasPermission("grant.rank." + rankId)) {
            this.permission = true;

            if (target != null) {
                // Operator status is checked before group membership, so an opped target who holds
                // the group still gets the configure lore and keeps add true.
                if (target.isOp()) {
                    ItemUtil.setLore(item, "&7Click to configure the rank " + itemName);
                    this.opped = true;
                    this.permission = true;
                } else if (target.hasPermission("group." + rankName)) {
                    ItemUtil.setLore(item, "&7Click to &c&lremove &7the rank " + itemName);
                    this.add = false;
                } else {
                    ItemUtil.setLore(item, "&7Click to &a&lgive &7the rank " + itemName);
                }
            } else {
                ItemUtil.setLore(item, "&7Click to &a&lgive &7the rank " + itemName);
            }

        }

        this.rankName = rankName;
    }
}
