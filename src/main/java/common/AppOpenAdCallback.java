package common;

import android.app.Activity;

import ads.AppOpenAdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Once a shown app-open ad is gone, frees it, tells the listener and loads the next one. */
public class AppOpenAdCallback extends FullScreenContentCallback {
    private final AppOpenAdManager manager;
    private final AppOpenAdManager.OnShowAdCompleteListener listener;
    private final Activity activity;

    public AppOpenAdCallback(AppOpenAdManager manager, AppOpenAdManager.OnShowAdCompleteListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        done();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        done();
    }

    private void done() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }
}
