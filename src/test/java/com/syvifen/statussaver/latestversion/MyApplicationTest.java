package com.syvifen.statussaver.latestversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.syvifen.statussaver.latestversion.Activity.Permission_New_Activity;
import com.syvifen.statussaver.latestversion.Activity.SplashScreen_Activity;
import com.syvifen.statussaver.latestversion.ads.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import analytics.AnalyticsHelper;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Before
    @After
    public void clearFlag() {
        AnalyticsHelper.adState = 0;
    }

    /**
     * The app comes back to the foreground with the given screen on top (ProcessLifecycleOwner's
     * ON_START, which is one singleton for every test's application, so it is called directly);
     * returns how many checks so far asked for an ad.
     */
    private static int foregroundWith(Class<? extends android.app.Activity> screen) {
        Robolectric.buildActivity(screen).setup();
        ((MyApplication) RuntimeEnvironment.getApplication()).onMoveToForeground();
        return (int) ShadowLog.getLogsForTag("NEMYYYY44").stream().count();
    }

    @Test
    public void anRxErrorWithNoMessageIsLoggedByItsType() {
        ShadowLog.clear();
        io.reactivex.plugins.RxJavaPlugins.onError(new NullPointerException());
        assertEquals("java.lang.NullPointerException", ShadowLog.getLogsForTag("").get(0).msg);
    }

    @Test
    public void eachReturnToTheAppRunsTheAppOpenCheckButNotOnSplashPermissionOrFlag() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper(); // the Remote Config values are stored first
        Constant.setAppopen_Visibility(app, "on");

        int asked = foregroundWith(Extra_Login_Activity.class);
        assertEquals(1, asked);
        assertNull("the stand-in never fills an ad", app.adManager.appOpenAd);

        assertEquals(asked, foregroundWith(SplashScreen_Activity.class));
        assertEquals(asked, foregroundWith(Permission_New_Activity.class));
        AnalyticsHelper.adState = 1;
        assertEquals(asked, foregroundWith(Extra_Login_Activity.class));
    }
}
