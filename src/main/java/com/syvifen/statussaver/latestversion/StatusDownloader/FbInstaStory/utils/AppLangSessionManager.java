package com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.utils;

import android.content.Context;

import com.syvifen.statussaver.latestversion.ads.Constant;

/**
 * The language the user picked in the language screens (stored through Constant.set_lang).
 */
public class AppLangSessionManager {
    private final Context context;

    public AppLangSessionManager(Context context) {
        this.context = context;
    }

    public String getLanguage() {
        return Constant.get_lang(context);
    }
}
