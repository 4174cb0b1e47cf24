/*
 * The first menu of the grant flow. Two panes beside the target's head lead to the rank menu or
 * the permission menu, and both are built for the same owner and target. The other menus come back
 * here through their back or cancel buttons.
 */
package com.dalnozo.godgamegrants.gui;

import com.dalnozo.godgamegrants.GodGameGrants;
import com.dalnozo.godgamegrants.util.ItemUtil;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class MainSelectionGUI extends GUI{

    private UUID target;

    public MainSelectionGUI(GodGameGrants plugin, UUID owner, UUID target) {
        super(plugin, owner, "&lRank or Permission", 3);
        this.target = target;
        OfflinePlayer player = Bukkit.getOfflinePlayer(target);
        // Slots 12 and 14 flank the head at 13 in the middle row of the three-row menu.
        items[12] = new GUIItem(Material.STAINED_GLASS_PANE, 1, DyeColor.LIME.getWoolData(), "rank", "&a&lGrant Rank", new String[]{"&7Grant this individual a specific rank"});
        items[13] = new GUIItem(ItemUtil.getSkull(target, 
            "&7Grant for &a" + player.getName()), "playerhead");
        items[14] = new GUIItem(Material.STAINED_GLASS_PANE, 1, DyeColor.ORANGE.getWoolData(), "permission", "&a&lGrant Permission", new String[]{"&7Grant this individual a specific permission"});
        useBlankItem = true;
    }

    @Override
    public void open() {
        Bukkit.getPlayer(owner).openInventory(createInventory());
    }

    @Override
    public void clicked(Player p, GUIItem item) {
        // The head and any blank slots match neither id and are ignored.
        if (item.getId().equals("rank")){
            // The clicker's UUID becomes the next owner, so the same player keeps control as menus
            // replace each other.
            plugin.getGuiManager().openGUI(p, new GrantRankGUI(plugin, p.getUniqueId(), target));
        } else if (item.getId().equals("permission")){
            plugin.getGuiManager().openGUI(p, new GrantPermissionGUI(plugin, p.getUniqueId(), target));
        }
    }

}
