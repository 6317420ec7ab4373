package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Namee;

import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.StyleFragment;

/** The name between a decoration and its mirror, as NameAdapter renders a row. */
public class NameStyleFragment extends StyleFragment {

    public static NameStyleFragment content(String text, String style) {
        return args(new NameStyleFragment(), style + text + new StringBuilder(style).reverse(), null);
    }
}
