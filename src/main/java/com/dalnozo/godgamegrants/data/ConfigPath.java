/*
 * Lists the configuration keys the plugin reads: locale message keys passed to getLocale, and the
 * two top-level sections the rank and permission menus iterate. Each constant holds its dotted
 * key, and getPath and toString both return it.
 */
package com.dalnozo.godgamegrants.data;

public enum ConfigPath {

    //locale
    MSG_CONFIG_RELOAD("locale.config-reload"),
    MSG_PLAYER_ONLY("locale.player-only"),
    MSG_INVALID_PLAYER("locale.invalid-player"),
    MSG_NO_PERMISSION("locale.no-permission"),
    MSG_GAVE_ROLE("locale.gave-role"),
    MSG_REMOVED_ROLE("locale.removed-role"),
    MSG_GAVE_PERMISSION("locale.gave-permission"),
    MSG_REMOVED_PERMISSION("locale.removed-permission"),
    
    //settings
    RANKS_PATH("ranks"),
    /**
     * Each child key under these sections describes one menu button.
     */
    PERMISSIONS_PATH("permissions");

    private String path;

    ConfigPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public String toString() {
        return path;
    }
}
