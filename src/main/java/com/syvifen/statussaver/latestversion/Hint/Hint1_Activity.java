/*
 * First of a chain of hint screens. It shows a guide layout and a banner. Tapping the guide opens
 * the ad link in a custom tab. When this activity restarts after that launch, it passes
 * Hint2_Activity to Constant.CallIntent. Back goes to the home screen and finishes the activities
 * below in this task. The static flags belong to this class alone.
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

public class Hint1_Activity extends AppCompatActivity {
    RelativeLayout guide1;
    LinearLayout adContainer;
    FrameLayout fl_shimemr;
    private RelativeLayout addcontain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hint1_activity);
        guide1 = (RelativeLayout) findViewById(R.id.guide1);
        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        addcontain = findViewById(R.id.addcontain);
        // Called after the lookups, because Mediumbanner uses all three ad views.
        Mediumbanner();

        guide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap on the guide starts the link flow; there is no other way forward from
                // this screen.
                mShowCustomAds();
            }
        });
    }

    public static boolean isFromApp = false;
    public static boolean isFromLinkAdClick = false;

    /**
     * The flag is set before launching, so the onRestart that fires when the user returns from the
     * tab knows to advance. If the launch fails, onRestart is called at once to advance without
     * the tab.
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
     * onRestart also fires when the user returns from later screens or from the background. Only a
     * pending link flag advances to Hint2_Activity, and the flag is cleared first so that a second
     * restart does nothing.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isFromLinkAdClick) {
            isFromLinkAdClick = false;
            isFromApp = true;
            Constant.CallIntent(Hint1_Activity.this, Hint2_Activity.class);
        }
    }

    /**
     * This forces the named browser package. A failed launch returns false.
     */
    public static boolean openCustomTab(Context activity, CustomTabsIntent customTabsIntent, Uri uri) {
        try {
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, uri);
            // Set only when the launch did not throw.
            isFromApp = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * ACTION_MAIN with CATEGORY_HOME brings up the home screen. finishAffinity then finishes this
     * activity and those below it in the task that share its affinity.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
        finishAffinity();
    }

    /**
     * Ad checks run in the order online, status "on", non-empty banner ID. Only a full pass loads
     * the banner; any failure collapses addcontain to wrap-content height and hides fl_shimemr.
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
