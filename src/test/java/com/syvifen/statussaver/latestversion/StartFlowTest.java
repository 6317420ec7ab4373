/*
 * Walks the first-run path from the launcher splash to home, one test per screen, building each
 * screen with Robolectric. The splash test publishes remote values through a properties file named
 * by a system property, which is cleared after each test. It also records the download-count POST
 * with a local HTTP server that queues every request. The Flow helpers stand in for the ad-link
 * hop: tapThroughAdLink and backFromAdLink go through the link, and tapWithNoBrowser goes straight
 * on. Stored values set through Constant (guide done, language wanted, language chosen) decide
 * which screen each step leads to.
 */
package com.syvifen.statussaver.latestversion;

import static com.syvifen.statussaver.latestversion.Flow.assertStarts;
import static com.syvifen.statussaver.latestversion.Flow.tapThroughAdLink;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;
import com.syvifen.statussaver.latestversion.Hint.Hint1_Activity;
import com.syvifen.statussaver.latestversion.Hint.Hint2_Activity;
import com.syvifen.statussaver.latestversion.Hint.Hint3_Activity;
import com.syvifen.statussaver.latestversion.Hint.Hint4_Activity;
import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity;
import com.syvifen.statussaver.latestversion.ads.AppPermissionActivity;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.ads.OneTimeLangActivity;
import com.syvifen.statussaver.latestversion.ads.RateDialog;
import com.syvifen.statussaver.latestversion.ads.SpleshActivity;
import com.syvifen.statussaver.latestversion.ads.StartActivity;
import com.syvifen.statussaver.latestversion.ads.StatusConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Launcher to home: splash, permission screen, the four guides, first-run language, start screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Every test reads and writes the stored values through this application context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void unpublish() {
        // Only the splash test sets this property, and clearing it keeps later tests from reading
        // its remote values.
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY);
    }

    @Test
    public void splashStoresRemoteValuesCountsTheFirstRunOnceStartsTheServiceAndGoesOnAfterTheAdLink() throws Exception {
        File config = File.createTempFile("remote", ".properties");
        // Three remote keys are published. Ads_AllInter carries the ad link that the later hops
        // are expected to open.
        Files.write(config.toPath(), ("Is_Status=true\nIs_Lang=true\nAds_AllInter=" + Flow.AD_LINK + "\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, config.getPath());
        BlockingQueue<String> posts = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back when the host URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // Each request is queued as "method URI body" so one string can be matched against
                // the expected POST.
                posts.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // A static field, so it is set before the splash is built and keeps this value for the
        // rest of the run.
        StatusConstant.HOST_URL1 = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            ActivityController<SpleshActivity> splash = Robolectric.buildActivity(SpleshActivity.class).setup();
            // Runs the queued work from the remote fetch so the values are stored before they are
            // asserted.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("true", Constant.getis_Status(app));
            assertEquals("true", Constant.getis_lang(app));
            assertEquals(Flow.AD_LINK, Constant.getAds_AllInter(app));
            // The POST may arrive from another thread, so the test waits up to 20 seconds for it.
            String post = posts.poll(20, TimeUnit.SECONDS);
            assertTrue(post, post.startsWith("POST /updatedownloadcount.php packagename=com.syvifen.statussaver.latestversion"));
            assertStarts(MediaObserverService.class, shadowOf(app).getNextStartedService());

            // Moving the main clock 3 seconds on runs the splash's delayed step that opens the ad
            // link.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertStarts(AppPermissionActivity.class, Flow.backFromAdLink(splash));
            // The splash finishes itself once it moves on.
            assertTrue(splash.get().isFinishing());

            // a second launch counts nothing; with no browser to take the link it goes straight on
            shadowOf(app).checkActivities(true);
            SpleshActivity again = Robolectric.buildActivity(SpleshActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // No POST within 2 seconds means the first-run count is sent only once.
            assertNull(posts.poll(2, TimeUnit.SECONDS));
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertStarts(AppPermissionActivity.class, shadowOf(again).getNextStartedActivity());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void permissionScreenAsksForTheMediaAndOnceGrantedOpensTheFirstGuide() {
        AppPermissionActivity activity = Robolectric.buildActivity(AppPermissionActivity.class).setup().get();
        activity.findViewById(R.id.btn_done).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both media permissions are asked for in one request, images first.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, request.requestedPermissions);

        shadowOf(app).grantPermissions(request.requestedPermissions);
        // 0 is PERMISSION_GRANTED for both entries.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertStarts(Hint1_Activity.class, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void denyingTheMediaKeepsTheAppsData() {
        AppPermissionActivity activity = Robolectric.buildActivity(AppPermissionActivity.class).setup().get();
        activity.findViewById(R.id.btn_done).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED for both entries.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertFalse(shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
    }

    @Test
    public void withTheMediaGrantedThePermissionScreenSkipsWhatTheUserHasAlreadyDone() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Constant.setguide(app, true);
        Constant.setis_lang(app, "true");
        // Guide done and language wanted but not yet chosen, so the screen moves straight on to
        // the language screen.
        assertStarts(OneTimeLangActivity.class, shadowOf(Robolectric.buildActivity(AppPermissionActivity.class).setup().get()).getNextStartedActivity());
        Constant.setis_lang(app, "false");
        // With language turned off, the next screen is the start screen.
        assertStarts(StartActivity.class, shadowOf(Robolectric.buildActivity(AppPermissionActivity.class).setup().get()).getNextStartedActivity());
        Constant.setis_lang(app, "true");
        Constant.setlangdone(app, true);
        // Language wanted but already chosen also skips to the start screen.
        assertStarts(StartActivity.class, shadowOf(Robolectric.buildActivity(AppPermissionActivity.class).setup().get()).getNextStartedActivity());
    }

    @Test
    public void theFourGuidesLeadOnePageAfterTheOtherAndTheLastToTheFirstRunLanguageScreen() {
        // Published once before the loop, so every guide's tap goes through the ad link.
        Flow.publishAdLink(Robolectric.buildActivity(Hint1_Activity.class).get());
        // Language wanted, so the fourth guide's next screen is the language screen, the last
        // entry in pages.
        Constant.setis_lang(app, "true");
        Class<?>[] pages = {Hint1_Activity.class, Hint2_Activity.class, Hint3_Activity.class, Hint4_Activity.class, OneTimeLangActivity.class};
        // pages has five entries, so i runs 0 to 3 and page i must lead to page i+1.
        for (int i = 0; i < 4; i++) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends android.app.Activity> page = Robolectric.buildActivity((Class<? extends android.app.Activity>) pages[i]).setup();
            assertStarts(pages[i + 1], tapThroughAdLink(page, R.id.guide1));
        }
        // Going through the guides stores the guide as done.
        assertTrue(Constant.getguide(app));
        // with no browser to take the link, each guide goes straight on
        for (int i = 0; i < 4; i++) {
            // asSubclass gives a checked cast, unlike the unchecked cast in the first loop.
            assertStarts(pages[i + 1], Flow.tapWithNoBrowser(Robolectric.buildActivity(pages[i].asSubclass(android.app.Activity.class)).setup().get(), R.id.guide1));
        }
    }

    @Test
    public void firstRunLanguageScreenOffersNineLanguagesAndDoneStoresTheChoiceAndOpensStart() {
        ActivityController<OneTimeLangActivity> controller = Robolectric.buildActivity(OneTimeLangActivity.class).setup();
        OneTimeLangActivity activity = controller.get();
        Flow.publishAdLink(activity);
        activity.findViewById(R.id.iv_unselectdone).performClick();
        // Done with no language chosen only shows this toast.
        assertEquals("Please select any one language.", ShadowToast.getTextOfLatestToast());

        // rows and codes are parallel, nine each: tapping rows[i] must set lang to codes[i].
        int[] rows = {R.id.rlEnglish, R.id.rlHindi, R.id.rlPortugal, R.id.rlFrance, R.id.rlSPanish, R.id.rlarebic, R.id.rlGerman, R.id.rlItalian, R.id.rlTurkish};
        String[] codes = {"en", "hi", "pt", "fr", "es", "ar", "de", "it", "tr"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(codes[i], activity.lang);
        }
        // France is tapped again last, so "fr" is the choice that done must store.
        activity.findViewById(R.id.rlFrance).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_done).getVisibility());

        Intent start = tapThroughAdLink(controller, R.id.iv_done);
        assertStarts(StartActivity.class, start);
        assertEquals("fr", Constant.get_lang(app));
        assertTrue(Constant.getlangdone(app));
        // the choice shows on the next screen
        StartActivity screen = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        // The start screen's label comes out in French, so the stored choice takes effect on the
        // next screen.
        assertEquals("Démarrer", ((TextView) ((ViewGroup) screen.findViewById(R.id.start)).getChildAt(0)).getText().toString());
    }

    @Test
    public void startOpensHomeAndBackShowsTheRateDialogThenTheExitSheet() {
        // Rating, ads, exit ads and a native id are stored before the screen is built, so back
        // shows both dialogs in order.
        Constant.setIs_Rating(app, "true");
        Constant.setAD_STATUS(app, "on");
        Constant.setis_exitads(app, "true");
        Constant.setAppLovinNativeBig_ID1(app, "native-id");
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        Flow.publishAdLink(activity);
        assertStarts(HomeMainActivity.class, tapThroughAdLink(controller, R.id.start));

        activity.onBackPressed();
        // The first back press shows the rate dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);

        activity.onBackPressed();
        // The second back press shows the exit sheet.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.yes_button).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        // Yes sends the user to the home screen, stops the service, and finishes the start screen.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertStarts(MediaObserverService.class, shadowOf(app).getNextStoppedService());
        assertTrue(activity.isFinishing());
        // A freshly built start screen with no browser goes straight to home.
        assertStarts(HomeMainActivity.class, Flow.tapWithNoBrowser(Robolectric.buildActivity(StartActivity.class).setup().get(), R.id.start));
    }
}
