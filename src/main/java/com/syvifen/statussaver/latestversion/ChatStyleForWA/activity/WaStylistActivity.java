/*
 * Each tile stores its target in callintent, sets a static flag and opens the ad link in Chrome's
 * custom tab. When the user comes back, onRestart sees the flag, clears it and opens the target
 * through CallIntent11.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.ArtStyle.ArtStyleDetailActivity;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.EmojiStyle.EmojiMainActivity;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Namee.NameMainActivity;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Textt.TextMainActivity;
import com.syvifen.statussaver.latestversion.MainHome.WAStatusActivity;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;

/**
 * The chat-style hub: fancy text, name styles, emoticons and text art. Like the other hubs, a tile
 * (or Back) opens the ad link in a custom tab and the chosen screen opens in onRestart.
 */
public class WaStylistActivity extends AppCompatActivity {

    /**
     * Static, so every instance shares it; it is true only between a tile tap and the next
     * onRestart.
     */
    public static boolean isFromLinkAdClick = false;
    /** 0 fancy text, 1 name styles, 2 emoticons, 3 text art, 4 back to the tools hub. */
    public int callintent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_wastylist);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.textstyle).setOnClickListener(v -> mShowCustomAds(0));
        findViewById(R.id.namestyle).setOnClickListener(v -> mShowCustomAds(1));
        findViewById(R.id.emojistyle).setOnClickListener(v -> mShowCustomAds(2));
        findViewById(R.id.artstyle).setOnClickListener(v -> mShowCustomAds(3));
    }

    public void mShowCustomAds(int intent) {
        // Set before the tab opens, so that coming back to this screen, which runs onRestart,
        // leads on to the chosen screen.
        isFromLinkAdClick = true;
        callintent = intent;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.green));
        // Example: the emoticon tile sets callintent 2; with Chrome absent the launch throws,
        // openCustomTab returns false and EmojiMainActivity opens at once.
        if (!openCustomTab(this, builder.build(), Uri.parse(Constant.getAds_AllInter(this)))) {
            // No browser took the link: go on at once, as on the return from it.
            onRestart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Without the flag, a restart from any other cause, such as coming back from a chosen
        // style screen, opens nothing.
        if (isFromLinkAdClick) {
            isFromLinkAdClick = false;
            CallIntent11(callintent);
        }
    }

    public void CallIntent11(int intent) {
        if (intent == 0) {
            Constant.CallIntent(this, TextMainActivity.class);
        } else if (intent == 1) {
            Constant.CallIntent(this, NameMainActivity.class);
        } else if (intent == 2) {
            Constant.CallIntent(this, EmojiMainActivity.class);
        } else if (intent == 3) {
            Constant.CallIntent(this, ArtStyleDetailActivity.class);
        } else if (intent == 4) {
            Constant.CallIntent(this, WAStatusActivity.class);
        }
    }

    public static boolean openCustomTab(Context activity, CustomTabsIntent customTabsIntent, Uri uri) {
        try {
            // Pinning the package to Chrome makes the launch fail when Chrome is missing or
            // disabled, instead of falling back to another browser; any exception, not only that
            // one, yields false.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, uri);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back also goes through the ad link and then opens WAStatusActivity (target 4), instead
        // of just closing.
        mShowCustomAds(4);
    }
}
