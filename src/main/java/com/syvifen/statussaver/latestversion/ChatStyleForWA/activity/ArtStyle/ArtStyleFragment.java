/*
 * Packs text art as a style page's shown text with no label, so the label line stays hidden.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.ArtStyle;

import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.StyleFragment;

/** One piece of text art. */
public class ArtStyleFragment extends StyleFragment {

    public static ArtStyleFragment content(String art) {
        return args(new ArtStyleFragment(), art, null);
    }
}
