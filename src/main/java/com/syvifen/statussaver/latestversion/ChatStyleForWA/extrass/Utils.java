package com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass;

import android.content.res.Resources;

public class Utils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Index of one character in a text_styles entry, whose 62 glyphs (split on "~~~") are a-z,
     * then A-Z, then 0-9. -1 for a character with no styled form.
     */
    public static int getRerutnCharacter(String oneChar) {
        char c = oneChar.charAt(0);
        if (c >= 'a' && c <= 'z') return c - 'a';
        if (c >= 'A' && c <= 'Z') return 26 + c - 'A';
        if (c >= '0' && c <= '9') return 52 + c - '0';
        return -1;
    }
}
