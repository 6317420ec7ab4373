/*
 * Sets up process-wide services at startup and shows an app open ad when the app returns to the
 * foreground. onCreate initialises Firebase, the RxJava error handler, the ad manager and Remote
 * Config, and registers this object both for activity callbacks and as a process lifecycle
 * observer. onActivityStarted records the most recently started activity in currentActivity, which
 * onMoveToForeground reads to decide whether to show the loaded ad or load a new one.
 */
package com.syvifen.statussaver.latestversion;

import callbacks.RemoteConfigFetchListener;

import callbacks.AppOpenAdLoadRunnable;

import ads.AppOpenAdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.syvifen.statussaver.latestversion.Activity.Permission_New_Activity;
import com.syvifen.statussaver.latestversion.Activity.SplashScreen_Activity;
import com.syvifen.statussaver.latestversion.StatusDownloader.ErrorLogConsumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import common.AppOpenAdCallback;

import io.reactivex.plugins.RxJavaPlugins;

import analytics.AnalyticsHelper;

public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static FirebaseRemoteConfig firebaseInstance;
    public static MutableLiveData<Boolean> appLifecycleOwner;
    public AppOpenAdManager adManager;
    public Activity currentActivity;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.e("QWEEE", "onActivityCreated: ---------");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Log.e("QWEEE", "onActivityDestroyed: ---------");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Log.e("QWEEE", "onActivityPaused: ---------");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.e("QWEEE", "RESUMEEE: ---------" + activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.e("QWEEE", "onActivitySaveInstanceState: ---------");

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.e("QWEEE", "started: ---------");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.e("QWEEE", "onActivityStopped: ---------");
    }

    @Override
    public final void onCreate() {
        super.onCreate();


        FirebaseApp.initializeApp(this);
        // Installs a global RxJava handler so errors that no subscriber receives go to
        // ErrorLogConsumer instead of the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(ErrorLogConsumer.INSTANCE);


        FirebaseAnalytics.getInstance(this);
        getApplicationContext();

        // Both registrations are needed: the activity callbacks keep currentActivity up to date,
        // and the process lifecycle delivers ON_START to onMoveToForeground when the app comes to
        // the foreground.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        AppOpenAdManager manager = new AppOpenAdManager();
        this.adManager = manager;
        // A fresh manager holds no ad and has both flags false. Until an ad is stored in
        // appOpenAd, onMoveToForeground calls loadAd instead of showing one.
        manager.appOpenAd = null;
        this.adManager.isLoadingAd = false;
        this.adManager.isShowingAd = false;


        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new AppOpenAdLoadRunnable(this));


        firebaseInstance = FirebaseRemoteConfig.getInstance();


        appLifecycleOwner = new MutableLiveData<>();

        // A minimum fetch interval of zero lets every fetchAndActivate call go to the server
        // instead of being served from cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();

        // Apply the fetch settings to the remote config instance
        firebaseInstance.setConfigSettingsAsync(configSettings);

        firebaseInstance.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener(this));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Activity activity = this.currentActivity;
        // ProcessLifecycleOwner sends ON_START when the first activity starts after the app was in
        // the background, so currentActivity is the activity being shown. The splash and
        // permission screens, and adState 1, skip the ad.
        if (!(activity instanceof SplashScreen_Activity) && AnalyticsHelper.adState != 1 && !(activity instanceof Permission_New_Activity)) {
            Log.d("ORANGEE", "NO===========" + AnalyticsHelper.getAppOpenStatus(this));
            if (AnalyticsHelper.adState == 1) {
                Log.d("ORANGEE", "retuen===========");
                return;
            }
            if (AnalyticsHelper.getAppOpenStatus(this).equalsIgnoreCase("on")) {
                Log.d("ORANGEE", "ONNNNNNN===========");
                AppOpenAdManager manager = this.adManager;
                AppOpenAdManager.OnShowAdCompleteListener listener = () -> { };

                if (!manager.isShowingAd) {
                    AppOpenAd ad = manager.appOpenAd;
                    if (ad != null) {
                        ad.setFullScreenContentCallback(new AppOpenAdCallback(manager, listener, activity));
                        // isShowingAd is set before show, so another foreground event while the ad
                        // is on screen does not reach show a second time.
                        manager.isShowingAd = true;
                        ad.show(activity);
                    } else {
                        Log.d("NEMYYYY44", "The app open ad is not ready yet.");
                        // With no ad ready, nothing is shown this time; loadAd fetches one for a
                        // later foreground event.
                        manager.loadAd(activity);
                        return;
                    }
                }
                return;
            }
            return;
        }
        Log.d("ORANGEE", "YES");
        Log.d("ORANGEE", "#####----------");
    }
}
