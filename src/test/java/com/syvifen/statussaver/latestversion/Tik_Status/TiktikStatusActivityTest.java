/*
 * Checks the video browser against files written below external storage: Camera holds two .mp4
 * files and Movies one .mkv. Pictures holds only a .jpg, and the other two .mp4 files sit in a
 * hidden folder and under Android/data. The expected two folders show that only the first two are
 * listed. Back from the video list returns to the folders, and a second back starts
 * StatusActivity.
 */
package com.syvifen.statussaver.latestversion.Tik_Status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.Await;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.StatusDownloader.StatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TiktikStatusActivityTest {
    private TiktikStatusActivity activity;
    private RecyclerView folders;
    private RecyclerView videos;

    private static void write(String name, String text) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes());
    }

    @Before
    public void deviceWithVideos() throws IOException {
        write("DCIM/Camera/a.mp4", "video a");
        write("DCIM/Camera/b.mp4", "video b");
        write("Movies/c.mkv", "video c");
        write("Pictures/p.jpg", "not a video");
        write(".hidden/h.mp4", "hidden");
        write("Android/data/app/v.mp4", "an app's own");
        // The activity is built after the files exist, so its scan sees all of them.
        activity = Robolectric.buildActivity(TiktikStatusActivity.class).setup().get();
        folders = activity.findViewById(R.id.rv_folders);
        videos = activity.findViewById(R.id.rv_videos);
        Await.until(() -> Await.count(folders) >= 0);
    }

    private String folderName(int position) {
        return ((TextView) Await.item(folders, position).findViewById(R.id.folder_name)).getText().toString();
    }

    @Test
    public void listsTheVideoFoldersThenAFoldersVideosAndBackLeavesForTheStatusScreen() {
        // Only Camera and Movies count: Pictures has no video, and the hidden and Android/data
        // files are left out.
        assertEquals(2, Await.count(folders));
        assertEquals("Camera", folderName(0));
        assertEquals("Movies", folderName(1));

        Await.item(folders, 0).performClick();
        assertEquals(View.VISIBLE, videos.getVisibility());
        // Camera holds a.mp4 and b.mp4.
        assertEquals(2, Await.count(videos));

        // The first back only swaps the video list for the folder list; the second leaves the
        // screen.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, folders.getVisibility());
        activity.onBackPressed();
        assertEquals(StatusActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadSavesTheVideoWhereMyDownloadsTrendingTabLooks() throws IOException {
        // Folder 1 is Movies, so video 0 is c.mkv, which must be saved with its .mkv name kept.
        Await.item(folders, 1).performClick();
        Await.item(videos, 0).findViewById(R.id.tv_download).performClick();

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "GB Version/Trending/c.mkv");
        // The copy runs in the background, so wait until all seven bytes are there before reading.
        Await.until(() -> saved.length() == "video c".length());
        assertArrayEquals("video c".getBytes(), Files.readAllBytes(saved.toPath()));
    }
}
