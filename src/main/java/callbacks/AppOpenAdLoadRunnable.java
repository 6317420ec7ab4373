package callbacks;

import com.syvifen.statussaver.latestversion.MyApplication;

/** Posted once the application is created: asks for the first app-open ad. */
public class AppOpenAdLoadRunnable implements Runnable {
    private final MyApplication application;

    public AppOpenAdLoadRunnable(MyApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        application.adManager.loadAd(application);
    }
}
