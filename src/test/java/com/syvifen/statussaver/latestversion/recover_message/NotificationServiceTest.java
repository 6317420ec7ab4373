/*
 * Feeds three notifications straight to NotificationService and reads back what its own
 * DatabaseHelper stored. WhatsApp goes under the "WA_" tag and Business (w4b) under "BW_", while
 * the third app must store nothing. Storage runs in coroutines on IO workers, so the test first
 * waits for the two expected rows and then for the workers to go quiet. Any row from the third app
 * would have landed by then and show in the total count.
 */
package com.syvifen.statussaver.latestversion.recover_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import com.syvifen.statussaver.latestversion.Await;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    /**
     * Posts on channel "chat" with id 1, no tag and uid and pid 0. The post time becomes the
     * notification's time, and the large icon is set only when one is given.
     */
    private static StatusBarNotification post(String pkg, String title, String text, long time, Bitmap icon) {
        Notification.Builder builder = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle(title).setContentText(text).setSmallIcon(android.R.drawable.sym_def_app_icon);
        if (icon != null) builder.setLargeIcon(icon);
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, builder.build(),
                Process.myUserHandle(), null, time);
    }

    /** The listener's coroutines run on Dispatchers.IO: wait until its workers have all gone idle. */
    private static void awaitIoIdle() throws InterruptedException {
        // Needs three 30 ms checks in a row with no runnable worker, at least about 90 ms. A busy
        // check resets the count to 0, and there is no upper bound.
        for (int calm = 0; calm < 3; ) {
            Thread.sleep(30);
            // Kotlin coroutines name their shared Default and IO pool threads
            // DefaultDispatcher-worker-N, so this prefix finds them.
            boolean busy = Thread.getAllStackTraces().keySet().stream().anyMatch(t ->
                    t.getName().startsWith("DefaultDispatcher-worker") && t.getState() == Thread.State.RUNNABLE);
            calm = busy ? 0 : calm + 1;
        }
    }

    @Test
    public void whatsappAndBusinessMessagesAreStoredUnderTheirTagsAndOtherAppsAreNot() throws Exception {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // An 8×8 bitmap is the WhatsApp sender's large icon, expected to be written out as a file.
        Bitmap face = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        service.onNotificationPosted(post("com.whatsapp", "Asha", "see you at 6", 1000L, face));
        service.onNotificationPosted(post("com.whatsapp.w4b", "Shop", "order shipped", 2000L, null));
        service.onNotificationPosted(post("org.telegram.messenger", "Ravi", "hello", 3000L, null));
        // The service's own helper: a second one could race it to create the table.
        DatabaseHelper db = service.databaseHelper;
        // Three posts but a target of two: the wait ends once both expected rows are there, and
        // the idle wait after it covers the third.
        Await.until(() -> db.getAllMessages("WA_", null).size() + db.getAllMessages("BW_", null).size() == 2);
        awaitIoIdle();

        List<ChatMessage> wa = db.getAllMessages("WA_", null);
        assertEquals(1, wa.size());
        assertEquals("Asha", wa.get(0).getSender());
        assertEquals("see you at 6", wa.get(0).getMessage());
        assertEquals(1000L, wa.get(0).getTime());
        // The stored icon is a URI string of a file that must be non-empty.
        assertTrue(new File(Uri.parse(wa.get(0).getProfileIcon()).getPath()).length() > 0);

        List<ChatMessage> bw = db.getAllMessages("BW_", null);
        assertEquals(1, bw.size());
        assertEquals("order shipped", bw.get(0).getMessage());
        // No large icon was posted, so no icon path is stored.
        assertNull(bw.get(0).getProfileIcon());
        // Exactly two rows in the whole messages table, so the third app's message was not stored
        // under any tag.
        assertEquals(2, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "messages"));
        db.close();
    }
}
