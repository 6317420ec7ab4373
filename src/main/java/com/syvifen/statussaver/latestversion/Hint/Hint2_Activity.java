/*
 * Second hint screen, built like Hint1_Activity. Tapping the guide opens the ad link in a custom
 * tab, and on the restart that follows, Hint3_Activity is passed to Constant.CallIntent. Back
 * hands Hint1_Activity to Constant.CallIntent instead of closing the app. The static flags are
 * separate from those of the other hint classes, so a launch made from one screen never triggers
 * another screen's onRestart.
 */
package com.syvifen.statussaver.latestversion.Hint;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;

public class Hint2_Activity extends AppCompatActivity {
    RelativeLayout guide1;
    LinearLayout adContainer;
    FrameLayout fl_shimemr;
    private RelativeLayout addcontain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint2);
        guide1 = (RelativeLayout) findViewById(R.id.guide1);
        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        addcontain = findViewById(R.id.addcontain);
        // Placed after the view lookups, because it reads adContainer, fl_shimemr and addcontain.
        Mediumbanner();

        guide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide tap is the only forward step to the next hint.
                mShowCustomAds();
            }
        });
    }

    public static boolean isFromApp = false;
    public static boolean isFromLinkAdClick = false;

    /**
     * The flag must be set before the launch, because the restart that advances the screen comes
     * after the user leaves the tab. If the launch fails, onRestart is called directly so the flow
     * still advances.
     */
    public void mShowCustomAds() {
        isFromLinkAdClick = true;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this,R.color.green));
        if (!openCustomTab(this, builder.build(), Uri.parse(Constant.getAds_AllInter(this)))) {
            // No browser took the link: go on at once, as on the return from it.
            onRestart();
        }
    }

    /**
     * Runs on every return from the stopped state. Navigation to Hint3_Activity happens only while
     * the link flag is set, and the flag is cleared before it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isFromLinkAdClick) {
            isFromLinkAdClick = false;
            isFromApp = true;
            Constant.CallIntent(Hint2_Activity.this, Hint3_Activity.class);
        }
    }

    /**
     * If the named browser package cannot launch the URL, it returns false.
     */
    public static boolean openCustomTab(Context activity, CustomTabsIntent customTabsIntent, Uri uri) {
        try {
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, uri);
            // Only reached when launchUrl returned without throwing.
            isFromApp = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * super is not called, so the default back handling does not run. Back always goes through
     * Constant.CallIntent with Hint1_Activity.
     */
    @Override
    public void onBackPressed() {
        Constant.CallIntent(Hint2_Activity.this, Hint1_Activity.class);
    }

    /**
     * The banner loads only when the device is online, the status is "on" ignoring case, and the
     * banner ID is non-empty. Each failure case resizes addcontain to full width with wrap-content
     * height and hides fl_shimemr.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinBanner_ID1(this).equalsIgnoreCase("")) {
                    Constant.SmallBannerID1(this, adContainer, fl_shimemr);
                } else {
                    addcontain.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                addcontain.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            addcontain.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            fl_shimemr.setVisibility(View.GONE);
        }
    }
}
