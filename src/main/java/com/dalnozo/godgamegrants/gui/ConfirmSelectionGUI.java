/*
 * The final step of every grant: cancel and confirm panes around the target's head. Cancel returns
 * to MainSelectionGUI. Confirm closes the inventory, runs the stored command as the server
 * console, and sends the owner the stored locale message filled with the target's name and the
 * rank or permission id. The caller builds the whole command text, and this class runs it
 * unchanged.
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

public class ConfirmSelectionGUI extends GUI{

    private UUID target;
    private String description;
    private String command;
    /**
     * The rank or permission id, used only to fill in the confirmation message.
     */
    private String rankOrPerm;
    ConfigPath message;
    OfflinePlayer targetPlayer;

    public ConfirmSelectionGUI(GodGameGrants plugin, UUID owner, UUID target, String description, String command, ConfigPath message, String rankOrPerm) {
        super(plugin, owner, "&lConfirm Selection", 3);
        this.rankOrPerm = rankOrPerm;
        this.message = message;
        this.target = target;
        this.command = command;
        this.description = description;
        this.targetPlayer = Bukkit.getOfflinePlayer(target);
        items[12] = new GUIItem(Material.STAINED_GLASS_PANE, 1, DyeColor.RED.getWoolData(), "cancel", "&c&lCancel", new String[]{"&7Cancel the selection."});
        items[13] = new GUIItem(ItemUtil.getSkull(target, 
            "&7Grant &a" + description + " &7for &a" + targetPlayer.getName()), "playerhead");
        items[14] = new GUIItem(Material.STAINED_GLASS_PANE, 1, DyeColor.LIME.getWoolData(), "confirm", "&a&lConfirm", new String[]{"&7Accept the selection."});
        useBlankItem = true;
    }

    @Override
    public void open() {
        Bukkit.getPlayer(owner).openInventory(createInventory());
    }

    @Override
    public void clicked(Player p, GUIItem item) {
        switch (item.getId()){
            case "cancel":
                //chicken back out
                plugin.getGuiManager().openGUI(p, new MainSelectionGUI(plugin, p.getUniqueId(), target));
                break;
            case "confirm":
                //go through with command
                p.closeInventory();
                // The console sender runs the command, so it carries console authority rather than
                // the clicking player's own permissions.
                p.getServer().dispatchCommand(p.getServer().getConsoleSender(), command);
                // The two extra arguments go in this order: the target's name, then the id.
                p.sendMessage(plugin.getDataManager().getLocale(message, targetPlayer.getName(), rankOrPerm));
                break;
        }
    }
    
}
