/*
 * Checks the home tiles and settings screens. Tiles that navigate first open the ad link published
 * through Flow, and the next screen is read after returning from it, so the link must be published
 * before the tap. The status downloader tile is shown only when Constant's is_Status value is
 * "true". The language screen stores the chosen code where both Constant.get_lang and
 * util.AppUtils.getLanguage read it.
 */
package com.syvifen.statussaver.latestversion;

import static com.syvifen.statussaver.latestversion.Flow.assertStarts;
import static com.syvifen.statussaver.latestversion.Flow.tapThroughAdLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.syvifen.statussaver.latestversion.Activity.Privacy_Policy_Activity;
import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity;
import com.syvifen.statussaver.latestversion.MainHome.WAStatusActivity;
import com.syvifen.statussaver.latestversion.Setting.SettingMainActivity;
import com.syvifen.statussaver.latestversion.StatusDownloader.StatusActivity;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.ads.LanguageActivity;
import com.syvifen.statussaver.latestversion.ads.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home screen's tiles, and settings. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void statusDownloaderTileShowsOnlyWhenRemoteConfigSaysSoAndOpensTheDownloader() {
        // An empty value hides the downloader tile; a second activity is built after switching to
        // "true" because visibility is set when the screen starts.
        Constant.setis_Status(app, "");
        HomeMainActivity hidden = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        assertEquals(View.GONE, hidden.findViewById(R.id.statusdownloader).getVisibility());

        Constant.setis_Status(app, "true");
        Flow.publishAdLink(hidden);
        ActivityController<HomeMainActivity> home = Robolectric.buildActivity(HomeMainActivity.class).setup();
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.statusdownloader).getVisibility());
        // tapThroughAdLink checks the ad-link intent, cycles pause, stop and restart, and returns
        // the screen started afterwards.
        assertStarts(StatusActivity.class, tapThroughAdLink(home, R.id.statusdownloader));
    }

    @Test
    public void whatsAppToolsTileOpensTheToolsAndBackGoesToStart() {
        ActivityController<HomeMainActivity> home = Robolectric.buildActivity(HomeMainActivity.class).setup();
        Flow.publishAdLink(home.get());
        assertStarts(WAStatusActivity.class, tapThroughAdLink(home, R.id.wastatus));
        // Back from home starts StartActivity rather than simply finishing.
        home.get().onBackPressed();
        assertStarts(StartActivity.class, shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void settingsOpenLanguageAndPrivacyPolicyAndTheLanguageScreenStoresTheChoice() {
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // Settings opens directly with no ad-link hop, so the next started intent is the settings
        // screen.
        home.findViewById(R.id.setting).performClick();
        assertStarts(SettingMainActivity.class, shadowOf(home).getNextStartedActivity());

        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        settings.findViewById(R.id.rl_language).performClick();
        assertStarts(LanguageActivity.class, shadowOf(settings).getNextStartedActivity());
        settings.findViewById(R.id.rl_privacy).performClick();
        assertStarts(Privacy_Policy_Activity.class, shadowOf(settings).getNextStartedActivity());
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // German is picked and confirmed; done restarts at StartActivity and stores "de".
        language.findViewById(R.id.rlGerman).performClick();
        language.findViewById(R.id.iv_done).performClick();
        assertStarts(StartActivity.class, shadowOf(language).getNextStartedActivity());
        assertEquals("de", Constant.get_lang(app));
        assertEquals("the Kotlin screens read the same setting", "de", util.AppUtils.getLanguage(app));
        // Back from the language screen starts the home screen.
        language.findViewById(R.id.back).performClick();
        assertStarts(HomeMainActivity.class, shadowOf(language).getNextStartedActivity());
    }
}
