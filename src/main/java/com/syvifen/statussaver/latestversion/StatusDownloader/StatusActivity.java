/*
 * Hub screen that lists status sources and sends every tap, back included, through a link opened
 * in a custom tab before moving on. A tap saves a target index in callintent and sets the static
 * isFromLinkAdClick flag. When the user comes back, onRestart clears the flag and CallIntent11
 * maps the index to the next activity. onCreate also starts a rotation on six ring icons, and
 * fills or collapses a big native slot and a small banner slot depending on network, ad status and
 * configured ids. When offline it blocks the screen with a dialog that cannot be cancelled. A
 * separate interstitial path shows a full-screen ad behind a loading dialog and then opens a given
 * class.
 */
package com.syvifen.statussaver.latestversion.StatusDownloader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.syvifen.statussaver.latestversion.Creation.MyStatusActivity;
import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Activity.FBStatusActivity;
import com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Activity.InstagramStatusActivity;
import com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp.BusinessWAStatusActivty;
import com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp.WAStatusActivty;
import com.syvifen.statussaver.latestversion.Tik_Status.TiktikStatusActivity;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.ads.StatusConstant;

public class StatusActivity extends AppCompatActivity {
    /**
     * Parent of the big native slot; it gets full-width, content-height params whenever no native
     * ad is requested.
     */
    private RelativeLayout addcontain;
    /**
     * Same role as addcontain, for the small banner slot handled by Smallbanner.
     */
    private RelativeLayout addcontain1;

    LinearLayout adContainer;
    LinearLayout adContainer1;
    RelativeLayout bussinesswa;
    ImageView back;
    /**
     * Target index from 0 to 7, written by mShowCustomAds and read by onRestart; any other value
     * makes CallIntent11 open nothing.
     */
    public int callintent;
    RelativeLayout fb;
    FrameLayout fl_shimemr;
    FrameLayout fl_shimemr1;

    RelativeLayout gbwa;

    /**
     * One Animation per ring icon, all loaded from the same resource.
     */
    private Animation rotateAnimationimage;
    private Animation rotateAnimationimage1;
    private Animation rotateAnimationimage2;
    private Animation rotateAnimationimage3;
    private Animation rotateAnimationimage4;
    private Animation rotateAnimationimage5;

    RelativeLayout insta;
    ImageView mydownload;
    FrameLayout native_detail;
    ImageView ring_icon;
    ImageView ring_icon1;
    ImageView ring_icon2;
    ImageView ring_icon3;
    ImageView ring_icon4;
    ImageView ring_icon5;
    RelativeLayout trending;
    RelativeLayout whtsapp;


