/*
 * Builds the start screen. It shows a big native ad and, when Is_Dual is "true", a banner. Each ad
 * appears only when the device is online, Ads_Status is "on" and the unit ID is non-empty;
 * otherwise the ad's container is reset to wrap its content and the shimmer is hidden. Tapping
 * start opens the remote ad link in a custom tab, and the return through onRestart opens
 * HomeMainActivity. Back presses are counted in Constant and lead either to RateDialog or to exit.
 * The static isRateShow flag makes the back press that follows a rating dialog leave directly.
 */
package com.syvifen.statussaver.latestversion.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity;
import com.syvifen.statussaver.latestversion.MediaObserverService;
import com.syvifen.statussaver.latestversion.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class StartActivity extends AppCompatActivity {
    /**
     * Tappable view that triggers mShowCustomAds.
     */
    RelativeLayout start;
    /**
     * Static flags owned by this class, separate from SpleshActivity's fields of the same names;
     * openCustomTab here sets only this class's isFromApp.
     */
    public static boolean isFromLinkAdClick = false, isFromApp = false;
    LinearLayout adContainer, adContainer1;
    FrameLayout native_detail;
    private RelativeLayout addcontain, addcontain1;
    /**
     * Shimmer placeholders shown while ads load and hidden when no ad will be placed.
     */
    FrameLayout fl_shimemr, fl_shimemr1;
    /**
     * Working copy of the persisted back-press count; Constant holds the real value between
     * launches.
     */
    int exit = 0;

    /**
     * Holds the text "true" or "false". It is static, so it survives new instances in the same
     * process. It is set to "true" when RateDialog is shown, and the next back press resets it and
     * calls exit.
     */
    public static String isRateShow = "false";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so the inflated layout picks up strings in
        // the chosen language.
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_startmain);
        start = findViewById(R.id.start);
        addcontain = findViewById(R.id.addcontain);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds();

            }
        });

        native_detail = findViewById(R.id.native_detail);
        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        addcontain = findViewById(R.id.addcontain);
        // Must run after the lookups above, because it reads native_detail, fl_shimemr and
        // addcontain.
        Bignative();

        adContainer1 = findViewById(R.id.banner_container1);
        fl_shimemr1 = findViewById(R.id.fl_shimemr1);
        addcontain1 = findViewById(R.id.addcontain1);
        // Depends on adContainer1, fl_shimemr1 and addcontain1 being looked up first.
        Smallbanner();
    }

    public void mShowCustomAds() {
        isFromLinkAdClick = true;

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.green));
        if (!openCustomTab(this, builder.build(), Uri.parse(Constant.getAds_AllInter(this)))) {
            // No browser took the link: go on at once, as on the return from it.
            onRestart();
        }


    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Unlike the splash, this does not finish the activity, so StartActivity stays below
        // HomeMainActivity in the back stack.
        if (isFromLinkAdClick) {
            isFromLinkAdClick = false;
            isFromApp = true;
            startActivity(new Intent(this, HomeMainActivity.class));
        }
    }

    public static boolean openCustomTab(Context activity, CustomTabsIntent customTabsIntent, Uri uri) {
        try {
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, uri);
            isFromApp = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows a start interstitial and then opens navactivity through Constant.CallIntent.
     * Navigation is immediate when offline, when ads are not "on", or when the unit ID is empty.
     * Otherwise a non-cancelable full-screen dialog covers the screen until the ad shows or fails,
     * so the user cannot leave while the ad loads.
     */
    private void loadInterAdmob_ID1(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinStartInter_ID1(this).equals("")) {
                    final Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
                    View view = LayoutInflater.from(this).inflate(R.layout.adload_dialog, null);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    dialog.show();

                    // Stretches the loading dialog to fill the screen.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Constant.getAppLovinStartInter_ID1(this), this);
                    Log.d("InterAd", "onAdLoaded: " + Constant.getAppLovinStartInter_ID1(this));
                    interstitialAd.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            Log.d("InterAd", "onAdLoaded: ");
                            interstitialAd.showAd();

                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                            Log.d("InterAd", "onAdDisplayed: ");

                            // The loading dialog is removed only when the ad is on screen or a
                            // failure is reported; a load that never reports keeps it up.
                            dialog.dismiss();
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            Log.d("InterAd", "onAdHidden: ");
                            // Navigation waits until the user closes the ad.
                            Constant.CallIntent(StartActivity.this, navactivity);
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            Log.d("InterAd", "onAdLoadFailed: " + error.getCode());
                            dialog.dismiss();
                            Constant.CallIntent(StartActivity.this, navactivity);
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            Log.d("InterAd", "onAdDisplayFailed: " + error.getCode());
                            dialog.dismiss();

                            Constant.CallIntent(StartActivity.this, navactivity);
                        }

                        @Override
                        public void onAdCollapsed(MaxAd ad) {

                        }

                        @Override
                        public void onAdExpanded(MaxAd ad) {

                        }
                    });
                    interstitialAd.loadAd();
                } else {
                    Constant.CallIntent(StartActivity.this, navactivity);
                }
            } else {
                Constant.CallIntent(StartActivity.this, navactivity);
            }
        } else {
            Constant.CallIntent(StartActivity.this, navactivity);
        }


    }


    /**
     * Tries to place the big native ad. Each fallback branch gives addcontain fresh wrap-content
     * params and hides the shimmer, so the reserved area shrinks when no ad is placed.
     */
    public void Bignative() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinNativeBig_ID1(this).equalsIgnoreCase("")) {
                    Constant.bignative(this, native_detail, fl_shimemr);
                } else {
                    // Fresh RelativeLayout.LayoutParams carry no positioning rules, so any
                    // alignment set on addcontain in XML is dropped along with the fixed size.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(params);
                    fl_shimemr.setVisibility(View.GONE);
                }

            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
            fl_shimemr.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // The count is read, incremented and saved on every back press before any branch,
        // including presses that only show or close the dialog. It keeps growing across launches.
        exit = Constant.get_exit(this);
        exit = exit + 1;

        Constant.set_exit(this, exit);
        if (isRateShow.equalsIgnoreCase("true")) {

            isRateShow = "false";
            exit();
        } else {

            // A true result from Constant.getrate skips the rating flow entirely.
            if (Constant.getrate(this)) {
                exit();

            } else {

                if (Constant.getIs_Rating(this).equalsIgnoreCase("true")) {

                    // On this branch the dialog waits for the persisted count; for example, a
                    // stored 3 becomes 4 on the next press, which reaches the threshold and shows
                    // RateDialog.
                    if (Constant.getfirsttrate(StartActivity.this)) {
                        Log.d("RateFlow", "getfirsttrate true: ");
                        if (Constant.get_exit(StartActivity.this) >= 4) {
                            isRateShow = "true";
                            RateDialog rateDialog = new RateDialog(StartActivity.this, false);
                            rateDialog.show();
                        } else {
                            exit();
                        }
                    } else {
                        Log.d("RateFlow", "getfirsttrate false: ");

                        // Without the getfirsttrate condition, the rating dialog appears on
                        // alternating presses: one press shows it, the next exits through the
                        // isRateShow branch.
                        isRateShow = "true";
                        RateDialog rateDialog = new RateDialog(StartActivity.this, false);
                        rateDialog.show();
                    }


                } else {
                    exit();
                }
            }
        }

    }

    /**
     * The exit sheet appears only when online, ads are "on", Is_Exitads is "true" and the native
     * ID is non-empty. Every other path stops MediaObserverService, sends the user to the launcher and
     * finishes all activities in this task.
     */
    public void exit() {
        if (Constant.isOnline(StartActivity.this)) {
            if (Constant.getAD_STATUS(StartActivity.this).equalsIgnoreCase("on")) {

                if (Constant.getis_exitads(StartActivity.this).equalsIgnoreCase("true")) {

                    if (!Constant.getAppLovinNativeBig_ID1(this).equalsIgnoreCase("")) {
                        // The sheet is cancelable, so Back or a tap outside only closes it; only
                        // the Yes button leaves the app.
                        final BottomSheetDialog dialog = new BottomSheetDialog(StartActivity.this);
                        dialog.setContentView(R.layout.exitdialog);
                        dialog.setCancelable(true);
                        dialog.show();
                        // The window background is cleared after show, so only the exitdialog
                        // layout's own background is visible.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                        Button Yes = (Button) dialog.findViewById(R.id.yes_button);
                        Yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The service is stopped before leaving, so the observer does not
                                // keep running after the exit.
                                Intent stpservice = new Intent(StartActivity.this, MediaObserverService.class);
                                stopService(stpservice);
                                // ACTION_MAIN with CATEGORY_HOME resolves to the launcher.
                                // finishAffinity then finishes this activity and those below it in
                                // the task that share its affinity.
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addCategory(Intent.CATEGORY_HOME);

                                startActivity(intent);
                                finishAffinity();
                            }
                        });

                        // These lookups go through the dialog, so the locals shadow the activity
                        // fields and the native ad loads into the sheet rather than the start
                        // screen.
                        FrameLayout native_detail = (FrameLayout) dialog.findViewById(R.id.native_detail);
                        FrameLayout fl_shimemr = (FrameLayout) dialog.findViewById(R.id.fl_shimemr);
                        RelativeLayout addcontain = (RelativeLayout) dialog.findViewById(R.id.addcontain);
                        Constant.bignative(this, native_detail, fl_shimemr);
                    } else {
                        Intent stpservice = new Intent(StartActivity.this, MediaObserverService.class);
                        stopService(stpservice);
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addCategory(Intent.CATEGORY_HOME);

                        startActivity(intent);
                        finishAffinity();
                    }

                } else {
                    Intent stpservice = new Intent(StartActivity.this, MediaObserverService.class);
                    stopService(stpservice);
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addCategory(Intent.CATEGORY_HOME);

                    startActivity(intent);
                    finishAffinity();
                }
            } else {
                Intent stpservice = new Intent(StartActivity.this, MediaObserverService.class);
                stopService(stpservice);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);

                startActivity(intent);
                finishAffinity();
            }
        } else {
            Intent stpservice = new Intent(StartActivity.this, MediaObserverService.class);
            stopService(stpservice);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);

            startActivity(intent);
            finishAffinity();
        }
    }

    /**
     * Places the banner under the same checks as Bignative, and also requires Is_Dual to be
     * "true"; every fallback resets addcontain1 to wrap its content and hides fl_shimemr1.
     */
    private void Smallbanner() {

        if (Constant.isOnline(this)) {

            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (Constant.get_aa_is_dual(this).equalsIgnoreCase("true")) {
                    if (!Constant.getAppLovinBanner_ID1(this).equalsIgnoreCase("")) {
                        Constant.SmallBannerID1(this, adContainer1, fl_shimemr1);
                    } else {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        addcontain1.setLayoutParams(params);
                        fl_shimemr1.setVisibility(View.GONE);
                    }

                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    addcontain1.setLayoutParams(params);
                    fl_shimemr1.setVisibility(View.GONE);
                }

            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain1.setLayoutParams(params);
                fl_shimemr1.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain1.setLayoutParams(params);
            fl_shimemr1.setVisibility(View.GONE);
        }

    }
}
