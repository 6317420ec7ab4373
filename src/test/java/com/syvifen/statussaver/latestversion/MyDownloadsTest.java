/*
 * Covers the saved-files screen across its four tabs. Setup writes six small files into four
 * subfolders of a root folder under public Downloads, so the first tab holds three files and every
 * other tab holds one. Each test builds the screen, and shownList runs the main looper's queued
 * work before reading the current tab's list. The second test opens every file of the first tab,
 * routes it to the image or video screen by extension, and checks that share sends that same file.
 */
package com.syvifen.statussaver.latestversion;

import static com.syvifen.statussaver.latestversion.Flow.assertStarts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.Creation.MyStatusActivity;
import com.syvifen.statussaver.latestversion.StatusDownloader.StatusActivity;
import com.syvifen.statussaver.latestversion.Creation.MyStatusVideoPlayerActivity;
import com.syvifen.statussaver.latestversion.Creation.ShowImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** My downloads: the four tabs list what was saved; a file opens in the image or video screen and shares. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadsTest {
    /**
     * The subfolder names in setup are the ones the four tabs are expected to read.
     */
    private final File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GB Version");

    @Before
    public void saved() throws Exception {
        // The Whatsapp folder gets three files, including w with no extension, so the first tab
        // expects 3. Every other folder gets one file. Each file's bytes are just its own name.
        String[][] files = {{"Whatsapp", "w.jpg"}, {"Whatsapp", "w.mp4"}, {"Whatsapp", "w"}, {"Insta", "i.jpg"}, {"Facebook", "f.mp4"}, {"Trending", "t.jpg"}};
        for (String[] file : files) {
            File dir = new File(root, file[0]);
            dir.mkdirs();
            // Files.write replaces any file left from an earlier run, so the counts below stay
            // fixed.
            Files.write(new File(dir, file[1]).toPath(), file[1].getBytes());
        }
    }

    private static RecyclerView shownList(MyStatusActivity activity) {
        // The list is filled by queued work, so counting before idling could see an empty adapter.
        shadowOf(Looper.getMainLooper()).idle();
        // The list is looked up inside the container, so after a tab tap it reads the newly shown
        // tab's list.
        return activity.findViewById(R.id.container).findViewById(R.id.rv);
    }

    @Test
    public void theFourTabsListTheirSavedFiles() {
        MyStatusActivity activity = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
        // 3 is w.jpg, w.mp4 and w from the first folder.
        assertEquals(3, shownList(activity).getAdapter().getItemCount());
        int[] tabs = {R.id.insta, R.id.fb, R.id.trending};
        for (int tab : tabs) {
            activity.findViewById(tab).performClick();
            assertEquals(1, shownList(activity).getAdapter().getItemCount());
        }
        // The back button goes through the no-browser path and is expected to land on the status
        // screen.
        assertStarts(StatusActivity.class, Flow.tapWithNoBrowser(activity, R.id.back));
    }

    @Test
    public void aSavedImageOrExtensionlessFileOpensInTheImageScreenAndAVideoInThePlayerAllShare() {
        MyStatusActivity activity = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
        RecyclerView list = shownList(activity);
        // Row order is not fixed, so each row's screen is chosen from its path rather than from
        // its index.
        for (int i = 0; i < 3; i++) {
            Flow.tapRow(list, i, R.id.rl_main);
            Intent open = shadowOf(activity).getNextStartedActivity();
            String path = open.getStringExtra("PathVideo");
            // Only ".mp4" counts as video. Both ".jpg" and the extensionless w must open the image
            // screen.
            boolean video = path.endsWith(".mp4");
            assertStarts(video ? MyStatusVideoPlayerActivity.class : ShowImageActivity.class, open);

            android.app.Activity screen = video
                    ? Robolectric.buildActivity(MyStatusVideoPlayerActivity.class, open).setup().get()
                    : Robolectric.buildActivity(ShowImageActivity.class, open).setup().get();
            screen.findViewById(R.id.share).performClick();
            Intent send = shadowOf(screen).getNextStartedActivity();
            // Share may start the send intent directly or wrap it in a chooser, so it is unwrapped
            // only in the second case.
            if (Intent.ACTION_CHOOSER.equals(send.getAction())) {
                send = send.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            // The shared stream must be the file Uri of the exact path that was opened.
            assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }
}
