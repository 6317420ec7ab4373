package common;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.FileObserver;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity;
import com.syvifen.statussaver.latestversion.R;

/**
 * Watches one status folder for MediaObserverService. A file that appears in it (created, or moved
 * in as WhatsApp does when it finishes a download) posts the "new status" notification on the
 * service's channel; the notification opens the home screen.
 */
public class FolderObserver extends FileObserver {
    public static final int NEW_STATUS_NOTIFICATION_ID = 1338;

    private final Context context;
    private final String folder;

    public FolderObserver(Context context, String path, String folder) {
        super(path, FileObserver.CREATE | FileObserver.MOVED_TO);
        this.context = context;
        this.folder = folder;
    }

    @Override
    public void onEvent(int event, String path) {
        // Hidden files such as .nomedia are not statuses.
        if (path == null || path.startsWith(".")) {
            return;
        }
        Log.d("MEDIAWATCH", "FolderObserver: new file " + path + " in " + folder);
        Intent intent = new Intent(context, HomeMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "media_status_channel")
                .setContentTitle(context.getString(R.string.new_status_title))
                .setContentText(context.getString(R.string.new_status_text))
                .setSmallIcon(R.drawable.img)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NEW_STATUS_NOTIFICATION_ID, builder.build());
        }
    }
}
