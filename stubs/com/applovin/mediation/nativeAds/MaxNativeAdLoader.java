// Stand-in for AppLovin MAX's native ad loader (the SDK is not served here): every load ends in
// onNativeAdLoadFailed with no fill, so the ad slot keeps its placeholder hidden and empty.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNativeAdLoadFailed(adUnitId, MaxError.NO_FILL_ERROR);
        });
    }

    /** No ad was ever handed out, so there is nothing to free. */
    public void destroy(MaxAd ad) {
    }
}
