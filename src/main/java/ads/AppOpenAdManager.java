package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.syvifen.statussaver.latestversion.ads.Constant;

/** Loads and holds one app-open ad; the unit id is the one Remote Config stores through Constant. */
public class AppOpenAdManager {
    /** Told when a shown ad is gone, so the caller can go on. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;

    public void loadAd(Context context) {
        if (isLoadingAd || appOpenAd != null) return;
        isLoadingAd = true;
        AppOpenAd.load(context, Constant.getAppopen_SPLESHID1(context), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        isLoadingAd = false;
                    }
                });
    }
}
