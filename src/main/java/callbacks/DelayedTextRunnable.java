/*
 * Shows one step of the splash's loading text. The step picks a string from TEXTS, which is looked
 * up when the runnable runs, and the splash animates that string in with the given animation.
 */
package callbacks;

import android.view.animation.Animation;

import com.syvifen.statussaver.latestversion.Activity.SplashScreen_Activity;
import com.syvifen.statussaver.latestversion.R;

/** Shows the splash's next "getting ready" text: step 0, 1 or 2. */
public class DelayedTextRunnable implements Runnable {
    private static final int[] TEXTS = {R.string.loading_statuses, R.string.preparing_tools, R.string.almost_done};

    private final SplashScreen_Activity activity;
    private final Animation animation;
    private final int step;

    public DelayedTextRunnable(SplashScreen_Activity activity, Animation animation, int step) {
        this.activity = activity;
        this.animation = animation;
        this.step = step;
    }

    @Override
    public void run() {
        // step indexes TEXTS directly, so only 0, 1 and 2 are valid.
        activity.animateText(animation, activity.getString(TEXTS[step]));
    }
}
