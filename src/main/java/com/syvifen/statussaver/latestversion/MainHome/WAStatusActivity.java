/*
 * Hub screen of tool tiles that routes each tap, and the back action, through an ad link opened in
 * a Chrome custom tab before showing the chosen screen. mShowCustomAds stores a destination code
 * in callintent and sets the static isFromLinkAdClick flag. When the activity restarts after the
 * tab closes, onRestart clears that flag and CallIntent11 maps the code to a target activity.
 * onCreate also starts the ring animations, fills a big native slot and a small banner slot (or
 * collapses them when ads cannot show), and picks which tiles are visible from a stored status
 * setting. loadInterAdmob_ID1 is a separate interstitial path that keeps a loading dialog up until
 * an AppLovin interstitial shows or fails, then navigates.
 */
package com.syvifen.statussaver.latestversion.MainHome;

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
import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.WaStylistActivity;
import com.syvifen.statussaver.latestversion.Directmsg.WADirectMsgActivity;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ViewProfile.ViewProfileActivity;
import com.syvifen.statussaver.latestversion.Activity.WhatsappWebActivity;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.ads.StatusConstant;
import com.syvifen.statussaver.latestversion.caption.CaptionActivity;

public class WAStatusActivity extends AppCompatActivity {

    /**
     * rl_1 and rl_2 take the place of viewprofile and directmsg: onCreate shows one pair and hides
     * the other, depending on the stored status setting.
     */
    RelativeLayout directmsg, viewprofile, chatstyle, caption, dualwa, rl_2, rl_1;
    ImageView back;
    ImageView ring_icon, ring_icon1, ring_icon2, ring_icon3, ring_icon4;
    /**
     * Each ring icon gets its own Animation instance, loaded from the same resource, so every view
     * runs an independent copy.
     */
    private Animation rotateAnimationimage, rotateAnimationimage1, rotateAnimationimage2, rotateAnimationimage3, rotateAnimationimage4;

    /**
     * The views without a 1 suffix (native_detail, fl_shimemr, addcontain) are used by Bignative.
     * The views with a 1 suffix are used by Smallbanner.
     */
    FrameLayout native_detail;
    LinearLayout adContainer;
    FrameLayout fl_shimemr;
    private RelativeLayout addcontain;
    LinearLayout adContainer1;
    FrameLayout fl_shimemr1;
    private RelativeLayout addcontain1;

