/*
 * Runs the story screens of both services against a local HTTP story server under Robolectric, and
 * every test runs once for the Instagram activity and once for the Facebook one. Before each test,
 * an accounts file and per-user story files are written into a fresh temporary folder. A server is
 * then started on that folder, and its base URL is stored in the app's preferences under the
 * service's folder name plus "_url". Sign-in opens LoginActivity and sends the form post over
 * HttpURLConnection. The returned cookie is handed to CookieManager, as a WebView submit would do.
 * The tests then check the login banner, the user list, a user's story list and the downloaded
 * file.
 */
package com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.syvifen.statussaver.latestversion.Await;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Activity.FBStatusActivity;
import com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Activity.InstagramStatusActivity;
import com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Activity.LoginActivity;
import com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Activity.StoryStatusActivity;
import com.syvifen.statussaver.latestversion.databinding.ActivityStorystatusBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;

import storyserver.StoryServer;

/** Instagram and Facebook run the same flow against the services' stand-in on 127.0.0.1. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class StoryStatusActivityTest {
    /**
     * The name pattern "{1}" labels each run with the folder string, so a failing run shows as
     * Insta or Facebook rather than an index.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static Collection<Object[]> services() {
        // Each row is (activity class, folder). The folder string serves as the preferences key
        // prefix, the "folder" extra given to LoginActivity and the subfolder a download lands in.
        return Arrays.asList(new Object[][]{
                {InstagramStatusActivity.class, "Insta"}, {FBStatusActivity.class, "Facebook"}});
    }

    /**
     * A new root is made for each test and deleted afterwards, so story files and the accounts
     * file never carry over between tests or parameters.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Class<? extends StoryStatusActivity> screen;
    private final String folder;
    private final Context context = RuntimeEnvironment.getApplication();
    private StoryServer server;

    public StoryStatusActivityTest(Class<? extends StoryStatusActivity> screen, String folder) {
        this.screen = screen;
        this.folder = folder;
    }

    @Before
    public void startService() throws IOException {
        File data = tmp.getRoot();
        // One user:password line. The sign-in post below sends the same pair, and only the first
        // user has an account.
        Files.write(new File(data, "accounts").toPath(), "ann:secret\n".getBytes());
        // One story for the first user, plus an image and a video for the second. The user list
        // therefore expects two names, and the second user's story list expects two rows with the
        // .mp4 last.
        write(data, "ann/1.jpg", "ann's story");
        write(data, "bob/a.jpg", "bob's picture");
        write(data, "bob/b.mp4", "bob's video");
        // The URL is always read back through url() rather than built by hand, since port 0 leaves
        // the choice of port to the system.
        server = new StoryServer(0, data);
        // commit() writes synchronously, so the URL is stored before any activity under test is
        // built. apply() could still be pending at that point.
        context.getSharedPreferences(StoryStatusActivity.PREFS, 0).edit().putString(folder + "_url", server.url()).commit();
    }

    @After
    public void stopService() {
        // Each test has its own server, and stopping it here keeps its port and threads from
        // outliving the test.
        server.stop();
    }

    private static void write(File dir, String name, String text) throws IOException {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes());
    }

    /** The login page as the WebView shows it; the user's form post makes the service set its cookie. */
    private void signIn(Intent intent) throws IOException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        WebView web = login.findViewById(R.id.webView);
        // Proves the login page URL is the stored base plus "/login", so the stored URL, not a
        // hard-coded host, reached the WebView.
        assertEquals(server.url() + "/login", shadowOf(web).getLastLoadedUrl());

        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "/login").openConnection();
        // With redirects off, the 302 and its Set-Cookie header are seen directly instead of the
        // page it points to.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write("username=ann&password=secret".getBytes());
        assertEquals(302, post.getResponseCode());
        // Stores the session cookie for the server URL, where the story screen finds it as if the
        // WebView had submitted the form itself.
        CookieManager.getInstance().setCookie(server.url(), post.getHeaderField("Set-Cookie"));
        // The Robolectric WebView loads nothing, so the page-finished callback is fired by hand
        // with the post-login URL. The activity must finish in response.
        shadowOf(web).getWebViewClient().onPageFinished(web, server.url() + "/home");
        assertTrue(login.isFinishing());
    }

    private ActivityStorystatusBinding signedInScreen() throws IOException {
        signIn(new Intent(context, LoginActivity.class).putExtra("folder", folder));
        ActivityStorystatusBinding b = binding(Robolectric.buildActivity(screen).setup());
        // The user list fills in the background. Waiting for both users keeps later item lookups
        // from racing the load.
        Await.until(() -> Await.count(b.RVUserList) == 2);
        return b;
    }

    private static ActivityStorystatusBinding binding(ActivityController<? extends StoryStatusActivity> c) {
        // The data-binding root is the first child of android.R.id.content, so the binding is
        // looked up from that view rather than kept from inflation.
        return DataBindingUtil.getBinding(((ViewGroup) c.get().findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void signedOutOffersTheLoginPageWhoseSessionCookieSignsIn() throws IOException {
        ActivityController<? extends StoryStatusActivity> c = Robolectric.buildActivity(screen).setup();
        ActivityStorystatusBinding b = binding(c);
        // No cookie exists yet, so the login banner must show.
        assertEquals(View.VISIBLE, b.login.getVisibility());

        b.tvLogin.performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        signIn(next);

        // Pausing and resuming re-runs the resume path without recreating the activity. The same
        // binding therefore reflects the new signed-in state.
        c.pause().resume();
        assertEquals(View.GONE, b.login.getVisibility());
        assertTrue(b.SwitchLogin.isChecked());
    }

    @Test
    public void signedInListsTheUsersWithStories() throws IOException {
        ActivityStorystatusBinding b = signedInScreen();
        assertEquals("ann", ((TextView) Await.item(b.RVUserList, 0).findViewById(R.id.user_name)).getText().toString());
        assertEquals("bob", ((TextView) Await.item(b.RVUserList, 1).findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void aUserTapListsThatUsersStories() throws IOException {
        ActivityStorystatusBinding b = signedInScreen();
        Await.item(b.RVUserList, 1).performClick();
        Await.until(() -> Await.count(b.RVStories) == 2);
        // The play icon is hidden on the .jpg row and shown on the .mp4 row, which also pins their
        // order as image first and video second.
        assertEquals(View.GONE, Await.item(b.RVStories, 0).findViewById(R.id.im_vpPlay).getVisibility());
        assertEquals(View.VISIBLE, Await.item(b.RVStories, 1).findViewById(R.id.im_vpPlay).getVisibility());
    }

    @Test
    public void downloadSavesTheStoryWhereMyDownloadsTabLooks() throws IOException {
        ActivityStorystatusBinding b = signedInScreen();
        Await.item(b.RVUserList, 1).performClick();
        Await.until(() -> Await.count(b.RVStories) == 2);
        // Tapping rel_delete on the video row is what starts the download checked below.
        Await.item(b.RVStories, 1).findViewById(R.id.rel_delete).performClick();

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "GB Version/" + folder + "/b.mp4");
        // The download runs in the background: wait first for the file to exist, then for its full
        // length, so a partly written file is never read.
        Await.until(saved::exists);
        Await.until(() -> saved.length() == "bob's video".length());
        assertArrayEquals("bob's video".getBytes(), Files.readAllBytes(saved.toPath()));
    }

}