    /**
     * Title set by the tiles at indices 1, 2 and 5 before leaving; the downloads button and the
     * tiles at indices 3, 4 and 6 leave the previous value in place.
     */
    public static String titlename;
    /**
     * Static, so the pending-return state is shared by every instance of this activity for as long
     * as the process lives.
     */
    public static boolean isFromLinkAdClick = false;
    /**
     * Set to true on each successful tab launch and each handled return; nothing in this class
     * reads it or sets it back to false.
     */
    public static boolean isFromApp = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_status);
        // Each of the six icons is started with its own Animation instance, loaded from the same
        // resource.
        this.ring_icon = findViewById(R.id.ring_icon);
        this.ring_icon1 = findViewById(R.id.ring_icon1);
        this.ring_icon2 = findViewById(R.id.ring_icon2);
        this.ring_icon3 = findViewById(R.id.ring_icon3);
        this.ring_icon4 = findViewById(R.id.ring_icon4);
        this.ring_icon5 = findViewById(R.id.ring_icon5);
        this.rotateAnimationimage = AnimationUtils.loadAnimation(this, R.anim.anim);
        this.ring_icon.startAnimation(this.rotateAnimationimage);
        this.rotateAnimationimage1 = AnimationUtils.loadAnimation(this, R.anim.anim);
        this.ring_icon1.startAnimation(this.rotateAnimationimage1);
        this.rotateAnimationimage2 = AnimationUtils.loadAnimation(this, R.anim.anim);
        this.ring_icon2.startAnimation(this.rotateAnimationimage2);
        this.rotateAnimationimage3 = AnimationUtils.loadAnimation(this, R.anim.anim);
        this.ring_icon3.startAnimation(this.rotateAnimationimage3);
        this.rotateAnimationimage4 = AnimationUtils.loadAnimation(this, R.anim.anim);
        this.ring_icon4.startAnimation(this.rotateAnimationimage4);
        this.rotateAnimationimage5 = AnimationUtils.loadAnimation(this, R.anim.anim);
        this.ring_icon5.startAnimation(this.rotateAnimationimage5);
        this.fb = (RelativeLayout) findViewById(R.id.fb);
        this.insta = (RelativeLayout) findViewById(R.id.insta);
        this.whtsapp = (RelativeLayout) findViewById(R.id.whtsapp);
        this.trending = (RelativeLayout) findViewById(R.id.trending);
        this.gbwa = (RelativeLayout) findViewById(R.id.gbwa);
        this.bussinesswa = (RelativeLayout) findViewById(R.id.bussinesswa);
        this.back = (ImageView) findViewById(R.id.back);
        this.mydownload = (ImageView) findViewById(R.id.mydownload);
        this.native_detail = (FrameLayout) findViewById(R.id.native_detail);
        this.adContainer = (LinearLayout) findViewById(R.id.banner_container);
        this.fl_shimemr = (FrameLayout) findViewById(R.id.fl_shimemr);
        this.addcontain = (RelativeLayout) findViewById(R.id.addcontain);
        // Must stay after native_detail, fl_shimemr and addcontain are looked up, because
        // Bignative uses all three and would otherwise hit null fields.
        Bignative();

        this.adContainer1 = (LinearLayout) findViewById(R.id.banner_container1);
        this.fl_shimemr1 = (FrameLayout) findViewById(R.id.fl_shimemr1);
        this.addcontain1 = (RelativeLayout) findViewById(R.id.addcontain1);
        // Runs after its three views are found, for the same reason as Bignative.
        Smallbanner();
        // When offline, the only exit from the dialog is btn_no, which opens the home screen and
        // then dismisses it. The listeners below are set in either case.
        if (!isConnected()) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.internet_dialog);
            // Transparent, so only the dialog layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();
            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.btn_no);
            relativeLayout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    Constant.CallIntent(StatusActivity.this, HomeMainActivity.class);
                    dialog.dismiss();
                }
            });
        }
        // The back arrow goes through onBackPressed, so it takes the same link path with index 7.
        this.back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                StatusActivity.this.onBackPressed();
            }
        });
        this.mydownload.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                mShowCustomAds(0);
            }
        });
        // Example: a tap here sets titlename and calls mShowCustomAds(1). After the user returns
        // from the tab, onRestart calls CallIntent11(1), which opens WAStatusActivty.
        this.gbwa.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                StatusActivity.titlename = StatusActivity.this.getResources().getString(R.string.gbwhtsup);
                mShowCustomAds(1);
            }
        });
        this.bussinesswa.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                StatusActivity.titlename = StatusActivity.this.getString(R.string.businesswa);
                mShowCustomAds(2);
            }
        });
        this.fb.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                mShowCustomAds(3);

            }
        });
        this.insta.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                mShowCustomAds(4);

            }
        });
        // Index 5 opens the same activity as index 1; only the titlename set just before differs.
        this.whtsapp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                StatusActivity.titlename = StatusActivity.this.getString(R.string.whtsup);
                mShowCustomAds(5);
            }
        });
        this.trending.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                mShowCustomAds(6);
            }
        });
    }

    /**
     * Returns true only when an active network exists, is available and is connected. A null
     * network gives false, and any exception is logged and also gives false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                if (activeNetworkInfo.isConnected()) {
                    connected = true;
                }
            }
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    // Opens the ad link in a custom tab; the chosen screen is opened in onRestart when the user returns.
    public void mShowCustomAds(int intentClass) {
        // The flag and the index are stored before the launch, so the later onRestart knows where
        // to go.
        isFromLinkAdClick = true;
        callintent = intentClass;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.green));
        // The link text comes from Constant.getAds_AllInter and is parsed as is.
        Uri adLink = Uri.parse(Constant.getAds_AllInter(this));
        if (!openCustomTab(this, builder.build(), adLink)) {
            // No browser took the link: go on at once, as on the return from it.
            onRestart();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every return to this activity. When the flag is false, for example on coming
        // back from a screen opened here, nothing is launched.
        if (isFromLinkAdClick) {
            // The flag is cleared first, so one tap leads to at most one navigation even if the
            // activity restarts again.
            isFromLinkAdClick = false;
            isFromApp = true;
            CallIntent11(callintent);
        }
    }

    /**
     * Maps the saved index to a screen: 0 MyStatusActivity, 1 and 5 WAStatusActivty, 2
     * BusinessWAStatusActivty, 3 FBStatusActivity, 4 InstagramStatusActivity, 6
     * TiktikStatusActivity, 7 HomeMainActivity. Any other value does nothing.
     */
    public void CallIntent11(int intentClass) {

        if(intentClass ==0){
            Constant.CallIntent(this, MyStatusActivity.class);
        }
        else if(intentClass ==1){
            Constant.CallIntent(this, WAStatusActivty.class);
        }
        else if(intentClass ==2){
            Constant.CallIntent(this, BusinessWAStatusActivty.class);
        }
        else if(intentClass ==3){
            Constant.CallIntent(this, FBStatusActivity.class);
        }
        else if(intentClass ==4){
            Constant.CallIntent(this, InstagramStatusActivity.class);
        }
        else if(intentClass ==5){
            Constant.CallIntent(this, WAStatusActivty.class);
        }
        else if(intentClass ==6){
            Constant.CallIntent(this, TiktikStatusActivity.class);
        }
        else if(intentClass ==7){
            Constant.CallIntent(this, HomeMainActivity.class);
        }


    }

    /**
     * super.onBackPressed is never called, so back does not finish this screen itself; it opens
     * the link and, on return, the home activity through index 7.
     */
    public void onBackPressed() {
        mShowCustomAds(7);
    }

    /**
     * Static helper. It returns true only when the launch call did not throw, and in that case it
     * first sets isFromApp.
     */
    public static boolean openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri) {
        try {
            // Restricts the launch to this one browser package. If it is missing, launchUrl
            // throws and false is returned.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(context, uri);
            isFromApp = true;
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Opens navactivity after an optional interstitial. The ad is tried only when the device is
     * online, ad status is on and the interstitial id is non-empty; every other case navigates at
     * once with no dialog.
     */
    private void loadInterAdmob_ID1(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            // Ad status counts as on for "on" in any letter case.
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {

                if (!(Constant.getAppLovinInter_ID1(this).equals(""))) {
                    // A full-screen, non-cancellable loading dialog stays up from here until the
                    // ad is displayed or fails.
                    final Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    // The loading dialog covers the whole screen.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Constant.getAppLovinInter_ID1(this), this);
                    Log.d("ROMA", "onAdLoaded: " + Constant.getAppLovinInter_ID1(this));


                    // Callback order on success: loaded, then shown, then displayed (dialog
                    // dismissed), then hidden (navigate). Click, expand and collapse do nothing.
                    interstitialAd.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd maxAd) {
                            Log.d("ROMA", "onAdLoaded: ");

                            // The ad is shown as soon as it loads; no separate ready check is
                            // made.
                            interstitialAd.showAd();
                        }

                        @Override
                        public void onAdDisplayed(MaxAd maxAd) {
                            Log.d("ROMA", "onAdDisplayed: ");
                            dialog.dismiss();


                        }

                        @Override
                        public void onAdHidden(MaxAd maxAd) {
                            Log.d("ROMA", "onAdHidden: ");
                            // The dialog was already dismissed on display, so closing the ad only
                            // resets btn_click and navigates.
                            StatusConstant.btn_click = 0;

                            Constant.CallIntent(StatusActivity.this, navactivity);
                        }

                        @Override
                        public void onAdClicked(MaxAd maxAd) {

                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            // A load failure dismisses the dialog and sends the user on without an
                            // ad.
                            Log.d("ROMA", "onAdLoadFailed: " + error.getCode());
                            dialog.dismiss();
                            Constant.CallIntent(StatusActivity.this, navactivity);


                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                            // A display failure is handled the same way as a load failure.
                            Log.d("ROMA", "onAdDisplayFailed: " + error.getCode());
                            dialog.dismiss();

                            Constant.CallIntent(StatusActivity.this, navactivity);


                        }

                        @Override
                        public void onAdExpanded(MaxAd ad) {

                        }

                        @Override
                        public void onAdCollapsed(MaxAd ad) {

                        }
                    });
                    // The listener is attached before loading, so no callback can be missed.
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
     * Shows the big native ad through Constant.bignative only when online, with ad status on and a
     * non-empty native id. Each of the three fallback branches collapses the slot in the same way.
     */
    public void Bignative(){
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {

                if (!(Constant.getAppLovinNativeBig_ID1(this).equalsIgnoreCase(""))) {
                    Constant.bignative(this, native_detail, fl_shimemr);


                } else {
                    // Replaces addcontain's layout params with full width and content height and
                    // hides the shimmer, so the slot is sized by its content and no loading
                    // placeholder stays visible.
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(param);
                    fl_shimemr.setVisibility(View.GONE);

                }
            } else {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(param);
                fl_shimemr.setVisibility(View.GONE);

            }
        } else {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(param);
            fl_shimemr.setVisibility(View.GONE);

        }
    }

    /**
     * Follows the same pattern as Bignative for the second slot, with one more gate: the dual
     * setting must read "true" in any letter case before the banner id is checked.
     */
    private void Smallbanner(){
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (Constant.get_aa_is_dual(this).equalsIgnoreCase("true")) {
                    if (!Constant.getAppLovinBanner_ID1(this).equalsIgnoreCase("")) {
                        // The banner is loaded into adContainer1 with fl_shimemr1 as its
                        // placeholder; Constant.SmallBannerID1 owns what happens after that.
                        Constant.SmallBannerID1(this, adContainer1, fl_shimemr1);


                    } else {
                        // Empty banner id: collapse the slot the same way as in the branches
                        // below.
                        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        addcontain1.setLayoutParams(param);
                        fl_shimemr1.setVisibility(View.GONE);
                    }
                } else {
                    // Dual setting not "true": the banner slot is collapsed even when an id is
                    // configured.
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    addcontain1.setLayoutParams(param);
                    fl_shimemr1.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                addcontain1.setLayoutParams(param);
                fl_shimemr1.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            addcontain1.setLayoutParams(param);
            fl_shimemr1.setVisibility(View.GONE);
        }
    }
}