    /**
     * These flags are static, so every instance of this activity shares them. isFromLinkAdClick is
     * raised just before an ad tab is tried and cleared in onRestart.
     */
    public static boolean isFromLinkAdClick = false;
    public static boolean isFromApp = false;
    /**
     * Destination code 0 to 5 for the screen picked before the ad tab opened. CallIntent11 reads
     * it after the return.
     */
    public int callintent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, so any resource configuration it changes is already in
        // place when the layout inflates.
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_wastatus);

        directmsg = findViewById(R.id.directmsg);
        viewprofile = findViewById(R.id.viewprofile);
        chatstyle = findViewById(R.id.chatstyle);
        caption = findViewById(R.id.caption);
        dualwa = findViewById(R.id.dualwa);
        rl_2 = findViewById(R.id.rl_2);
        rl_1 = findViewById(R.id.rl_1);
        back = findViewById(R.id.back);

        ring_icon = findViewById(R.id.ring_icon);
        ring_icon1 = findViewById(R.id.ring_icon1);
        ring_icon2 = findViewById(R.id.ring_icon2);
        ring_icon3 = findViewById(R.id.ring_icon3);
        ring_icon4 = findViewById(R.id.ring_icon4);

        rotateAnimationimage = AnimationUtils.loadAnimation(this, R.anim.anim);
        ring_icon.startAnimation(rotateAnimationimage);

        rotateAnimationimage1 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ring_icon1.startAnimation(rotateAnimationimage1);

        rotateAnimationimage2 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ring_icon2.startAnimation(rotateAnimationimage2);

        rotateAnimationimage3 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ring_icon3.startAnimation(rotateAnimationimage3);

        rotateAnimationimage4 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ring_icon4.startAnimation(rotateAnimationimage4);

        native_detail = findViewById(R.id.native_detail);
        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        addcontain = findViewById(R.id.addcontain);
        // Bignative reads native_detail, fl_shimemr and addcontain, so those three must be
        // assigned before this call.
        Bignative();

        adContainer1 = findViewById(R.id.banner_container1);
        fl_shimemr1 = findViewById(R.id.fl_shimemr1);
        addcontain1 = findViewById(R.id.addcontain1);
        // Same ordering rule as above: the three banner views with a 1 suffix must be found before
        // Smallbanner runs.
        Smallbanner();


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toolbar back icon goes through the overridden onBackPressed, so it also
                // passes through the ad tab and ends on code 5.
                onBackPressed();

            }
        });

        // The check only matches the text "true", ignoring case. Any other value, such as "false"
        // or "", falls to the else branch and shows rl_1 and rl_2 instead of the two profile and
        // message tiles.
        if(Constant.getis_Status(WAStatusActivity.this).equalsIgnoreCase("true")){
            rl_2.setVisibility(View.GONE);
            rl_1.setVisibility(View.GONE);
            viewprofile.setVisibility(View.VISIBLE);
            directmsg.setVisibility(View.VISIBLE);
        }else {
            rl_2.setVisibility(View.VISIBLE);
            rl_1.setVisibility(View.VISIBLE);
            viewprofile.setVisibility(View.GONE);
            directmsg.setVisibility(View.GONE);
        }

        directmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tile passes its destination code: 0 direct message, 1 view profile, 2 chat
                // style, 3 caption, 4 web screen. The actual navigation happens later, in
                // onRestart.
                mShowCustomAds(0);
            }
        });

        viewprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(1);
            }
        });

        chatstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(2);
            }
        });


        caption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mShowCustomAds(3);
            }
        });

        dualwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this tile checks connectivity first. When offline it shows a dialog and
                // neither the ad tab nor any navigation takes place.
                if (!isConnected()) {
                    Dialog dialog = new Dialog(WAStatusActivity.this);
                    dialog.setContentView(R.layout.internet_dialog);
                    dialog.getWindow()
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Because the dialog cannot be cancelled, back presses and outside taps leave
                    // it open. btn_no is the only way to close it.
                    dialog.setCancelable(false);
                    dialog.show();
                    RelativeLayout btn_no = dialog.findViewById(R.id.btn_no);
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    mShowCustomAds(4);
                }
            }
        });

    }

    /**
     * Returns true only when there is an active network that reports both available and connected.
     * With no active network (null info), or if the lookup throws, the method logs the exception
     * and returns false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            // Example: Wi-Fi present but still connecting gives available true and connected
            // false, so the result is false.
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }
    
    /**
     * The flag and the code are stored before the tab opens, because onRestart reads them when the
     * user comes back. If the tab does not launch, the picked screen opens at once.
     */
    public void mShowCustomAds(int intent) {
        isFromLinkAdClick = true;
        callintent = intent;

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.green));
        if (!openCustomTab(this, builder.build(),
                Uri.parse(Constant.getAds_AllInter(this)))) {
            // No browser took the link: go on at once, as on the return from it.
            onRestart();
        }
    }

    // Coming back from the ad tab opens the screen that was picked before it.
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isFromLinkAdClick) {
            // The flag is cleared before navigating. A later restart, for example when returning
            // from the opened screen, therefore does not fire the navigation a second time.
            isFromLinkAdClick = false;
            isFromApp = true;

            CallIntent11(callintent);
        }
    }

    /**
     * Maps the codes stored by mShowCustomAds to activities opened through Constant.CallIntent.
     * Any code outside 0 to 5 opens nothing. Example: a back press stores 5, and after the tab
     * closes this branch opens HomeMainActivity.
     */
    public void CallIntent11(int inttent) {
        if (inttent==0) {
            Constant.CallIntent(WAStatusActivity.this, WADirectMsgActivity.class);
        } else if(inttent==1){
            Constant.CallIntent(WAStatusActivity.this, ViewProfileActivity.class);
        }else if(inttent==2){
            Constant.CallIntent(WAStatusActivity.this, WaStylistActivity.class);
        }else if(inttent==3){
            Constant.CallIntent(WAStatusActivity.this, CaptionActivity.class);
        }else if(inttent==4){
            Constant.CallIntent(WAStatusActivity.this, WhatsappWebActivity.class);
        }  else if(inttent==5){
            Constant.CallIntent(WAStatusActivity.this, HomeMainActivity.class);
        }
    }

    /**
     * This method is static and takes any Context, so it only touches the static flags and never
     * callintent.
     */
    public static boolean openCustomTab(Context activity, CustomTabsIntent customTabsIntent, Uri uri) {
        try {
            // Pins the tab to Chrome. When Chrome cannot handle the intent, launchUrl throws, no
            // tab opens and false is returned. In that case isFromApp is not set here.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, uri);

            isFromApp = true;

            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Three gates apply: the device must be online, the ad status must be "on", and the
     * interstitial ID must be non-empty. Failing any one of them navigates to navactivity at once
     * without an ad. Otherwise a full-screen loading dialog covers the screen until an
     * interstitial displays or fails.
     */
    private void loadInterAdmob_ID1(Class navactivity) {
        if (Constant.isOnline(WAStatusActivity.this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinInter_ID1(WAStatusActivity.this).equals("")) {
                    Dialog dialog = new Dialog(WAStatusActivity.this, R.style.full_screen_dialog);
                    View view = LayoutInflater.from(WAStatusActivity.this).inflate(R.layout.adload_dialog, null);
                    dialog.setContentView(view);
                    // The dialog cannot be cancelled, so the user waits for one of the listener
                    // callbacks, each of which either dismisses it or leads to the ad.
                    dialog.setCancelable(false);
                    dialog.show();
                    // The window is resized after show() so the loading dialog fills the whole
                    // screen.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    final MaxInterstitialAd interstitialAd;

                    interstitialAd = new MaxInterstitialAd(Constant.getAppLovinInter_ID1(WAStatusActivity.this), WAStatusActivity.this);
                    Log.d("ROMA", "onAdLoaded: " + Constant.getAppLovinInter_ID1(WAStatusActivity.this));

                    interstitialAd.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdLoaded(final MaxAd maxAd) {
                            Log.d("ROMA", "onAdLoaded: ");

                            // The ad is shown as soon as it loads. The loading dialog stays up
                            // until onAdDisplayed dismisses it.
                            interstitialAd.showAd();

                        }

                        @Override
                        public void onAdDisplayed(MaxAd maxAd) {
                            Log.d("ROMA", "onAdDisplayed: ");
                            dialog.dismiss();
                        }

                        @Override
                        public void onAdHidden(final MaxAd maxAd) {
                            Log.d("ROMA", "onAdHidden: ");
                            // The shared click counter is reset only when a shown ad is closed.
                            // The failure callbacks navigate without touching it.
                            StatusConstant.btn_click = 0;
                            Constant.CallIntent(WAStatusActivity.this, navactivity);
                        }

                        @Override
                        public void onAdClicked(final MaxAd maxAd) {
                        }

                        @Override
                        public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                            Log.d("ROMA", "onAdLoadFailed: " + error.getCode());
                            dialog.dismiss();
                            // On a load failure the dialog is dismissed and navigation still
                            // happens, so the user is never left on the loading screen.
                            Constant.CallIntent(WAStatusActivity.this, navactivity);
                        }

                        @Override
                        public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
                            Log.d("ROMA", "onAdDisplayFailed: " + error.getCode());
                            dialog.dismiss();
                            Constant.CallIntent(WAStatusActivity.this, navactivity);
                        }

                        @Override
                        public void onAdExpanded(final MaxAd maxAd) {

                        }

                        @Override
                        public void onAdCollapsed(final MaxAd maxAd) {

                        }
                    });
                    // The listener is attached before loadAd, so the load callbacks reach it.
                    interstitialAd.loadAd();

                } else {
                    Constant.CallIntent(WAStatusActivity.this, navactivity);
                }
            } else {
                Constant.CallIntent(WAStatusActivity.this, navactivity);
            }
        } else {
            Constant.CallIntent(WAStatusActivity.this, navactivity);
        }
    }

