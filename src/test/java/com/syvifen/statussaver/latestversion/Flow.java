package com.syvifen.statussaver.latestversion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.ads.Constant;

import org.robolectric.android.controller.ActivityController;

/** What the start-flow tests share: the ad-link hop the hubs take before they navigate. */
final class Flow {
    static final String AD_LINK = "https://ads.example/offer";

    private Flow() {
    }

    /** Publishes the ad link, as the splash does from Remote Config. */
    static void publishAdLink(Activity activity) {
        Constant.setAds_AllInter(activity, AD_LINK);
    }

    /**
     * Taps the view, checks that the ad link opens in a Chrome custom tab, comes back from it
     * (onRestart) and returns the screen the app starts then.
     */
    static Intent tapThroughAdLink(ActivityController<? extends Activity> controller, int viewId) {
        Activity activity = controller.get();
        activity.findViewById(viewId).performClick();
        return backFromAdLink(controller);
    }

    static Intent backFromAdLink(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse(Constant.getAds_AllInter(activity)), tab.getData());
        assertEquals("com.android.chrome", tab.getPackage());
        controller.pause().stop().restart();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the view on a device with no browser to take the ad link and returns the screen started then. */
    static Intent tapWithNoBrowser(Activity activity, int viewId) {
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarts(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Lays the list out and taps its row (the row's view with the given id, or 0 for the whole row). */
    static void tapRow(RecyclerView list, int position, int viewId) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }
}
