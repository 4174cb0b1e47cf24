package com.dalnozo.godgamegrants.util;

import com.dalnozo.godgamegrants.data.DataManager;

/**
 * What the commands need from the plugin.
 */
public interface Plugin {

    DataManager getDataManager();
}
