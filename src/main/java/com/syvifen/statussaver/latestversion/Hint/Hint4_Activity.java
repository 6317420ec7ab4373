/*
 * Shows the fourth hint screen with a banner area, and moves on from it only after a link has been
 * opened in a Chrome custom tab. Tapping guide1 sets the static isFromLinkAdClick flag and opens
 * the URL from Constant.getAds_AllInter. When the activity restarts after that, onRestart clears
 * the flag, marks the guide as done and picks the next screen from the stored language settings.
 * The interstitial loader and CallIntent follow the same guide-then-language path after an
 * AppLovin MAX ad. Back goes to Hint3_Activity.
 */
package com.syvifen.statussaver.latestversion.Hint;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.ads.OneTimeLangActivity;
import com.syvifen.statussaver.latestversion.ads.StartActivity;
import com.syvifen.statussaver.latestversion.ads.StatusConstant;

public class Hint4_Activity extends AppCompatActivity {

    RelativeLayout guide1;


    LinearLayout adContainer;
    FrameLayout fl_shimemr;

    private RelativeLayout addcontain;
    /**
     * Static, so every instance of this activity shares it; set true when a custom tab launches
     * and again when the return from it is handled.
     */
    public static boolean isFromApp = false;
    /**
     * Static flag that arms onRestart: mShowCustomAds sets it before the launch, and onRestart
     * clears it after acting, so a later restart from some other screen does not navigate again.
     */
    public static boolean isFromLinkAdClick = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint4);


        guide1 = findViewById(R.id.guide1);


        // banner
        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        addcontain = findViewById(R.id.addcontain);
        // Runs only after adContainer, fl_shimemr and addcontain are looked up, because
        // Mediumbanner reads all three.
        Mediumbanner();

        guide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowCustomAds();
            }
        });




    }

    /**
     * The flag is set before the launch because the launch sends this activity to the background,
     * and the return through onRestart must find the flag already set.
     */
    public void mShowCustomAds() {
        isFromLinkAdClick = true;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(Hint4_Activity.this, R.color.green));

        if (!openCustomTab(Hint4_Activity.this, builder.build(), Uri.parse(Constant.getAds_AllInter(this)))) {
            // No browser took the link: go on at once, as on the return from it.
            onRestart();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if (isFromLinkAdClick) {
            isFromLinkAdClick = false;
            isFromApp = true;

            // The guide is marked done before the next screen is chosen, the same as in
            // CallIntent.
            Constant.setguide(Hint4_Activity.this, true);
            // Language already done goes to StartActivity through Constant.CallIntent. Otherwise
            // an is_lang value of "true", in any case (for example "TRUE"), opens
            // OneTimeLangActivity, and any other value opens StartActivity with a plain
            // startActivity.
            if (Constant.getlangdone(Hint4_Activity.this)) {
                Constant.CallIntent(Hint4_Activity.this, StartActivity.class);
            } else
                /* is_lang true for one tym call */
                if (Constant.getis_lang(Hint4_Activity.this).equalsIgnoreCase("true")) {

                    startActivity(new Intent(Hint4_Activity.this, OneTimeLangActivity.class));

                } else {
                    startActivity(new Intent(Hint4_Activity.this, StartActivity.class));
                }



        }
    }

    public static boolean openCustomTab(Context activity, CustomTabsIntent customTabsIntent, Uri uri) {
        try  {

            // Pinning the package means the tab opens only in Chrome. If Chrome is absent,
            // launchUrl throws ActivityNotFoundException, and the catch returns false.
            customTabsIntent.intent.setPackage("com.android.chrome");

            customTabsIntent.launchUrl(activity, uri);

            // Reached only when launchUrl returns without throwing; a failed launch leaves
            // isFromApp as it was.
            isFromApp = true;

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows an AppLovin MAX interstitial before navigating, but only when the device is online,
     * the ad status is "on" in any case, and the first interstitial ID is non-empty. Any of those
     * checks failing goes straight to CallIntent. After a load, the ad is shown and navigation
     * waits for it to close. A load or display failure navigates at once.
     */
    private void loadInterAdmob_ID1(Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if ((!Constant.getAppLovinInter_ID1(this).equals(""))) {

                    // A full-screen dialog that cannot be cancelled covers the screen while the ad
                    // loads. The displayed, load-failed and display-failed callbacks each dismiss
                    // it.
                    Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);


                    MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Constant.getAppLovinInter_ID1(this), this);
                    Log.d("ROMA", "onAdLoaded: " + Constant.getAppLovinInter_ID1(this));
                    interstitialAd.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd maxAd) {
                            Log.d("ROMA", "onAdLoaded: ");
                            // The ad is shown as soon as it loads; the loading dialog stays up
                            // until onAdDisplayed.
                            interstitialAd.showAd();
                        }

                        @Override
                        public void onAdDisplayed(MaxAd maxAd) {
                            dialog.dismiss();
                            Log.d("ROMA", "onAdDisplayed: ");
                        }

                        @Override
                        public void onAdHidden(MaxAd maxAd) {
                            Log.d("ROMA", "onAdHidden: ");
                            StatusConstant.btn_click = 0;
                            // Navigation waits for the ad to be closed, not just shown.
                            CallIntent(navactivity);
                        }

                        @Override
                        public void onAdClicked(MaxAd maxAd) {
                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                            Log.d("ROMA", "onAdLoadFailed: " + maxError.getCode());
                            dialog.dismiss();
                            // A failed load still calls CallIntent, so the flow reaches the next
                            // screen without an ad.
                            CallIntent(navactivity);
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                            Log.d("ROMA", "onAdDisplayFailed: " + maxError.getCode());
                            dialog.dismiss();
                            CallIntent(navactivity);
                        }

                        @Override
                        public void onAdCollapsed(MaxAd maxAd) {
                        }

                        @Override
                        public void onAdExpanded(MaxAd maxAd) {

                        }
                    });
                    interstitialAd.loadAd();

                } else {
                    CallIntent(navactivity);
                }
            } else {
                CallIntent(navactivity);
            }
        } else {
            CallIntent(navactivity);
        }
    }

    /**
     * Takes the same three-way branch as onRestart, logging which branch ran.
     */
    private void CallIntent(Class<?> navactivity) {

        Constant.setguide(Hint4_Activity.this, true);
        if (Constant.getlangdone(Hint4_Activity.this)) {
            Log.d("FINNY33", "getlangdone: ");

            Constant.CallIntent(Hint4_Activity.this, StartActivity.class);
        } else if (Constant.getis_lang(Hint4_Activity.this).equalsIgnoreCase("true")) {
            Log.d("FINNY33", "getis_lang: ");
            startActivity(new Intent(Hint4_Activity.this, OneTimeLangActivity.class));

        } else {
            Log.d("FINNY33", "getis_lang elseee: ");
            startActivity(new Intent(Hint4_Activity.this, StartActivity.class));

        }

    }

    /**
     * Opens Hint3_Activity instead of calling super, so the default back handling does not run.
     */
    @Override
    public void onBackPressed() {
        Constant.CallIntent(Hint4_Activity.this, Hint3_Activity.class);
    }


    /**
     * Loads a banner into adContainer, with fl_shimemr as its placeholder, only when online, ads
     * are "on" and the first banner ID is non-empty. In each of the three other cases, addcontain
     * gets new params with MATCH_PARENT width and WRAP_CONTENT height, and the placeholder is
     * hidden.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(Hint4_Activity.this)) {
            if (Constant.getAD_STATUS(Hint4_Activity.this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinBanner_ID1(this).equalsIgnoreCase("")) {

                    Constant.SmallBannerID1(Hint4_Activity.this, adContainer, fl_shimemr);
                } else {
                    RelativeLayout.LayoutParams heightParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(heightParams);
                    fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams heightParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(heightParams);
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams heightParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(heightParams);
            fl_shimemr.setVisibility(View.GONE);
        }
    }


}
