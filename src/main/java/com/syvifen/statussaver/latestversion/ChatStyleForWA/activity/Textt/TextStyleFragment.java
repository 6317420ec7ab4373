/*
 * Builds a style page by mapping each character of the text to the glyph at its index in the
 * style's ~~~-split list.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Textt;

import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.StyleFragment;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.Utils;

/** The text written in one text_styles alphabet, as TextStyleAdapter renders a row. */
public class TextStyleFragment extends StyleFragment {

    public static TextStyleFragment content(String text, String style) {
        String[] split = style.split("~~~");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            int index = Utils.getRerutnCharacter(String.valueOf(text.charAt(i)));
            // For example "ab1" takes glyphs 0, 1 and 53; characters outside a-z, A-Z and 0-9
            // become spaces.
            sb.append(index == -1 ? " " : split[index]);
        }
        return args(new TextStyleFragment(), sb.toString(), null);
    }
}
