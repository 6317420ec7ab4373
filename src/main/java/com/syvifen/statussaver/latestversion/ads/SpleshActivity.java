/*
 * Shows a full-screen splash that copies ad settings from Firebase Remote Config into Constant,
 * starts MediaObserverService, and sends a one-time install report to a counter endpoint. Three
 * seconds after creation it opens the configured ad link in a custom tab. The static
 * isFromLinkAdClick flag is set before the tab opens, so onRestart can recognise the return and
 * continue through gotoHome to AppPermissionActivity. The remote fetch and the three-second timer
 * run independently, so mShowCustomAds reads whatever link Constant holds when the timer fires.
 */
package com.syvifen.statussaver.latestversion.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.syvifen.statussaver.latestversion.MediaObserverService;
import com.syvifen.statussaver.latestversion.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public class SpleshActivity extends AppCompatActivity {

    /**
     * Handle to the private "MyPrefs" file, which stores the FIRST_APP flag that gates the install
     * report.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    public static final String MyPREFERENCES = "MyPrefs";

    /**
     * Filled from FIRST_APP in onCreate; a missing key reads as true, so a fresh install counts as
     * a first launch.
     */
    boolean isFirstTime = true;
    /**
     * Static and shared by every instance of this class. They are separate from StartActivity's
     * fields of the same names. isFromLinkAdClick is set by mShowCustomAds and cleared by
     * onRestart; isFromApp becomes true when the tab launches or when the user returns from it.
     */
    public static boolean isFromLinkAdClick = false, isFromApp = false;
    private static SpleshActivity mInstance;

    /**
     * Assigned in getFirebaseData; GetfireAdsData runs only after a successful fetch, so it is
     * non-null there.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Starts the asynchronous remote fetch first; its result arrives later on the main thread
        // through the activity-scoped listener.
        getFirebaseData();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        mInstance = SpleshActivity.this;

        // Starting a service can throw, for example IllegalStateException when background starts
        // are refused; the exception is swallowed so the splash continues without the service.
        try {
            startService(new Intent(this, MediaObserverService.class));
        } catch (RuntimeException e) {
        }

        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        isFirstTime = sharedPreferences.getBoolean("FIRST_APP", true);

        // The flag is written with commit right after the request is queued, not after it
        // succeeds, so the counter is requested at most once per install even if the request
        // fails.
        if (isFirstTime) {
            downloadcounter();
            editor.putBoolean("FIRST_APP", false);
            editor.commit();
        }


        // The Handler binds to the main thread's looper here, so mShowCustomAds runs on the UI
        // thread 3000 ms after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mShowCustomAds();
            }
        }, 3000);


    }

    /**
     * The flag is set before launching so onRestart can recognise the return from the tab. If the
     * launch fails, the splash goes on at once.
     */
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

        // Only a restart armed by mShowCustomAds moves on; any other return to this activity does
        // nothing. Clearing the flag before gotoHome keeps a later restart from navigating a
        // second time.
        if (isFromLinkAdClick) {
            isFromLinkAdClick = false;
            isFromApp = true;
            gotoHome();
        }
    }

    /**
     * Forces Chrome. Without it, launchUrl throws, false is returned and isFromApp stays
     * unchanged.
     */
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
     * Loads an AppLovin MAX interstitial for the splash unit ID and shows it as soon as it loads.
     * Each ending callback (hidden, load failed, display failed) calls gotoHome, so the user moves
     * on whether or not an ad appears.
     */
    private void loadInterAdmob_ID1() {
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Constant.getAppLovinSpleshInter_ID1(SpleshActivity.this), SpleshActivity.this);
        Log.d("InterAd", "onAdLoaded: " + Constant.getAppLovinSpleshInter_ID1(SpleshActivity.this));
        interstitialAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d("InterAd", "onAdLoaded: ");
                // Shows the ad as soon as it loads, with no separate check of readiness.
                interstitialAd.showAd();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.d("InterAd", "onAdDisplayed: ");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.d("InterAd", "onAdHidden: ");

                gotoHome();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d("InterAd", "onAdLoadFailed: " + error.getCode());

                gotoHome();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.d("InterAd", "onAdDisplayFailed: " + error.getCode());

                gotoHome();
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }
        });
        interstitialAd.loadAd();
    }


    /**
     * CLEAR_TOP with NEW_TASK starts the permission screen and drops activities above it. finish
     * removes the splash, so Back cannot return to it.
     */
    private void gotoHome() {
        Intent intent = new Intent(this, AppPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Returns true when the package manager knows the given package name; NameNotFoundException
     * yields false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Sends a form POST with one field, packagename, to the counter script under
     * StatusConstant.HOST_URL1. The response is only logged and errors are ignored. Each call
     * builds its own RequestQueue.
     */
    public void downloadcounter() {

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST,
                StatusConstant.HOST_URL1 + "updatedownloadcount.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("DownloadCount", response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // Volley form-encodes this map as the POST body.
                Map<String, String> params = new HashMap<>();
                //Adding parameters to request
                params.put("packagename", getPackageName());

                //returning parameter
                return params;
            }
        };

        //Creating a Request Queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        //Adding request to the queue
        requestQueue.add(stringRequest);
    }



    /**
     * A minimum fetch interval of 0 makes each fetchAndActivate go to the server instead of
     * reusing cached values. Any exception thrown while setting up the fetch skips the timer path
     * and calls gotoHome at once.
     */
    public void getFirebaseData() {
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0)
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(SpleshActivity.this, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            // A fetch can succeed with no changed values; updated is then false,
                            // but all keys are still copied. On failure, Constant keeps whatever
                            // it held before.
                            if (task.isSuccessful()) {
                                boolean updated = task.getResult();
                                GetfireAdsData();

                            } else {
                                Log.d("PANNN", "Fetch failed: ");
                            }
                        }
                    });
        } catch (Exception e) {
            gotoHome();
        }

    }

    /**
     * Copies each remote key into Constant. Remote Config returns an empty string for a key that
     * has no value.
     */
    public void GetfireAdsData() {

        Constant.setAD_STATUS(SpleshActivity.this, mFirebaseRemoteConfig.getString("Ads_Status"));
        String Ads_AllClick = mFirebaseRemoteConfig.getString("Ads_AllClick");
        // Only a non-empty value replaces the stored click count; for example "3" stores 3.
        if (!Ads_AllClick.equalsIgnoreCase("")) {
            Constant.setButton_click_no(SpleshActivity.this, Integer.parseInt(Ads_AllClick));
        }

        Constant.set_privacy_policy(SpleshActivity.this, mFirebaseRemoteConfig.getString("Privacy_Policy"));

        Constant.setIs_Rating(SpleshActivity.this, mFirebaseRemoteConfig.getString("Is_Rating"));
        Constant.setis_lang(SpleshActivity.this, mFirebaseRemoteConfig.getString("Is_Lang"));
        Constant.setis_exitads(SpleshActivity.this, mFirebaseRemoteConfig.getString("Is_Exitads"));

        Constant.set_aa_is_dual(SpleshActivity.this, mFirebaseRemoteConfig.getString("Is_Dual"));
        Constant.setis_Status(SpleshActivity.this, mFirebaseRemoteConfig.getString("Is_Status"));

        // This key supplies the link that mShowCustomAds opens here and in StartActivity.
        Constant.setAds_AllInter(SpleshActivity.this, mFirebaseRemoteConfig.getString("Ads_AllInter"));

        Constant.setAppLovinInter_ID1(SpleshActivity.this, mFirebaseRemoteConfig.getString("Ads1_AppLovin_Inter"));
        Constant.setAppLovinStartInter_ID1(SpleshActivity.this, mFirebaseRemoteConfig.getString("Ads1_AppLovin_StartInter"));
        Constant.setAppLovinSpleshInter_ID1(SpleshActivity.this, mFirebaseRemoteConfig.getString("Ads1_AppLovin_SpleshInter"));
        Constant.setAppLovinBanner_ID1(SpleshActivity.this, mFirebaseRemoteConfig.getString("Ads1_AppLovin_Banner"));
        Constant.setAppLovinNativeBig_ID1(SpleshActivity.this, mFirebaseRemoteConfig.getString("Ads1_AppLovin_NativeBig"));
        Constant.setAppLovinNativeMedium_ID1(SpleshActivity.this, mFirebaseRemoteConfig.getString("Ads1_AppLovin_NativeMedium"));
        Constant.setAppLovinLangNativeBig_ID1(SpleshActivity.this, mFirebaseRemoteConfig.getString("AppLovinLangNativeBig"));
        Constant.setLangNative_ID1(SpleshActivity.this, mFirebaseRemoteConfig.getString("Ads1_LangNative"));

    }
}
