/*
 * Runs as a foreground service that watches two fixed .Statuses folders with FolderObserver
 * instances. onCreate creates the notification channel, posts the ongoing notification through
 * startForeground, then calls monitorFolder for both paths. onStartCommand calls it again for any
 * path whose observer field is still null, and onDestroy stops and clears both observers before
 * leaving the foreground state. The two observer fields are the shared state that decides whether
 * a folder still needs watching.
 */
package com.syvifen.statussaver.latestversion;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import common.FolderObserver;

import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity;

import analytics.AnalyticsHelper;

import java.io.File;
import java.util.HashMap;

public final class MediaObserverService extends Service {
    public final HashMap observerMap = new HashMap();
    /**
     * Set by monitorFolder only when the folder existed. Null means this folder is not being
     * watched, and onStartCommand uses that to retry.
     */
    public FolderObserver whatsAppObserver;
    public FolderObserver businessObserver;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Registers the channel that the notification built in onCreate posts to, so it must run
     * before that notification is shown. Registering the same id again does not add a second
     * channel.
     */
    public final void createNotificationChannel() {
        Log.d("MEDIAWATCH", "Creating notification channel");
        NotificationChannel channel = new NotificationChannel(
                "media_status_channel",
                "Media Status Channel",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setDescription("Channel for media status notifications");

        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(channel);
            Log.d("MEDIAWATCH", "Notification channel created");
        } else {
            Log.d("MEDIAWATCH", "Failed to create notification channel, NotificationManager is null");
        }
    }

    public final void monitorFolder(String path) {
        File folder = new File(path);
        boolean exists = folder.exists();
        Log.d("MEDIAWATCH", "monitorFolder: Checking existence of folder: " + path + " | Exists: " + exists);

        // When the folder is absent, no observer is made and no field is set, so the matching
        // field stays null and a later onStartCommand tries again.
        if (exists) {
            Log.d("MEDIAWATCH", "monitorFolder: Folder exists. Starting FileObserver for: " + path);
            FolderObserver observer = new FolderObserver(this, path, path);
            observer.startWatching();
            Log.d("MEDIAWATCH", "monitorFolder: FileObserver startWatching() successfully called for: " + path);

            // The path must match one of the two constants exactly, trailing slash included. Any
            // other path gets an observer that is started but kept in no field, so onDestroy does
            // not stop it.
            if (path.equals("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/")) {
                Log.d("MEDIAWATCH", "monitorFolder: Assigned observer to observerWhatsApp");
                this.whatsAppObserver = observer;
            } else if (path.equals("/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/")) {
                Log.d("MEDIAWATCH", "monitorFolder: Assigned observer to observerBusiness");
                this.businessObserver = observer;
            }
        } else {
            Log.e("MEDIAWATCH", "monitorFolder: Folder does not exist. Observation skipped: " + path);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Log.d("MEDIAWATCH", "onBind: Service lifecycle onBind called with intent: " + intent);
        // Returning null means no client can bind; the service is only started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("MEDIAWATCH", "onCreate: Service lifecycle started. isRunning set to true");
        try {
            Log.d("MEDIAWATCH", "onCreate: Creating and displaying foreground service notification");
            createNotificationChannel();

            Intent intent = new Intent(getApplicationContext(), HomeMainActivity.class);
            PendingIntent pendingIntent;
            // From API 31 a PendingIntent must state its mutability. With FLAG_UPDATE_CURRENT an
            // existing intent with request code 0 has its extras replaced.
            if (Build.VERSION.SDK_INT >= 31) {
                AnalyticsHelper.logEvent(this, "Notification_Click", "NotificationScreen", "Notification");
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                AnalyticsHelper.logEvent(this, "Notification_Click", "NotificationScreen", "Notification");
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "media_status_channel");
            builder.setContentTitle("Alert New Status");
            builder.setContentText("You'll receive alerts when someone posts a new status.");
            builder.setSmallIcon(R.drawable.img);
            builder.setContentIntent(pendingIntent);
            builder.setPriority(NotificationCompat.PRIORITY_LOW);

            Notification notification = builder.build();

            // Monitoring starts only after startForeground returns. If anything above throws, the
            // catch skips both monitorFolder calls and the observer fields stay null, leaving
            // onStartCommand to start them.
            Log.d("MEDIAWATCH", "onCreate: Calling startForeground with notification ID: 1337");
            // Android 14+ requires type
            if (Build.VERSION.SDK_INT >= 34) {
                startForeground(1337, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            } else {
                startForeground(1337, notification);
            }
            Log.d("MEDIAWATCH", "onCreate: startForeground successful. Initializing observer...");

            Log.d("MEDIAWATCH", "startObserver: Initiating WhatsApp and Business WhatsApp folder monitoring. Extra: null");
            monitorFolder("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
            monitorFolder("/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/");
        } catch (Exception e) {
            Log.e("MEDIAWATCH", "onCreate: Exception occurred: " + e.getMessage(), e);
        }
    }

    @Override
    public final void onDestroy() {
        Log.d("MEDIAWATCH", "onDestroy: Service lifecycle onDestroy called. Setting isRunning = false");
        try {
            // Each field is checked because a folder that was missing never got an observer.
            // Stopping before nulling ends the watch that the field holds.
            if (this.whatsAppObserver != null) {
                Log.d("MEDIAWATCH", "onDestroy: Stopping observerWhatsApp...");
                this.whatsAppObserver.stopWatching();
                this.whatsAppObserver = null;
                Log.d("MEDIAWATCH", "onDestroy: observerWhatsApp stopped and cleared.");
            }
            if (this.businessObserver != null) {
                Log.d("MEDIAWATCH", "onDestroy: Stopping observerBusiness...");
                this.businessObserver.stopWatching();
                this.businessObserver = null;
                Log.d("MEDIAWATCH", "onDestroy: observerBusiness stopped and cleared.");
            }
        } catch (Exception e) {
            Log.e("MEDIAWATCH", "onDestroy: Error stopping observers: " + e.getMessage(), e);
        }

        // Kept in its own try so that a failure while stopping observers still lets the foreground
        // state be removed and super.onDestroy run.
        try {
            Log.d("MEDIAWATCH", "onDestroy: Removing service from foreground state...");
            // STOP_FOREGROUND_REMOVE removes the ongoing notification together with the
            // foreground state.
            stopForeground(STOP_FOREGROUND_REMOVE);
            Log.d("MEDIAWATCH", "onDestroy: Foreground state removed successfully.");
        } catch (Exception e) {
            Log.e("MEDIAWATCH", "onDestroy: stopForeground failed: " + e.getMessage(), e);
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("MEDIAWATCH",
                "onStartCommand: Service lifecycle onStartCommand called. Intent: " + intent + " | Flags: " + flags + " | Start ID: " + startId);

        // onStartCommand runs after onCreate on each start request. It fills in an observer only
        // for a folder that was missing or failed earlier, and starts no duplicate watch on one
        // already held.
        if (this.whatsAppObserver == null) {
            Log.d("MEDIAWATCH", "onStartCommand: observerWhatsApp is null. Initializing WhatsApp observer.");
            monitorFolder("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
        } else {
            Log.d("MEDIAWATCH", "onStartCommand: observerWhatsApp is already running.");
        }
        if (this.businessObserver == null) {
            Log.d("MEDIAWATCH", "onStartCommand: observerBusiness is null. Initializing Business WhatsApp observer.");
            monitorFolder("/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/");
        } else {
            Log.d("MEDIAWATCH", "onStartCommand: observerBusiness is already running.");
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent; this method only logs the intent, so null is
        // handled.
        return START_STICKY;
    }
}
