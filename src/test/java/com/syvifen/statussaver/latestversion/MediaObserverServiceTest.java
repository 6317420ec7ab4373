/*
 * Covers the status-watching service. The first test only creates the service and inspects the
 * foreground notification recorded during creation: its title, channel and the screen its tap
 * opens. The second test builds a folder observer bound to that service for a status folder path
 * and calls its event handler by hand. This checks that a hidden file posts nothing and a new
 * image posts the alert, read from the notification manager under the observer's fixed
 * notification id.
 */
package com.syvifen.statussaver.latestversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.FileObserver;

import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import common.FolderObserver;

/** The status service: its foreground notification, and the alert when a status folder gets a new file. */
@RunWith(RobolectricTestRunner.class)
public class MediaObserverServiceTest {

    @Test
    public void serviceRunsInTheForegroundWithItsNotificationThatOpensHome() {
        // create() alone is enough, so the foreground notification must be posted from onCreate
        // with no start command.
        MediaObserverService service = Robolectric.buildService(MediaObserverService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Alert New Status", shadowOf(notification).getContentTitle().toString());
        assertEquals("media_status_channel", notification.getChannelId());
        assertEquals(HomeMainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aNewFileInAWatchedFolderPostsTheNewStatusAlertButHiddenFilesDoNot() {
        MediaObserverService service = Robolectric.buildService(MediaObserverService.class).create().get();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        // The observer is never started; events are fed straight into onEvent, so no real folder
        // is watched.
        FolderObserver observer = new FolderObserver(service, "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/", "WhatsApp");

        // A dot-leading file name arriving by CREATE must leave the alert id empty.
        observer.onEvent(FileObserver.CREATE, ".nomedia");
        assertNull(notifications.getNotification(FolderObserver.NEW_STATUS_NOTIFICATION_ID));
        // MOVED_TO also counts as a new file, so files moved into the folder alert just like
        // created ones.
        observer.onEvent(FileObserver.MOVED_TO, "status.jpg");
        Notification alert = notifications.getNotification(FolderObserver.NEW_STATUS_NOTIFICATION_ID);
        assertEquals(service.getString(R.string.new_status_title), shadowOf(alert).getContentTitle().toString());
    }
}
