package com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.syvifen.statussaver.latestversion.R;

/**
 * Save folder and WhatsApp share for the status screens.
 */
public class Utils {
    /** Under Download/; My downloads' Whatsapp tab lists Download/GB Version/Whatsapp. */
    public static String RootDirectoryWhatsapp = "GB Version/Whatsapp/";

    /** Sends the status (a URI string) to WhatsApp. */
    public static void shareImageVideoOnWhatsapp(Context context, String path, boolean isVideo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.whatsapp");
        intent.setType(isVideo ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.whatsapp_not_found), Toast.LENGTH_SHORT).show();
        }
    }
}
