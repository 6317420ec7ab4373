/*
 * Shows twelve caption categories with spinning ring icons, and sends every category tap, and the
 * back key, through an external link before it navigates. A tap stores its category index in
 * callintent, sets the static isFromLinkAdClick flag and opens the link from
 * Constant.getAds_AllInter in a Chrome custom tab. When the user comes back, onRestart sees the
 * flag, clears it and passes the stored index to CallIntent11. CallIntent11 sends indexes 0 to 11
 * to CaptionMainActivity as category names in the CAPTION_HEADER extra, and index 12 to
 * WAStatusActivity. A medium native ad fills the layout when the device is online and ads are on,
 * and loadInterAdmob_ID1 holds an interstitial path that navigates once the ad closes or fails.
 */
package com.syvifen.statussaver.latestversion.caption;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.syvifen.statussaver.latestversion.MainHome.WAStatusActivity;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.ads.StatusConstant;

public class CaptionActivity extends AppCompatActivity {

    /**
     * One clickable row per category, and each row's listener passes a fixed index to
     * mShowCustomAds.
     */
    RelativeLayout best, clever, cool, cute, fitness, funny, life, love, moti, sad, selfi, song;
    /**
     * Each ring icon gets its own Animation object, all loaded from the same resource, so no view
     * shares animation state with another.
     */
    private Animation rotateAnimationimage, rotateAnimationimage1, rotateAnimationimage2, rotateAnimationimage3, rotateAnimationimage4, rotateAnimationimage5, rotateAnimationimage6, rotateAnimationimage7, rotateAnimationimage8, rotateAnimationimage9, rotateAnimationimage10, rotateAnimationimage11;
    ImageView ring_icon, ring_icon1, ring_icon2, ring_icon3, ring_icon4, ring_icon5, ring_icon6, ring_icon7, ring_icon8, ring_icon9, ring_icon10, ring_icon11;
    ImageView back;
    LinearLayout adContainer;
    FrameLayout fl_shimemr, native_detail;
    String[] stringArray;
    /**
     * Index of the last tap, kept while the browser is open so onRestart can resume with it; 0 to
     * 11 are categories and 12 is the back key.
     */
    public int callintent = 0;
    private RelativeLayout addcontain;
    /**
     * Static, so one pair is shared by all instances and other classes. isFromLinkAdClick marks a
     * link trip still waiting to return, and isFromApp is set true each time a link opens or a
     * trip completes.
     */
    public static boolean isFromApp, isFromLinkAdClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale it applies is in place when the layout's
        // strings are inflated.
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_caption1);

        stringArray = getResources().getStringArray(R.array.best);

        ring_icon = findViewById(R.id.ring_icon);
        ring_icon1 = findViewById(R.id.ring_icon1);
        ring_icon2 = findViewById(R.id.ring_icon2);
        ring_icon3 = findViewById(R.id.ring_icon3);
        ring_icon4 = findViewById(R.id.ring_icon4);
        ring_icon5 = findViewById(R.id.ring_icon5);
        ring_icon6 = findViewById(R.id.ring_icon6);
        ring_icon7 = findViewById(R.id.ring_icon7);
        ring_icon8 = findViewById(R.id.ring_icon8);
        ring_icon9 = findViewById(R.id.ring_icon9);
        ring_icon10 = findViewById(R.id.ring_icon10);
        ring_icon11 = findViewById(R.id.ring_icon11);
        // Each icon starts its animation as soon as the screen is created.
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
        rotateAnimationimage5 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ring_icon5.startAnimation(rotateAnimationimage5);
        rotateAnimationimage6 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ring_icon6.startAnimation(rotateAnimationimage6);
        rotateAnimationimage7 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ring_icon7.startAnimation(rotateAnimationimage7);
        rotateAnimationimage8 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ring_icon8.startAnimation(rotateAnimationimage8);
        rotateAnimationimage9 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ring_icon9.startAnimation(rotateAnimationimage9);
        rotateAnimationimage10 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ring_icon10.startAnimation(rotateAnimationimage10);
        rotateAnimationimage11 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ring_icon11.startAnimation(rotateAnimationimage11);

        back = findViewById(R.id.back);
        best = findViewById(R.id.best);
        clever = findViewById(R.id.clever);
        cool = findViewById(R.id.cool);
        cute = findViewById(R.id.cute);
        fitness = findViewById(R.id.fitness);
        funny = findViewById(R.id.funny);
        life = findViewById(R.id.life);
        love = findViewById(R.id.love);
        moti = findViewById(R.id.moti);
        sad = findViewById(R.id.sad);
        selfi = findViewById(R.id.selfi);
        song = findViewById(R.id.song);

        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        native_detail = findViewById(R.id.native_detail);
        addcontain = findViewById(R.id.addcontain);

        // Called only after the ad views are looked up, because it reads native_detail, fl_shimemr
        // and addcontain.
        Mediumbanner();

        // The indexes here must match the branches of CallIntent11. For example, moti passes 8,
        // which becomes the header motivation, and selfi passes 10, which becomes selfie.
        best.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(0);
            }
        });

        clever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(1);
            }
        });

        cool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(2);
            }
        });

        cute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(3);
            }
        });

        fitness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(4);
            }
        });

        funny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(5);
            }
        });

        life.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(6);
            }
        });
        love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(7);
            }
        });
        moti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(8);
            }
        });
        sad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(9);
            }
        });
        selfi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(10);
            }
        });
        song.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowCustomAds(11);
            }
        });
        // Calls onBackPressed, so the on-screen back icon and the system back key take the same
        // path.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * The flag and the index are set before the tab opens, because the return is only seen later
     * in onRestart. The tab's toolbar uses the app's green color.
     */
    public void mShowCustomAds(int intent) {
        isFromLinkAdClick = true;
        callintent = intent;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.green));

        // isFromLinkAdClick is still true at this point, so the direct onRestart call takes the
        // same branch as a real return and navigates with the stored index.
        if (!openCustomTab(this, builder.build(), Uri.parse(Constant.getAds_AllInter(this)))) {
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
            CallIntent11(callintent);
        }
    }

    /**
     * Turns a stored index into a destination. For example, 9 opens CaptionMainActivity with the
     * header sad, and 12 opens WAStatusActivity with an empty header. Any other value starts
     * nothing.
     */
    public void CallIntent11(int intent) {
        if (intent == 0) {
            CallIntent(CaptionActivity.this, CaptionMainActivity.class, "best");
        } else if (intent == 1) {
            CallIntent(CaptionActivity.this, CaptionMainActivity.class, "clever");
        } else if (intent == 2) {
            CallIntent(CaptionActivity.this, CaptionMainActivity.class, "cool");
        } else if (intent == 3) {
            CallIntent(CaptionActivity.this, CaptionMainActivity.class, "cute");
        } else if (intent == 4) {
            CallIntent(CaptionActivity.this, CaptionMainActivity.class, "fitness");
        } else if (intent == 5) {
            CallIntent(CaptionActivity.this, CaptionMainActivity.class, "funny");
        } else if (intent == 6) {
            CallIntent(CaptionActivity.this, CaptionMainActivity.class, "life");
        } else if (intent == 7) {
            CallIntent(CaptionActivity.this, CaptionMainActivity.class, "love");
        } else if (intent == 8) {
            CallIntent(CaptionActivity.this, CaptionMainActivity.class, "motivation");
        } else if (intent == 9) {
            CallIntent(CaptionActivity.this, CaptionMainActivity.class, "sad");
        } else if (intent == 10) {
            CallIntent(CaptionActivity.this, CaptionMainActivity.class, "selfie");
        } else if (intent == 11) {
            CallIntent(CaptionActivity.this, CaptionMainActivity.class, "song");
        } else if (intent == 12) {
            CallIntent(CaptionActivity.this, WAStatusActivity.class, "");
        }

    }

    /**
     * Static, so it needs only a Context. On success it also sets the static isFromApp before it
     * returns true.
     */
    public static boolean openCustomTab(Context activity, CustomTabsIntent customTabsIntent, Uri uri) {
        try {
            // Pins the tab to the Chrome package. If no activity can handle the intent, launchUrl
            // throws and the catch block returns false, so nothing opens.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, uri);
            isFromApp = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        mShowCustomAds(12);
    }

    /**
     * Opens navactivity with pos as the header, with an AppLovin interstitial first where
     * possible. All three gates must pass: the device is online, the ad status equals "on" in any
     * case, and an interstitial ID is set. If any gate fails, it navigates at once.
     */
    private void loadInterAdmob_ID1(final Class<?> navactivity, final String pos) {
        if (Constant.isOnline(CaptionActivity.this)) {
            if (Constant.getAD_STATUS(CaptionActivity.this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinInter_ID1(CaptionActivity.this).equals("")) {

                    // A full-screen dialog that cannot be cancelled covers the screen while the ad
                    // loads. It blocks taps until ad display or a failure dismisses it.
                    Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT
                            , WindowManager.LayoutParams.MATCH_PARENT);

                    final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Constant.getAppLovinInter_ID1(CaptionActivity.this), CaptionActivity.this);
                    Log.d("ROMA", "onAdLoaded: " + Constant.getAppLovinInter_ID1(CaptionActivity.this));
                    // Each outcome reaches CallIntent once: after a shown ad is hidden, or when
                    // loading or display fails. The clicked, expanded and collapsed events do
                    // nothing.
                    interstitialAd.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd maxAd) {
                            // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
                            Log.d("ROMA", "onAdLoaded: ");
                            // The ad is shown as soon as it loads, and the loading dialog stays up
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
                            // Resets the shared click counter in StatusConstant once the ad
                            // closes, before moving on.
                            StatusConstant.btn_click = 0;
                            CallIntent(CaptionActivity.this, navactivity, pos);
                        }

                        @Override
                        public void onAdClicked(MaxAd maxAd) {

                        }

                        @Override
                        public void onAdLoadFailed(String s, MaxError maxError) {
                            Log.d("ROMA", "onAdLoadFailed: " + maxError.getCode());
                            dialog.dismiss();
                            CallIntent(CaptionActivity.this, navactivity, pos);
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                            Log.d("ROMA", "onAdDisplayFailed: " + maxError.getCode());
                            dialog.dismiss();
                            CallIntent(CaptionActivity.this, navactivity, pos);
                        }

                        @Override
                        public void onAdExpanded(MaxAd maxAd) {

                        }

                        @Override
                        public void onAdCollapsed(MaxAd maxAd) {

                        }
                    });
                    // The listener is attached before loading starts, so the load result reaches
                    // it.
                    interstitialAd.loadAd();
                } else {
                    CallIntent(CaptionActivity.this, navactivity, pos);
                }
            } else {
                CallIntent(CaptionActivity.this, navactivity, pos);
            }
        } else {
            CallIntent(CaptionActivity.this, navactivity, pos);
        }
    }

    /**
     * Puts name in the CAPTION_HEADER extra, which CaptionMainActivity uses both as its title and
     * to pick its string array. The activity starts from the given Context, not always from this
     * one.
     */
    public void CallIntent(Context main, Class<?> start, String name) {
        Intent intent = new Intent(main, start);
        intent.putExtra("CAPTION_HEADER", name);
        main.startActivity(intent);
    }

    /**
     * Loads the medium native ad into native_detail, with fl_shimemr as its placeholder, only when
     * the device is online, ads are "on" and a medium native ID is set. All three fallbacks do the
     * same thing: addcontain is reset to full width and wrap-content height and the shimmer is
     * hidden, so the ad area shrinks to its content.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(CaptionActivity.this)) {
            if (Constant.getAD_STATUS(CaptionActivity.this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinNativeMedium_ID1(CaptionActivity.this).equalsIgnoreCase("")) {
                    Constant.MediumNative(CaptionActivity.this, native_detail, fl_shimemr);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(params);
                    fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
            fl_shimemr.setVisibility(View.GONE);
        }
    }
}
