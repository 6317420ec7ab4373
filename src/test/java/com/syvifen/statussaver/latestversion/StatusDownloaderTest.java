/*
 * Tests the WhatsApp and Business status screens under Robolectric, using files written below the
 * emulated external storage at the two BuildConfig folders. The first folder gets one image, one
 * video and a .nomedia marker. The second gets one image and two videos, so each list count below
 * pins which files are shown. The main screen's tiles are tapped through the Flow helpers and must
 * start the right status activity. The remaining tests open an image to save and share it, and
 * open a video to check the list and position handed to the video viewer.
 */
package com.syvifen.statussaver.latestversion;

import static com.syvifen.statussaver.latestversion.Flow.assertStarts;
import static com.syvifen.statussaver.latestversion.Flow.tapThroughAdLink;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvifen.statussaver.latestversion.Activity.Video_View_Activity;
import com.syvifen.statussaver.latestversion.StatusDownloader.StatusActivity;
import com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp.BusinessWAStatusActivty;
import com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp.BussinessWaImageFragment;
import com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp.BussinessWaVideoFragment;
import com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp.ShowWAStatusActivity;
import com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp.WAStatusActivty;
import com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp.WaImageFragment;
import com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp.WaVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The status downloader: WhatsApp and Business statuses, an image's save and share, a video's viewer. */
@RunWith(RobolectricTestRunner.class)
public class StatusDownloaderTest {
    /**
     * Kept so later tests can compare the viewer's extras and the saved copy's bytes with the
     * original image.
     */
    private File image;
    private File video;

    @Before
    public void statuses() throws Exception {
        // BuildConfig.url is joined to the storage path by string concatenation, so it must begin
        // with a path separator for these folders to land under it.
        File ext = Environment.getExternalStorageDirectory();
        image = status(new File(ext + BuildConfig.url), "a.jpg");
        video = status(new File(ext + BuildConfig.url), "b.mp4");
        // The first folder's lists expect one image and one video, so this marker file must be
        // counted in neither tab.
        status(new File(ext + BuildConfig.url), ".nomedia");
        // Second folder: c.jpg alone in the image tab, d.mp4 and e.mp4 in the video tab, matching
        // the 1 and 2 asserted in the business test.
        status(new File(ext + BuildConfig.url_second), "c.jpg");
        status(new File(ext + BuildConfig.url_second), "d.mp4");
        status(new File(ext + BuildConfig.url_second), "e.mp4");
    }

    private static File status(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        // Each file holds "status " plus its own name, so a byte comparison proves the right file
        // was copied rather than any status.
        Files.write(file.toPath(), ("status " + name).getBytes());
        return file;
    }

    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> tab, int listId) {
        // Draining the main looper lets pending fragment transactions and posted list loads finish
        // before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // isInstance also matches subclasses, and the first matching fragment wins.
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(listId);
            }
        }
        // Reaching here means no fragment of the tab's class is attached, which fails the test
        // with the class name.
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    @Test
    public void whatsAppTileListsItsImagesAndVideosInTwoTabs() {
        ActivityController<StatusActivity> downloader = Robolectric.buildActivity(StatusActivity.class).setup();
        Flow.publishAdLink(downloader.get());
        // The tile must open WAStatusActivty both when tapped through the ad link and when no
        // browser can handle it.
        assertStarts(WAStatusActivty.class, tapThroughAdLink(downloader, R.id.whtsapp));
        assertStarts(WAStatusActivty.class, Flow.tapWithNoBrowser(downloader.get(), R.id.whtsapp));

        WAStatusActivty statuses = Robolectric.buildActivity(WAStatusActivty.class).setup().get();
        // Two pages: one tab for images and one for videos.
        assertEquals(2, ((ViewPager) statuses.findViewById(R.id.viewpager)).getAdapter().getCount());
        // a.jpg is the single image and b.mp4 the single video; .nomedia shows in neither.
        assertEquals(1, list(statuses, WaImageFragment.class, R.id.recycler_view).getAdapter().getItemCount());
        assertEquals(1, list(statuses, WaVideoFragment.class, R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void businessTileListsTheBusinessStatuses() {
        ActivityController<StatusActivity> downloader = Robolectric.buildActivity(StatusActivity.class).setup();
        Flow.publishAdLink(downloader.get());
        assertStarts(BusinessWAStatusActivty.class, tapThroughAdLink(downloader, R.id.bussinesswa));

        BusinessWAStatusActivty statuses = Robolectric.buildActivity(BusinessWAStatusActivty.class).setup().get();
        assertEquals(1, list(statuses, BussinessWaImageFragment.class, R.id.recycler_view).getAdapter().getItemCount());
        assertEquals(2, list(statuses, BussinessWaVideoFragment.class, R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void anImageOpensSavesIntoMyDownloadsFolderAndShares() throws Exception {
        WAStatusActivty statuses = Robolectric.buildActivity(WAStatusActivty.class).setup().get();
        Flow.tapRow(list(statuses, WaImageFragment.class, R.id.recycler_view), 0, 0);
        Intent open = shadowOf(statuses).getNextStartedActivity();
        assertStarts(ShowWAStatusActivity.class, open);
        // The viewer receives the image as a file URI string in the "ImageDataFile" extra.
        assertEquals(Uri.fromFile(image).toString(), open.getStringExtra("ImageDataFile"));

        ShowWAStatusActivity shown = Robolectric.buildActivity(ShowWAStatusActivity.class, open).setup().get();
        assertEquals("a.jpg", ((TextView) shown.findViewById(R.id.txt_name)).getText().toString());
        // Tapping imDelete in this viewer is what saves the copy into the downloads folder checked
        // below.
        shown.findViewById(R.id.imDelete).performClick();
        // the folder My downloads' Whatsapp tab lists
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GB Version/Whatsapp/a.jpg");
        // Polls up to 100 times every 50 ms, about 5 seconds, until the media scanner has recorded
        // the saved path. The bytes are compared only after the copy is complete.
        for (int i = 0; i < 100 && !ShadowMediaScannerConnection.getSavedPaths().contains(saved.toString()); i++) {
            Thread.sleep(50);
        }
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(saved.toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.toString()));

        shown.findViewById(R.id.imShare).performClick();
        // Share wraps its ACTION_SEND in a chooser, so the send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(shown).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
        shown.findViewById(R.id.imWhatsappShare).performClick();
        Intent whatsapp = shadowOf(shown).getNextStartedActivity();
        // The WhatsApp button targets the com.whatsapp package directly, with the same file URI as
        // the stream.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(Uri.fromFile(image), whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aVideoOpensTheVideoViewerWithTheListAndItsPosition() {
        BusinessWAStatusActivty statuses = Robolectric.buildActivity(BusinessWAStatusActivty.class).setup().get();
        RecyclerView videos = list(statuses, BussinessWaVideoFragment.class, R.id.recycler_view);
        Flow.tapRow(videos, 1, 0);
        Intent open = shadowOf(statuses).getNextStartedActivity();
        assertStarts(Video_View_Activity.class, open);
        ArrayList<String> shown = new ArrayList<>();
        // The fragment's static list is read after the tap and turned into strings, because the
        // viewer's extra is an ArrayList of strings.
        for (Uri uri : BussinessWaVideoFragment.statusObjectsList1) {
            shown.add(uri.toString());
        }
        assertEquals(shown, open.getStringArrayListExtra("VIDEO_LIST"));
        // The default -1 tells a missing extra apart from a real position 0.
        assertEquals(1, open.getIntExtra("position", -1));
    }
}
