package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;

import java.util.Locale;

/**
 * The app's language and theme settings. The language is kept in prefs "StatusSaver" under "lan"
 * (default "en"); the theme in prefs "ThemePreference" under "selected_theme" ("dark", "light" or
 * the default "system_default"). The status folder access that the user grants is kept in prefs
 * "StatusSaver" too.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static String getLanguage(Context context) {
        return context.getSharedPreferences("StatusSaver", Context.MODE_PRIVATE).getString("lan", "en");
    }

    /** Saves the language and applies it. */
    public static void setLanguage(Context context, String language) {
        context.getSharedPreferences("StatusSaver", Context.MODE_PRIVATE).edit().putString("lan", language).apply();
        setLocale(context, language);
    }

    /** Applies the language to the context's resources and as the process default. */
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language == null ? "en" : language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static String getThemeMode(Context context) {
        return context.getSharedPreferences("ThemePreference", Context.MODE_PRIVATE)
                .getString("selected_theme", "system_default");
    }

    public static void markFolderAccessGranted(Context context) {
        context.getSharedPreferences("StatusSaver", Context.MODE_PRIVATE).edit().putBoolean("folderAccessGranted", true).apply();
    }

    public static boolean isFolderAccessGranted(Context context) {
        return context.getSharedPreferences("StatusSaver", Context.MODE_PRIVATE).getBoolean("folderAccessGranted", false);
    }

    public static void saveTreeUri(Context context, Uri treeUri) {
        context.getSharedPreferences("StatusSaver", Context.MODE_PRIVATE).edit().putString("treeUri", treeUri.toString()).apply();
    }

    public static boolean hasSavedTreeUri(Context context) {
        return context.getSharedPreferences("StatusSaver", Context.MODE_PRIVATE).getString("treeUri", null) != null;
    }
}
