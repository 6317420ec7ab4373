package A6;

import com.syvifen.statussaver.latestversion.MyApplication;

/** Posted once the application is created: asks for the first app-open ad. */
public class c_2 implements Runnable {
    private final MyApplication application;

    public c_2(MyApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        application.adManager.loadAd(application);
    }
}
