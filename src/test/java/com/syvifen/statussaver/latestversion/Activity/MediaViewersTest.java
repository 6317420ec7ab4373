/*
 * Drives the image, video and saved-file viewers under Robolectric against real files on the
 * emulated external storage. Each test writes small files into the status folder or the save
 * folder, starts a viewer with an intent carrying a list of file URIs or paths and a "position"
 * extra, then taps the viewer's buttons and checks the intents it starts, the files it writes or
 * deletes, and the toast it shows. The order of assertions matters: getNextStartedActivity removes
 * the intent it returns, so each share or forward click is matched by exactly one sentStream call,
 * with peekNextStartedActivity used first when the same intent must be inspected twice.
 */
package com.syvifen.statussaver.latestversion.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.syvifen.statussaver.latestversion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MediaViewersTest {
    // per test: each test has its own external storage
    private final File statuses = new File(Environment.getExternalStorageDirectory(),
            "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    /**
     * Public Downloads folder under "GB Version/Whatsapp": download clicks are expected to copy
     * into it, and the saved-viewer test seeds its own files here.
     */
    private final File saved = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS), "GB Version/Whatsapp");

    /**
     * Creates the folder if needed and writes the file name's own bytes as its content, so a later
     * byte comparison against "a.jpg".getBytes() proves the copy came from this exact file; an
     * existing file of that name is overwritten.
     */
    private static File file(File folder, String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    /**
     * setup() runs the activity through create, start and resume; the 100 ms of idle main-looper
     * time then lets posted work such as the pager's page selection and video start run before any
     * assertion.
     */
    private static <T extends Activity> T start(Class<T> screen, String extra, ArrayList<String> items, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putStringArrayListExtra(extra, items).putExtra("position", position);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /**
     * Consumes the next started intent; when the viewer wraps its send in a chooser, the real
     * ACTION_SEND intent is taken from EXTRA_INTENT so share and forward are checked the same way
     * whether or not a chooser is used.
     */
    private static Uri sentStream(Activity activity, String type) {
        Intent sent = shadowOf(activity).getNextStartedActivity();
        if (Intent.ACTION_CHOOSER.equals(sent.getAction())) sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(type, sent.getType());
        return sent.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void imageViewerSwipesSharesForwardsAndSavesTheShownImage() throws Exception {
        // The viewer opens at position 1 (b.jpg) and is then moved to 0, so every later action
        // landing on a.jpg proves the buttons follow the current page rather than the starting
        // position.
        File a = file(statuses, "a.jpg"), b = file(statuses, "b.jpg");
        Image_View_Activity viewer = start(Image_View_Activity.class, "IMAGE_LIST", new ArrayList<>(Arrays.asList(
                Uri.fromFile(a).toString(), Uri.fromFile(b).toString())), 1);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        viewer.viewPager.setCurrentItem(0);

        viewer.findViewById(R.id.llShare).performClick();
        assertEquals(Uri.fromFile(a), sentStream(viewer, "image/*"));
        // Forward is checked twice from one click: peek reads the target package without removing
        // the intent, then sentStream consumes that same intent to check its type and stream.
        viewer.findViewById(R.id.llForward).performClick();
        assertEquals("com.whatsapp", shadowOf(viewer).peekNextStartedActivity().getPackage());
        assertEquals(Uri.fromFile(a), sentStream(viewer, "image/*"));

        // The saved copy keeps the name "a.jpg" and its bytes must equal the source's, which
        // file() made equal to "a.jpg".
        viewer.findViewById(R.id.llDownload).performClick();
        assertArrayEquals("a.jpg".getBytes(), Files.readAllBytes(new File(saved, "a.jpg").toPath()));
        assertEquals(viewer.getString(R.string.status_saved), ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.Back).performClick();
        assertTrue(viewer.isFinishing());
    }

    /**
     * Pages are matched by the URI suffix because the pager's child order need not follow adapter
     * positions; the cast assumes each page's first child is the VideoView, and a path with no
     * built page fails the test.
     */
    private static VideoView videoOf(ViewPager pager, String path) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            VideoView video = (VideoView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            if (shadowOf(video).getVideoURIString().endsWith(path)) return video;
        }
        throw new AssertionError("no page for " + path);
    }

    @Test
    public void videoViewerPlaysTheShownPageAndSavesIt() throws Exception {
        File a = file(statuses, "a.mp4"), b = file(statuses, "b.mp4");
        Video_View_Activity viewer = start(Video_View_Activity.class, "VIDEO_LIST", new ArrayList<>(Arrays.asList(
                Uri.fromFile(a).toString(), Uri.fromFile(b).toString())), 1);
        // Only the page shown at start (position 1, b.mp4) may be playing; the neighbouring page
        // is built but must not be in START.
        assertEquals(ShadowVideoView.START, shadowOf(videoOf(viewer.viewPager, "b.mp4")).getCurrentVideoState());
        assertFalse(shadowOf(videoOf(viewer.viewPager, "a.mp4")).getCurrentVideoState() == ShadowVideoView.START);

        // After switching to page 0 and idling, playback moves over: a.mp4 starts and b.mp4 is
        // paused, not left running.
        viewer.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ShadowVideoView.START, shadowOf(videoOf(viewer.viewPager, "a.mp4")).getCurrentVideoState());
        assertEquals(ShadowVideoView.PAUSE, shadowOf(videoOf(viewer.viewPager, "b.mp4")).getCurrentVideoState());

        viewer.findViewById(R.id.share_btn).performClick();
        assertEquals(Uri.fromFile(a), sentStream(viewer, "video/*"));
        viewer.findViewById(R.id.forward_btn).performClick();
        assertEquals("com.whatsapp", shadowOf(viewer).peekNextStartedActivity().getPackage());
        // Only the copy's existence is checked here, unlike the byte comparison in the image test.
        viewer.findViewById(R.id.download_btn).performClick();
        assertTrue(new File(saved, "a.mp4").exists());
        viewer.findViewById(R.id.back_btn).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void savedViewerForwardsSharesAndDeletesTheShownFile() throws Exception {
        // Saved files live directly in the save folder and are passed as plain paths, not URIs.
        File photo = file(saved, "x.jpg"), clip = file(saved, "y.mp4");
        Saved_View_Activity viewer = start(Saved_View_Activity.class, "SAVED_LIST", new ArrayList<>(Arrays.asList(
                photo.getPath(), clip.getPath())), 0);

        viewer.findViewById(R.id.ForwardIds).performClick();
        assertFalse(viewer.isFinishing());
        assertEquals("com.whatsapp", shadowOf(viewer).peekNextStartedActivity().getPackage());
        assertEquals(Uri.fromFile(photo), sentStream(viewer, "image/*"));

        // Delete removes the file from disk, drops its path from savedList and shrinks the adapter
        // from 2 to 1; the idle lets the posted list update run first.
        viewer.findViewById(R.id.DeleteIds).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(photo.exists());
        assertEquals(Arrays.asList(clip.getPath()), viewer.savedList);
        assertEquals(1, viewer.pagerAdapter.getCount());
        viewer.findViewById(R.id.ShareIds).performClick();
        assertEquals(Uri.fromFile(clip), sentStream(viewer, "video/*"));
    }
}