/*------------------ BIG Native ------------------*/

    public void Bignative() {
        // Same three gates as the interstitial path, using the big native ID. When all pass,
        // Constant.bignative gets the native frame and its shimmer view. Otherwise addcontain is
        // set to full width and content height, and the shimmer is hidden so the slot shrinks.
        if (Constant.isOnline(WAStatusActivity.this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                // With an empty string, equalsIgnoreCase acts the same as equals, so only a truly
                // empty ID skips the native ad.
                if (!Constant.getAppLovinNativeBig_ID1(WAStatusActivity.this).equalsIgnoreCase("")) {
                    Constant.bignative(WAStatusActivity.this, native_detail, fl_shimemr);
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(layoutParams);
                    fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(layoutParams);
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(layoutParams);
            fl_shimemr.setVisibility(View.GONE);
        }
    }

/*------------------ SMALL Banner ------------------*/

    private void Smallbanner() {
        // Unlike Bignative, this path adds a fourth gate: the dual flag must read "true", ignoring
        // case. Failing any gate collapses addcontain1 to content height and hides fl_shimemr1.
        if (Constant.isOnline(WAStatusActivity.this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (Constant.get_aa_is_dual(WAStatusActivity.this).equalsIgnoreCase("true")) {
                    if (!Constant.getAppLovinBanner_ID1(WAStatusActivity.this).equalsIgnoreCase("")) {
                        // Only the container and shimmer with the 1 suffix are passed on. This
                        // slot is filled by Constant.SmallBannerID1.
                        Constant.SmallBannerID1(WAStatusActivity.this, adContainer1, fl_shimemr1);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        addcontain1.setLayoutParams(layoutParams);
                        fl_shimemr1.setVisibility(View.GONE);
                    }
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    addcontain1.setLayoutParams(layoutParams);
                    fl_shimemr1.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                addcontain1.setLayoutParams(layoutParams);
                fl_shimemr1.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            addcontain1.setLayoutParams(layoutParams);
            fl_shimemr1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super and does not close this screen directly. It stores code 5, and
        // after the ad tab, or at once if no tab opens, HomeMainActivity is started.
        mShowCustomAds(5);
    }
}
