package com.dalnozo.godgamegrants.util;

public class TextUtil {

    /**
     * Turns '&' colour and format codes into the server's section-sign codes.
     */
    public static String convertColor(String text) {
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }

}
