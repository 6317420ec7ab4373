package com.syvifen.statussaver.latestversion.StatusDownloader;

import android.content.Context;
import android.net.Uri;

/**
 * Turns a status URI (the status lists hold file:// URIs) into its file path; the result is never
 * null.
 */
public class RealPathUtil {

    public static String getRealPath(Context context, Uri uri) {
        String path = uri.getPath();
        return path != null ? path : uri.toString();
    }
}
