/*
 * Listens for posted notifications and hands each non-null one, together with this service, to a
 * ProcessNotificationCoroutine launched on the IO dispatcher, keeping that work off the main
 * thread. getImageUriFromBitmap writes a bitmap as a JPEG under files/profile_images and returns a
 * file Uri for it.
 */
package com.syvifen.statussaver.latestversion.recover_message;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class NotificationService extends NotificationListenerService {
    public DatabaseHelper databaseHelper;

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("NEMISHAAAA555......1", "onCreate: Service Started");
        // Android calls onCreate before it delivers notification callbacks, so the helper exists
        // by the time onNotificationPosted runs.
        this.databaseHelper = new DatabaseHelper(this);
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn != null) {
            // Each notification gets a new CoroutineScope that nothing cancels, so the launched
            // job is not bound to the service's lifetime.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessNotificationCoroutine(sbn, this));
        }
    }

    /** Saves the bitmap as a JPEG in the app's files directory and returns its file Uri, or null on failure. */
    public final Uri getImageUriFromBitmap(Context context, Bitmap bitmap) {
        Log.d("NEMISHAALLLL", "getImageUriFromBitmap: ----");
        try {
            File filesDir = new File(context.getFilesDir(), "profile_images");
            if (!filesDir.exists()) {
                filesDir.mkdirs();
            }
            // The name is built from the current millisecond time, giving names such as
            // profile_1234.jpg.
            File file = new File(filesDir, "profile_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // A false return from compress becomes an IOException, so the outer catch logs it
                // and returns null.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                    throw new IOException("Failed to save bitmap.");
                }
            } catch (Throwable t) {
                // Closes the stream and attaches any close failure to t as a suppressed exception
                // before t is rethrown.
                CloseableKt.closeFinally(fileOutputStream, t);
                throw t;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            return Uri.fromFile(file);
        } catch (Exception e) {
            Log.e("NIKIIITTTTA", "Failed to save profile image: " + e.getMessage());
            return null;
        } catch (OutOfMemoryError e2) {
            Log.e("NIKIIITTTTA", "OOM while saving profile image: " + e2.getMessage());
            return null;
        }
    }

}
