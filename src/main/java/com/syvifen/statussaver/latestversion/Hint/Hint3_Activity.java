/*
 * Third hint screen, built like the earlier two. Tapping the guide opens the ad link in a custom
 * tab, and on the restart that follows, it starts Hint4_Activity through its own private
 * CallIntent. Back hands Hint2_Activity to Constant.CallIntent. The class keeps its own static
 * flags, so launches made from the other hint screens do not affect it.
 */
package com.syvifen.statussaver.latestversion.Hint;

import android.content.Context;
import android.content.Intent;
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

public class Hint3_Activity extends AppCompatActivity {
    RelativeLayout guide1;
    LinearLayout adContainer;
    FrameLayout fl_shimemr;
    private RelativeLayout addcontain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint3);
        guide1 = (RelativeLayout) findViewById(R.id.guide1);
        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        addcontain = findViewById(R.id.addcontain);
        // Runs after the lookups, because it uses the three ad views found just above.
        Mediumbanner();

        guide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the guide is the only forward step from this screen.
                mShowCustomAds();
            }
        });
    }

    public static boolean isFromApp = false;
    public static boolean isFromLinkAdClick = false;

    /**
     * The flag is raised before the launch, so the later restart advances to the next hint. A
     * failed launch calls onRestart immediately instead.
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
     * Fires on every return from the stopped state; it advances only while the link flag is set,
     * and clears the flag first so a second restart does nothing.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isFromLinkAdClick) {
            isFromLinkAdClick = false;
            isFromApp = true;
            CallIntent(Hint4_Activity.class);
        }
    }

    /**
     * A launch failure for the named browser package returns false.
     */
    public static boolean openCustomTab(Context activity, CustomTabsIntent customTabsIntent, Uri uri) {
        try {
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, uri);
            // Only set when launchUrl did not throw.
            isFromApp = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Starts the target with a plain explicit intent and no flags, so this activity stays on the
     * back stack beneath it.
     */
    private void CallIntent(Class<?> navactivity) {
        startActivity(new Intent(Hint3_Activity.this, navactivity));
    }

    @Override
    public void onBackPressed() {
        Constant.CallIntent(Hint3_Activity.this, Hint2_Activity.class);
    }

    /**
     * The checks run in the order online, status "on" ignoring case, non-empty banner ID. Only all
     * three passing hands the containers to Constant.SmallBannerID1; otherwise addcontain becomes
     * full width with wrap-content height and fl_shimemr is hidden.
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
