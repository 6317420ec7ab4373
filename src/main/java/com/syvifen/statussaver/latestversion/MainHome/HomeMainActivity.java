/*
 * Home screen with two feature tiles and a settings button, plus a large native ad and an optional
 * small banner. Each tile calls mShowCustomAds with a code, 0 or 1, that is kept in callintent.
 * That method sets the static isFromLinkAdClick flag and opens the link from
 * Constant.getAds_AllInter in a Chrome custom tab. When the activity restarts afterwards,
 * onRestart clears the flag and CallIntent11 maps the stored code to StatusActivity or
 * WAStatusActivity. If the tab cannot open, onRestart is called at once. Settings opens without
 * the link, and back goes to StartActivity.
 */
package com.syvifen.statussaver.latestversion.MainHome;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.syvifen.statussaver.latestversion.Setting.SettingMainActivity;
import com.syvifen.statussaver.latestversion.StatusDownloader.StatusActivity;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.ads.StartActivity;
import com.syvifen.statussaver.latestversion.ads.StatusConstant;

public class HomeMainActivity extends AppCompatActivity{

    RelativeLayout statusdownloader, wastatus;
    ImageView setting;
    /**
     * Static, so every instance shares it; set after a successful tab launch and when the return
     * is handled.
     */
    public static boolean isFromApp = false;
    /**
     * Armed by mShowCustomAds and consumed by onRestart; clearing it keeps ordinary restarts from
     * reopening a feature screen.
     */
    public static boolean isFromLinkAdClick = false;
    /**
     * Tile code carried from mShowCustomAds to onRestart: 0 for the status downloader, 1 for WA
     * status. It is an instance field, so it starts at 0 in a new instance.
     */
    public int callintent;

    LinearLayout adContainer;
    FrameLayout fl_shimemr;

    LinearLayout adContainer1;
    FrameLayout fl_shimemr1;

    private RelativeLayout addcontain;
    private RelativeLayout addcontain1;

