package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvifen.statussaver.latestversion.ads.Constant;

/**
 * Analytics events and the ad switches that the Kotlin screens read. The switches are the Remote
 * Config values stored through {@link Constant}.
 */
public final class AnalyticsHelper {
    /**
     * 1 while the user is sent out of the app on purpose (to WhatsApp, a settings screen): the
     * app-open ad is not shown when the app comes back.
     */
    public static int adState;

    /** The native ad of the language screen; cleared before each show so that a new one loads. */
    public static MaxAd nativeAd;

    private AnalyticsHelper() {
    }

    public static void logEvent(Context context, String event, String param, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(param, value);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    public static boolean isAdsEnabled(Context context) {
        return Constant.isOnline(context) && Constant.getAD_STATUS(context).equals("on");
    }

    public static String getNativeAdStatus(Context context) {
        return Constant.getis_Native(context);
    }

    public static String getAppOpenStatus(Context context) {
        return Constant.getAppopen_Visibility(context);
    }

    /** Loads the big native ad into nativeDetail; the shimmer hides once the load ends. */
    public static void showNativeAd(Activity activity, FrameLayout nativeDetail, FrameLayout shimmer, RelativeLayout container) {
        Constant.bignative(activity, nativeDetail, shimmer);
    }
}
