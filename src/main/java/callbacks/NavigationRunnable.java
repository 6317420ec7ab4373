package callbacks;

import com.syvifen.statussaver.latestversion.Activity.SplashScreen_Activity;

/** Runs the splash's delayed step to the next screen, unless the splash has gone to the background. */
public class NavigationRunnable implements Runnable {
    private final SplashScreen_Activity activity;

    public NavigationRunnable(SplashScreen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isPaused()) activity.navigateNext();
    }
}
