/*
 * Enables the plugin: it creates the DataManager, which copies the default config.yml into place
 * when none exists, and the GUIManager, registers that manager for inventory clicks, then looks up
 * the server's command map by reflection and registers the general command and the grant command
 * under the godgamegrants prefix. If the reflective lookup fails, the error is logged and neither
 * command is registered.
 */
package com.dalnozo.godgamegrants;

import com.dalnozo.godgamegrants.command.GodGameGrantsCommand;
import com.dalnozo.godgamegrants.command.GrantCommand;
import com.dalnozo.godgamegrants.data.DataManager;
import com.dalnozo.godgamegrants.gui.GUIManager;
import com.dalnozo.godgamegrants.util.Plugin;

import java.util.logging.Level;

import lombok.Getter;

import org.bukkit.command.CommandMap;
import org.bukkit.plugin.java.JavaPlugin;

public class GodGameGrants extends JavaPlugin implements Plugin {

    @Getter
    private DataManager dataManager;
    @Getter
    private GUIManager guiManager;

    @Override
    public void onEnable() {
        dataManager = new DataManager(this);
        guiManager = new GUIManager();
        getServer().getPluginManager().registerEvents(guiManager, this);
        // The commands name themselves, so they go straight into the server's command map, which
        // the API does not expose.
        try {
            CommandMap commandMap = (CommandMap) getServer().getClass().getMethod("getCommandMap").invoke(getServer());
            commandMap.register("godgamegrants", new GodGameGrantsCommand(this));
            commandMap.register("godgamegrants", new GrantCommand(this));
        } catch (ReflectiveOperationException ex) {
            getLogger().log(Level.SEVERE, "Could not register the commands!", ex);
        }
    }
}
