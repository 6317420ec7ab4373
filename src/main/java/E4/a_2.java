package E4;

import ads.AppOpenAdManager;

/** Nothing waits for the app-open ad shown on a return to the app. */
public class a_2 implements AppOpenAdManager.OnShowAdCompleteListener {
    @Override
    public void onShowAdComplete() {
    }
}
