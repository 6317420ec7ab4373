package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.EmojiStyle;

import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.StyleFragment;

/** One emoticon with its place in the category ("k / n"). */
public class EmojiStyleFragment extends StyleFragment {

    public static EmojiStyleFragment content(String emoji, String count) {
        return args(new EmojiStyleFragment(), emoji, count);
    }
}