    FrameLayout native_detail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored language is applied before setContentView, so the layout is inflated after
        // the locale change.
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_homemain);

        statusdownloader = findViewById(R.id.statusdownloader);
        setting = findViewById(R.id.setting);
        wastatus = findViewById(R.id.wastatus);

        // banner
        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        native_detail = findViewById(R.id.native_detail);
        addcontain = findViewById(R.id.addcontain);
        // Bignative runs after native_detail, fl_shimemr and addcontain are looked up, because it
        // uses them; the same order holds for Smallbanner and the views ending in 1.
        Bignative();

        // banner
        adContainer1 = findViewById(R.id.banner_container1);
        fl_shimemr1 = findViewById(R.id.fl_shimemr1);
        addcontain1 = findViewById(R.id.addcontain1);
        Smallbanner();

        /* for show or hide status downlaoder  */
        if (Constant.getis_Status(HomeMainActivity.this).equalsIgnoreCase("true")) {
            statusdownloader.setVisibility(View.VISIBLE);
        } else {
            statusdownloader.setVisibility(View.GONE);
        }


        statusdownloader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 later leads to StatusActivity through CallIntent11.
                mShowCustomAds(0);
            }
        });

        wastatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 later leads to WAStatusActivity through CallIntent11.
                mShowCustomAds(1);
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings opens directly, without the link or the onRestart path.
                Constant.CallIntent(HomeMainActivity.this, SettingMainActivity.class);
            }
        });
    }

    /**
     * For example, tapping wastatus stores callintent = 1 and sets the flag. The tab opens, and
     * when the user comes back, onRestart sees the flag and opens WAStatusActivity.
     */
    public void mShowCustomAds(int number) {
        isFromLinkAdClick = true;
        callintent = number;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(HomeMainActivity.this, R.color.green));

        if (!openCustomTab(HomeMainActivity.this, builder.build(), Uri.parse(Constant.getAds_AllInter(this)))) {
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

            // Uses the code saved by the last mShowCustomAds call.
            CallIntent11(callintent);

        }
    }

    /* comman onsite intent call */
    public void CallIntent11(int number) {
        // Only 0 and 1 are mapped; any other number leaves the user on this screen.
        if (number == 0) {
            Constant.CallIntent(HomeMainActivity.this, StatusActivity.class);
        } else if (number == 1) {
            Constant.CallIntent(HomeMainActivity.this, WAStatusActivity.class);
        }
    }


    public static boolean openCustomTab(Context activity, CustomTabsIntent customTabsIntent, Uri uri) {
        try  {

            // Restricts the tab to Chrome. Without Chrome, the launch throws and the catch leaves
            // isFromApp unchanged and returns false.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, uri);

            // Skipped when launchUrl throws, so false is returned with isFromApp unchanged.
            isFromApp = true;

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reports a connection only when there is an active network that is both available and
     * connected.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            // A null NetworkInfo, meaning no active network, short-circuits to false before either
            // method is called.
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            // On an exception the log is written and the method falls through to return the
            // initial false.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

    @Override
    public void onBackPressed() {
        // Back opens StartActivity instead of calling super.
        Constant.CallIntent(HomeMainActivity.this, StartActivity.class);
    }


    /**
     * Same gating as the other ad loaders: online, ad status "on", and a non-empty first
     * interstitial ID. Here, though, every path ends in Constant.CallIntent to the given
     * navactivity. That happens right away when a check fails, after the ad closes, or after a
     * load or display failure.
     */
    private void loadInterAdmob_ID1(Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if ((!Constant.getAppLovinInter_ID1(this).equals(""))) {

                    // The loading dialog cannot be cancelled; only the displayed and failure
                    // callbacks dismiss it.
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
                            // Navigates only once the ad is closed, to the class passed in.
                            Constant.CallIntent(HomeMainActivity.this, navactivity);
                        }

                        @Override
                        public void onAdClicked(MaxAd maxAd) {
                        }

                        @Override
                        public void onAdLoadFailed(String s, MaxError maxError) {
                            Log.d("ROMA", "onAdLoadFailed: " + maxError.getCode());
                            dialog.dismiss();
                            Constant.CallIntent(HomeMainActivity.this, navactivity);
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                            Log.d("ROMA", "onAdDisplayFailed: " + maxError.getCode());
                            dialog.dismiss();
                            Constant.CallIntent(HomeMainActivity.this, navactivity);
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
                    Constant.CallIntent(this, navactivity);
                }
            } else {
                Constant.CallIntent(this, navactivity);
            }
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }

    /**
     * Fills native_detail with the large native ad, with fl_shimemr as placeholder, when online,
     * ads are "on" and the native ID is non-empty. Otherwise addcontain gets MATCH_PARENT width
     * and WRAP_CONTENT height, and the placeholder is hidden.
     */
    public void Bignative() {
        if (Constant.isOnline(HomeMainActivity.this)) {
            if (Constant.getAD_STATUS(HomeMainActivity.this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinNativeBig_ID1(this).equalsIgnoreCase("")) {
                    Constant.bignative(HomeMainActivity.this, native_detail, fl_shimemr);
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

    /**
     * Adds a fourth condition to the banner check: the stored dual flag must equal "true",
     * ignoring case. For example, with ads "on" and a banner ID set but the dual flag "false", no
     * banner loads and addcontain1 falls back to WRAP_CONTENT height with fl_shimemr1 hidden.
     */
    private void Smallbanner() {
        if (Constant.isOnline(HomeMainActivity.this)) {
            if (Constant.getAD_STATUS(HomeMainActivity.this).equalsIgnoreCase("on")) {
                if (Constant.get_aa_is_dual(this).equalsIgnoreCase("true")) {
                    if (!Constant.getAppLovinBanner_ID1(this).equalsIgnoreCase("")) {

                        Constant.SmallBannerID1(HomeMainActivity.this, adContainer1, fl_shimemr1);
                    } else {
                        RelativeLayout.LayoutParams heightParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        addcontain1.setLayoutParams(heightParams);
                        fl_shimemr1.setVisibility(View.GONE);
                    }
                } else {
                    RelativeLayout.LayoutParams heightParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    addcontain1.setLayoutParams(heightParams);
                    fl_shimemr1.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams heightParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                addcontain1.setLayoutParams(heightParams);
                fl_shimemr1.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams heightParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            addcontain1.setLayoutParams(heightParams);
            fl_shimemr1.setVisibility(View.GONE);
        }
    }











}
