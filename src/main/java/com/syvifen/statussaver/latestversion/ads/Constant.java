/*
 * Stores the app's tunable settings in SharedPreferences and uses the stored AppLovin MAX ad unit
 * IDs to load native and banner ads into caller-supplied containers. Each setting has its own
 * private preferences file, named by one of the string constants, and most use the key "color"
 * whatever the value means. A setter writes with apply(), and the matching getter returns a fixed
 * default when the key is missing or the read throws. The ad helpers hide a placeholder view once
 * loading ends, whether it succeeds or fails. Loaded native ads sit in static fields, so the next
 * load of the same kind destroys the previous one.
 */
package com.syvifen.statussaver.latestversion.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.syvifen.statussaver.latestversion.R;

import java.util.Locale;

/**
 * All members are static, so callers go through the class name and one copy of each field is
 * shared by the whole process.
 */
public class Constant {
    /**
     * Public and non-final, so any class can reassign this base address at run time, and later
     * readers see whatever was assigned last.
     */
    public static String HOST_URL1 = "http://statusservice.example/services/";

    /**
     * Evaluated once, when the class is first loaded: the public Downloads directory path with a "
     * /Whats Scan" folder name appended. Nothing here creates that folder.
     */
    public static String file_pth = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Whats Scan";
    /**
     * Each constant of this kind is a preferences file name passed to getSharedPreferences, not a
     * key. Changing its text leaves values already saved under the old name unread.
     */
    private static final String applive = "AppLive";
    /**
     * Unlike most pairs, setAds_AllInter and getAds_AllInter also use this same text as the key
     * inside the file.
     */
    private static final String Ads_AllInter = "Ads_AllInter";
    // the app's one language setting, which util.AppUtils reads and writes too
    private static final String Lang = "StatusSaver";
    /**
     * Non-final, so reassigning it would point get_Setpermissin1 and set_Setpermissin1 at another
     * file. It is a separate file from the one named by Setpermission.
     */
    private static String Setpermissin1 = "Setpermissin1";
    /**
     * File behind setapp and getapp. Its getter falls back to a fixed package-style string rather
     * than to an empty string.
     */
    private static final String AppID = "AppID";

    /**
     * This constant and the slot names after it each back one setter/getter pair that stores an ad
     * unit ID as a String under "color". The getter defaults to the empty string.
     */
    private static final String Splesh1 = "Splesh1";
    private static final String Splesh2 = "Splesh2";
    private static final String Other1 = "Other1";
    private static final String Other2 = "Other2";
    private static final String Start1 = "Start1";
    private static final String Native1 = "Native1";
    private static final String Native2 = "Native2";
    private static final String Nativesmall = "Nativesmall";
    /**
     * Banner1 and Banner2 back setBanner_ID1/2. SmallBannerID1 reads its ID from the
     * AppLovinBanner file instead.
     */
    private static final String Banner1 = "Banner1";
    private static final String Banner2 = "Banner2";
    private static final String SmallBanner1 = "SmallBanner1";
    private static final String Guide1 = "Guide1";
    private static final String InterStatusDownloader = "InterStatusDownloader";
    private static final String AppopenSplesh1 = "AppopenSplesh1";
    private static final String AppopenSplesh2 = "AppopenSplesh2";
    private static final String HomeNative1 = "HomeNative1";
    private static final String StartNative1 = "StartNative1";
    private static final String ExitNative1 = "ExitNative1";
    private static final String InlineBanner = "InlineBanner";
    /**
     * Backs setLangNative_ID1 and getLangNative_ID1. bigLangnative loads from the
     * AppLovinLangNativeBig file, not this one.
     */
    private static final String LANGNative1 = "LANGNative1";
    private static final String aa_qureka_url = "aa_qureka_url ";
    /**
     * Backs setis_lang and getis_lang, a "true"/"false" flag kept as a String with default
     * "false". It is separate from the language code stored in the Lang file.
     */
    private static final String isLang = "isLang";
    /**
     * Read by bignative through getAppLovinNativeBig_ID1 to build its MaxNativeAdLoader.
     */
    private static final String AppLovinNativeBig = "AppLovinNativeBig";
    /**
     * Read by MediumNative through getAppLovinNativeMedium_ID1.
     */
    private static final String AppLovinNativeMedium = "AppLovinNativeMedium";
    private static final String AppLovinLangNativeBig = "AppLovinLangNativeBig";
    private static final String AppLovinSpleshInter = "AppLovinSpleshInter";
    private static final String AppLovinStartInter = "AppLovinStartInter";
    /**
     * Despite its text, this file backs setAppLovinInter_ID1 and getAppLovinInter_ID1.
     */
    private static final String AppNextInter = "AppNextInter";
    private static final String InterHome = "InterHome";
    private static final String InterHomeInner = "InterHomeInner";
    private static final String InterToolkit = "InterToolkit";
    private static final String InterVault = "InterVault";
    private static final String HomeInnerBanner = "HomeInnerBanner";
    private static final String HomeInnerNative1 = "HomeInnerNative1";
    private static final String SuggestionlistNative1 = "SuggestionlistNative1";
    /**
     * Backs setGuideBanner_ID1 and getGuideBanner_ID1.
     */
    private static final String HomeGuideBanner = "HomeGuideBanner";
    private static final String PermissionBanner = "PermissionBanner";
    /**
     * Backs setis_exitads and getis_exitads, a String flag that defaults to "false".
     */
    private static final String isExitAds = "isExitAds";
    /**
     * Supplies the ad unit ID that SmallBannerID1 passes to MaxAdView.
     */
    private static final String AppLovinBanner = "AppLovinBanner";
    /**
     * Backs an int stored under "color". Its getter falls back to 20.
     */
    private static final String AD_SECOND = "AD_SECOND";
    /**
     * A separate file from Setpermissin1, so the two permission flags are read and written
     * independently.
     */
    private static final String Setpermission = "Setpermission";
    /**
     * This file holds the String flag behind getAppopen_Visibility, not an ad unit ID. The
     * app-open IDs live in the AppopenSplesh1 and AppopenSplesh2 files.
     */
    private static final String Appopen_SPLESHID = "Appopen_SPLESHID";
    private static final String Appopen_statr = "Appopen_statr";
    private static final String GUIDSCREEEN = "guidscreen";
    /**
     * The file name text is "STATUS". getAD_STATUS defaults to "off" rather than "false".
     */
    private static final String AD_STATUS = "STATUS";
    private static final String Click_Count = "Click_Count";
    /**
     * Button_click_no, Home_click_no and Toolkit_click_no each hold an int under "color" that
     * defaults to 2. Toolkit_click_no is the file behind setHome_firstclick_no.
     */
    private static final String Button_click_no = "Button_click_no";
    private static final String guide_continue = "guide_continue";
    private static final String Home_click_no = "Home_click_no";
    private static final String Toolkit_click_no = "Toolkit_click_no";
    private static final String aa_is_dual = "aa_is_dual";
    private static final String aa_is_rating = "aa_is_rating";
    private static final String aa_native_color = "aa_native_color";
    /**
     * Backs setis_twist and getis_twist, a String flag defaulting to "false".
     */
    private static final String twist = "twist";
    private static final String doubletwist = "doubletwist";
    private static final String dublenative = "dublenative";
    /**
     * Both the file name and the key used by set_exit and get_exit.
     */
    private static final String exit = "exit";
    private static final String back = "back";
    private static final String launch = "launch";
    private static final String isstart = "isstart";
    private static final String RATE = "rate";
    /**
     * File behind the privacy-policy pair. Its text "PrivacyPolicy" differs from the constant
     * name.
     */
    private static final String privacy_policy = "PrivacyPolicy";
    /**
     * SETLANG, FIRSTRATE and RATE1 hold real booleans rather than "true"/"false" strings, so they
     * must be read with getBoolean.
     */
    private static String SETLANG = "SETLANG";
    private static String FIRSTRATE = "FIRSTRATE";
    /**
     * Backs setrate and getrate under the key "IS_RATE". It is not the RATE constant above.
     */
    private static String RATE1 = "RATE1";
    private static String ISNATIVE = "ISNATIVE";
    private static String ISLANGNATIVE = "ISLANGNATIVE";
    /**
     * GUIDE, HOLIDAY and VPNDIALOG each store a boolean under the same key "IS_GUIDE". Their file
     * names differ, so the values never overwrite one another.
     */
    private static String GUIDE = "GUIDE";
    private static String HOLIDAY = "Holiday";
    private static String VPNDIALOG = "VPNDIALOG";
    private static String VPN = "VPN";
    /**
     * Backs setis_Status and getis_Status, a String flag with default "false".
     */
    private static String IsStatus = "IsStatus";
    private static String searchtag = "searchtag";
    /**
     * The last ad loaded by bignative. It stays referenced after its screen closes until the next
     * bignative load destroys and replaces it.
     */
    public static MaxAd nativeAd;
    /**
     * Slot for MediumNative's last ad. A new medium load destroys it, while the big and language
     * slots are left alone.
     */
    public static MaxAd nativeMediumAd;
    /**
     * Slot for bigLangnative's last ad, kept apart from nativeAd so a language-screen load never
     * destroys the big native ad.
     */
    public static MaxAd nativeLangAd;

    /**
     * Starts the given activity class with only FLAG_ACTIVITY_CLEAR_TOP. If an instance already
     * sits in the task, the activities above it are finished, and with the standard launch mode
     * that instance is recreated too. main should be an Activity context, because the platform
     * wants FLAG_ACTIVITY_NEW_TASK for starts from other contexts.
     */
    public static void CallIntent(Context main, Class<?> start) {
        Intent exit = new Intent(main, start);
        // setFlags replaces rather than adds flags, so this intent carries CLEAR_TOP alone.
        exit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        main.startActivity(exit);
    }

    /**
     * Returns true when the default network is connected or still connecting, so it can be true
     * before any data can flow. It checks link state, not whether a server is reachable, and the
     * call needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, for example in
        // airplane mode. The null check turns that case into false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Reads a "true"/"false" String under "color". A missing key and a failed read both give
     * "false", so callers cannot tell "unset" from "error".
     */
    public static String get_Setpermissin1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Setpermissin1, Context.MODE_PRIVATE);
            // getString throws ClassCastException if the key holds a non-String. The catch maps
            // that to the same default.
            return sharedPreferences.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background. A getter
     * called right after sees the new value, but a process kill before the write can lose it.
     */
    public static void set_Setpermissin1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Setpermissin1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }


    /**
     * Saves the language code under the key "lan". setLocale takes the code as an argument and
     * does not read this store, so saving here changes no resources by itself.
     */
    public static void set_lang(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Lang, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lan", url);
        editor.apply();
    }

    /**
     * Returns "en" both when no language was saved and when the read fails.
     */
    public static String get_lang(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Lang, Context.MODE_PRIVATE);
            return sharedPreferences.getString("lan", "en");
        } catch (Exception e) {
            return "en";
        }
    }

    /**
     * Boolean flag under "color" in the SETLANG file, defaulting to false. The primitive from
     * getBoolean is boxed into the return value.
     */
    public static Boolean getlangdone(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SETLANG, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean("color", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * url must not be null. putBoolean takes a primitive, so a null Boolean fails while unboxing,
     * before anything is written.
     */
    public static void setlangdone(Context context, Boolean url) {
        SharedPreferences preferences = context.getSharedPreferences(SETLANG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("color", url);
        editor.apply();
    }

    /**
     * Stores the String flag that getis_lang reads back. Callers pass text such as "true" or
     * "false", not a boolean.
     */
    public static void setis_lang(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(isLang, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Falls back to "false" on a missing key or any read error.
     */
    public static String getis_lang(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(isLang, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }

    /**
     * Writes under the key "IS_GUIDE" in the aa_is_dual file, whatever the value means.
     */
    public static void set_aa_is_dual(Context activity, String is_dual) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(aa_is_dual, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", is_dual);
        editor.apply();
    }

    /**
     * Defaults to the empty string, unlike most String flags here, which default to "false". A
     * caller comparing against "false" therefore sees neither value on first run.
     */
    public static String get_aa_is_dual(Context activity) {
        try {
            return activity.getSharedPreferences(aa_is_dual, Context.MODE_PRIVATE).getString(
                    "IS_GUIDE", "");
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Boolean under "IS_GUIDE" in the FIRSTRATE file. A null argument fails on unboxing, as in
     * setlangdone.
     */
    public static void setfirsttrate(Context activity, Boolean is_dual) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(FIRSTRATE, Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_GUIDE", is_dual);
        editor.apply();
    }

    /**
     * false when unset or unreadable.
     */
    public static Boolean getfirsttrate(Context activity) {
        try {
            return activity.getSharedPreferences(FIRSTRATE, Context.MODE_PRIVATE).getBoolean(
                    "IS_GUIDE", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Stores an ad unit ID under "color" in the LANGNative1 file.
     */
    public static void setLangNative_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(LANGNative1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string when unset. None of the shown ad helpers reads this ID.
     */
    public static String getLangNative_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(LANGNative1, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores the permission-screen banner ID under "color".
     */
    public static void setPermissionBanner_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(PermissionBanner, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Returns "" until setPermissionBanner_ID1 has run at least once.
     */
    public static String getPermissionBanner_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PermissionBanner, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores the exit-ads flag as a String.
     */
    public static void setis_exitads(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(isExitAds, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * "false" when unset or unreadable.
     */
    public static String getis_exitads(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(isExitAds, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }

    /**
     * Stores the start-screen interstitial ID in the AppLovinStartInter file.
     */
    public static void setAppLovinStartInter_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(AppLovinStartInter, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string by default.
     */
    public static String getAppLovinStartInter_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(AppLovinStartInter, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Writes to the AppNextInter file, not to one named after this method. Renaming that
     * constant's text would leave earlier values unread.
     */
    public static void setAppLovinInter_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(AppNextInter, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Reads the same AppNextInter file and key that setAppLovinInter_ID1 writes.
     */
    public static String getAppLovinInter_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(AppNextInter, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Uses "Ads_AllInter" as the key instead of "color". Readers must go through getAds_AllInter,
     * not a generic "color" lookup.
     */
    public static void setAds_AllInter(Context context, String ads_Allinter) {
        SharedPreferences preferences = context.getSharedPreferences(Ads_AllInter, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Ads_AllInter", ads_Allinter);
        editor.apply();
    }

    /**
     * Empty string when unset.
     */
    public static String getAds_AllInter(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Ads_AllInter, Context.MODE_PRIVATE);
            return sharedPreferences.getString("Ads_AllInter", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Supplies the ad unit ID for SmallBannerID1. Before any value is saved, that ID is the empty
     * string.
     */
    public static String getAppLovinBanner_ID1(Context context) {

        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(AppLovinBanner, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Takes effect on the next SmallBannerID1 call. Banners already created keep the ID they were
     * built with.
     */
    public static void setAppLovinBanner_ID1(Context context, String url) {

        SharedPreferences preferences = context.getSharedPreferences(AppLovinBanner, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Read once per bigLangnative call, when its loader is built.
     */
    public static String getAppLovinLangNativeBig_ID1(Context context) {

        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(AppLovinLangNativeBig, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Later bigLangnative calls pick up the new ID. A load already in progress keeps the old one.
     */
    public static void setAppLovinLangNativeBig_ID1(Context context, String url) {

        SharedPreferences preferences = context.getSharedPreferences(AppLovinLangNativeBig, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }


    /**
     * Read once per bignative call, when its loader is built.
     */
    public static String getAppLovinNativeBig_ID1(Context context) {

        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(AppLovinNativeBig, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Affects only loaders created after this call.
     */
    public static void setAppLovinNativeBig_ID1(Context context, String url) {

        SharedPreferences preferences = context.getSharedPreferences(AppLovinNativeBig, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Read once per MediumNative call.
     */
    public static String getAppLovinNativeMedium_ID1(Context context) {

        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(AppLovinNativeMedium, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Affects only MediumNative calls made after it.
     */
    public static void setAppLovinNativeMedium_ID1(Context context, String url) {

        SharedPreferences preferences = context.getSharedPreferences(AppLovinNativeMedium, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Stores the splash interstitial ID under "color".
     */
    public static void setAppLovinSpleshInter_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(AppLovinSpleshInter, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string when unset.
     */
    public static String getAppLovinSpleshInter_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(AppLovinSpleshInter, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores an ID in the Start1 file.
     */
    public static void setStart_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Start1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getStart_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Start1, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores an ID in the Guide1 file.
     */
    public static void setGuide_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Guide1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getGuide_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Guide1, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores the status-downloader interstitial ID.
     */
    public static void setInterStatusDownloader_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(InterStatusDownloader, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getInterStatusDownloader_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(InterStatusDownloader, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * String flag in the ISLANGNATIVE file.
     */
    public static void setis_LangNative(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(ISLANGNATIVE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * "false" when unset or unreadable.
     */
    public static String getis_LangNative(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ISLANGNATIVE, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }

    /**
     * String flag in the ISNATIVE file.
     */
    public static void setis_Native(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(ISNATIVE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * "false" when unset or unreadable.
     */
    public static String getis_Native(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ISNATIVE, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }

    /**
     * String flag in the IsStatus file.
     */
    public static void setis_Status(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(IsStatus, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * "false" when unset or unreadable.
     */
    public static String getis_Status(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(IsStatus, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }


    /**
     * Reads the Setpermission file, which is independent of the Setpermissin1 file behind
     * get_Setpermissin1.
     */
    public static String get_Setpermissin(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Setpermission, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }

    /**
     * Writes only the Setpermission file.
     */
    public static void set_Setpermissin(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Setpermission, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Stores a String flag in the file named by Appopen_SPLESHID.
     */
    public static void setAppopen_Visibility(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Appopen_SPLESHID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * "false" when unset or unreadable.
     */
    public static String getAppopen_Visibility(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Appopen_SPLESHID, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }

    /**
     * howMuch is stored as a String under "color" in the aa_is_rating file.
     */
    public static void setIs_Rating(Context context, String howMuch) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(aa_is_rating, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("color", howMuch);
        editor.apply();
    }

    /**
     * "false" when unset or unreadable.
     */
    public static String getIs_Rating(Context context) {
        try {
            return context.getSharedPreferences(aa_is_rating, Context.MODE_PRIVATE).getString(
                    "color", "false");
        } catch (Exception e) {
            return "false";
        }
    }

    /**
     * Boolean under "IS_RATE" in the RATE1 file. A null argument fails on unboxing.
     */
    public static void setrate(Context activity, Boolean is_dual) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(RATE1, Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_RATE", is_dual);
        editor.apply();
    }

    /**
     * false when unset or unreadable.
     */
    public static Boolean getrate(Context activity) {
        try {
            return activity.getSharedPreferences(RATE1, Context.MODE_PRIVATE).getBoolean(
                    "IS_RATE", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Stored with putInt. A later getInt on the same key must match that type.
     */
    public static void setAD_SECOND(Context context, int url) {
        SharedPreferences preferences = context.getSharedPreferences(AD_SECOND, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("color", url);
        editor.apply();
    }

    /**
     * Returns 20 when unset, or when the key holds a non-int and getInt throws ClassCastException.
     */
    public static int getAD_SECOND(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(AD_SECOND, Context.MODE_PRIVATE);
            return sharedPreferences.getInt("color", 20);
        } catch (Exception e) {
            return 20;
        }
    }

    /**
     * Stores a colour string under "color".
     */
    public static void setNative_Color(Context context, String set_url) {
        SharedPreferences preferences = context.getSharedPreferences(aa_native_color, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", set_url);
        editor.apply();
    }

    /**
     * Defaults to "#000000". This is the only getter here that logs the exception it swallows.
     */
    public static String getNative_Color(Context context) {

        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(aa_native_color, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "#000000");
        } catch (Exception e) {
            // The message may be null for some exceptions; it is only logged.
            Log.d("FINUU21", "Exception: " + e.getMessage());
            return "#000000";
        }
    }

    /**
     * Stores the first splash ID.
     */
    public static void setSplesh_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Splesh1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getSplesh_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Splesh1, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores the second splash ID in its own file, so it never overwrites Splesh1.
     */
    public static void setSplesh_ID2(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Splesh2, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getSplesh_ID2(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Splesh2, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores an ID in the Other1 file.
     */
    public static void setOther_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Other1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getOther_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Other1, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The argument named Splesh is stored in the Other2 file, not in either splash file.
     */
    public static void setOther_ID2(Context context, String Splesh) {
        SharedPreferences preferences = context.getSharedPreferences(Other2, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", Splesh);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getOther_ID2(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Other2, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores the home interstitial ID.
     */
    public static void setInterHome_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(InterHome, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getInterHome_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(InterHome, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Stores an ID in the Nativesmall file.
     */
    public static void setNativesmall_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Nativesmall, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getNativesmall_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Nativesmall, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores an ID in the HomeNative1 file.
     */
    public static void setHomeNative_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(HomeNative1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getHomeNative_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(HomeNative1, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores an ID in the StartNative1 file.
     */
    public static void setStartNative_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(StartNative1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getStartNative_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(StartNative1, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores an ID in the ExitNative1 file.
     */
    public static void setExitNative_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(ExitNative1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getExitNative_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ExitNative1, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Writes to the HomeGuideBanner file.
     */
    public static void setGuideBanner_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(HomeGuideBanner, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getGuideBanner_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(HomeGuideBanner, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores an ID in the InlineBanner file. Unlike its neighbours, the name has no _ID1 suffix.
     */
    public static void setInlineBanner(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(InlineBanner, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getInlineBanner(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(InlineBanner, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores an ID in the Native1 file.
     */
    public static void setNative_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Native1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getNative_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Native1, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores an ID in the Native2 file.
     */
    public static void setNative_ID2(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Native2, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getNative_ID2(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Native2, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The argument named BANNER_HOME is stored in the SmallBanner1 file.
     */
    public static void setSmallBanner_ID1(Context context, String BANNER_HOME) {
        SharedPreferences preferences = context.getSharedPreferences(SmallBanner1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", BANNER_HOME);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getSmallBanner_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SmallBanner1, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Stores an ID in the Banner1 file.
     */
    public static void setBanner_ID1(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Banner1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getBanner_ID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Banner1, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores an ID in the Banner2 file.
     */
    public static void setBanner_ID2(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(Banner2, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getBanner_ID2(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Banner2, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores the first app-open ID in the AppopenSplesh1 file.
     */
    public static void setAppopen_SPLESHID1(Context context, String Appopen_SPLESHID) {
        SharedPreferences preferences = context.getSharedPreferences(AppopenSplesh1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", Appopen_SPLESHID);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getAppopen_SPLESHID1(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(AppopenSplesh1, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores the second app-open ID in its own file.
     */
    public static void setAppopen_SPLESHID2(Context context, String Appopen_SPLESHID) {
        SharedPreferences preferences = context.getSharedPreferences(AppopenSplesh2, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", Appopen_SPLESHID);
        editor.apply();
    }

    /**
     * Empty string default.
     */
    public static String getAppopen_SPLESHID2(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(AppopenSplesh2, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores the app-live flag as a String.
     */
    public static void setis_applive(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(applive, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Unlike the other flags, it defaults to "true", so a fresh install reads "true" before any
     * value is written.
     */
    public static String getis_applive(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(applive, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "true");
        } catch (Exception e) {
            return "true";
        }
    }

    /**
     * The argument named current_version is stored under "color" in the AppID file.
     */
    public static void setapp(Context context, String current_version) {
        SharedPreferences preferences = context.getSharedPreferences(AppID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", current_version);
        editor.apply();
    }

    /**
     * Falls back to a fixed package-style string, not "", when unset or unreadable.
     */
    public static String getapp(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(AppID, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "com.com.test");
        } catch (Exception e) {
            return "com.com.test";
        }
    }

    /**
     * Boolean under "IS_GUIDE" in the GUIDE file. A null argument fails on unboxing.
     */
    public static void setguide(Context activity, Boolean is_guide) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(GUIDE, Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_GUIDE", is_guide);
        editor.apply();
    }

    /**
     * false when unset or unreadable.
     */
    public static Boolean getguide(Context activity) {
        try {
            return activity.getSharedPreferences(GUIDE, Context.MODE_PRIVATE).getBoolean("IS_GUIDE", false);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Boolean under "IS_GUIDE" in the HOLIDAY file, whose name text is "Holiday".
     */
    public static void setholiday(Context activity, Boolean weekly) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(HOLIDAY, Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_GUIDE", weekly);
        editor.apply();
    }

    /**
     * false when unset or unreadable.
     */
    public static Boolean getholiday(Context activity) {
        try {
            return activity.getSharedPreferences(HOLIDAY, Context.MODE_PRIVATE).getBoolean(
                    "IS_GUIDE", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Boolean under "IS_GUIDE" in the VPNDIALOG file.
     */
    public static void setvpndialog(Context activity, Boolean is_guide) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(VPNDIALOG, Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_GUIDE", is_guide);
        editor.apply();
    }

    /**
     * false when unset or unreadable.
     */
    public static Boolean getvpndialog(Context activity) {
        try {
            return activity.getSharedPreferences(VPNDIALOG, Context.MODE_PRIVATE).getBoolean("IS_GUIDE", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Stores the ad status string under "color" in the file named "STATUS".
     */
    public static void setAD_STATUS(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(AD_STATUS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * "off" when unset or unreadable, so anything checking for an "on"-style value stays off until
     * a value is saved.
     */
    public static String getAD_STATUS(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(AD_STATUS, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "off");
        } catch (Exception e) {
            return "off";
        }
    }

    /**
     * Stores an int count under "color".
     */
    public static void setButton_click_no(Context context, int exit_no) {
        SharedPreferences preferences = context.getSharedPreferences(Button_click_no, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("color", exit_no);
        editor.apply();
    }

    /**
     * Returns 2 when unset.
     */
    public static int getButton_click_no(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Button_click_no, Context.MODE_PRIVATE);
            return sharedPreferences.getInt("color", 2);
        } catch (Exception e) {
            return 2;
        }
    }

    /**
     * Stores an int count in the Home_click_no file.
     */
    public static void setHome_click_no(Context context, int exit_no) {
        SharedPreferences preferences = context.getSharedPreferences(Home_click_no, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("color", exit_no);
        editor.apply();
    }

    /**
     * Returns 2 when unset.
     */
    public static int getHome_click_no(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Home_click_no, Context.MODE_PRIVATE);
            return sharedPreferences.getInt("color", 2);
        } catch (Exception e) {
            return 2;
        }
    }

    /**
     * Writes to the Toolkit_click_no file, not to a file named after this method.
     */
    public static void setHome_firstclick_no(Context context, int exit_no) {
        SharedPreferences preferences = context.getSharedPreferences(Toolkit_click_no, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("color", exit_no);
        editor.apply();
    }

    /**
     * Returns 2 when unset, like the other click counts.
     */
    public static int getHome_firstclick_no(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Toolkit_click_no, Context.MODE_PRIVATE);
            return sharedPreferences.getInt("color", 2);
        } catch (Exception e) {
            return 2;
        }
    }

    /**
     * Stores the twist flag as a String.
     */
    public static void setis_twist(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(twist, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * "false" when unset or unreadable.
     */
    public static String getis_twist(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(twist, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }

    /**
     * Stores an int under the key "exit" in the file of the same name.
     */
    public static void set_exit(Context context, int exit_no) {
        SharedPreferences preferences = context.getSharedPreferences(exit, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("exit", exit_no);
        editor.apply();
    }

    /**
     * 0 when unset or unreadable, unlike the click counts, which default to 2.
     */
    public static int get_exit(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(exit, Context.MODE_PRIVATE);
            return sharedPreferences.getInt("exit", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Empty string until set_privacy_policy has stored a value.
     */
    public static String get_privacy_policy(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(privacy_policy, Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores the policy address as a String under "color".
     */
    public static void set_privacy_policy(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(privacy_policy, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("color", url);
        editor.apply();
    }

    /**
     * Applies a language to this activity's Resources only. The code is neither saved nor read
     * from the Lang store.
     */
    public static void setLocale(Activity activity, String languageCode) {
        // Builds a language-only locale with no country, so for "en", resources qualified by
        // region such as values-en-rGB are not chosen.
        Locale locale = new Locale(languageCode);
        // Changes the default locale for the whole process, which affects later String.format and
        // date formatting elsewhere.
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // Only resources loaded after this call use the new locale. Views already inflated keep
        // their text until they are inflated again.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Loads one big native ad into p_adcontainer1 and hides fl_shimemr once the load ends. Each
     * call builds its own loader, and the listener is set before loadAd so no callback is missed.
     */
    public static void bignative(Activity context, FrameLayout p_adcontainer1, FrameLayout fl_shimemr) {
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(getAppLovinNativeBig_ID1(context), context);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                                               @Override
                                               public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, @NonNull MaxAd ad) {
                                                   // The previously stored ad is destroyed through this
                                                   // new loader. A second call therefore releases the
                                                   // first call's ad, even if another screen still
                                                   // shows it.
                                                   if (nativeAd != null) {
                                                       nativeAdLoader.destroy(nativeAd);
                                                   }

                                                   // Save ad for cleanup.
                                                   nativeAd = ad;

                                                   // Hiding the placeholder before inserting the ad
                                                   // keeps the two from showing together.
                                                   fl_shimemr.setVisibility(View.GONE);

                                                   // Add ad view to view.
                                                   p_adcontainer1.removeAllViews();
                                                   // Clearing first leaves the container holding only
                                                   // the newest ad view.
                                                   p_adcontainer1.addView(nativeAdView);
                                               }

                                               @Override
                                               public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {

                                                   // On failure the container keeps whatever it held
                                                   // before, and only the placeholder goes away.
                                                   Log.d("FINU77", "onNativeAdLoadFailed big: " + error.getCode() + "      " + error.getMessage());
                                                   fl_shimemr.setVisibility(View.GONE);
                                               }

                                               // Clicks are left to the SDK; nothing is tracked
                                               // here.
                                               @Override
                                               public void onNativeAdClicked(@NonNull MaxAd ad) {
                                               }
                                           }
        );
        // loadAd returns at once. The container changes only later, from the listener.
        nativeAdLoader.loadAd();
    }

    /**
     * Same flow as bignative, but reads the AppLovinLangNativeBig ID and keeps its ad in
     * nativeLangAd. The two helpers never destroy each other's ad.
     */
    public static void bigLangnative(Activity context, FrameLayout p_adcontainer1, FrameLayout fl_shimemr) {
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(getAppLovinLangNativeBig_ID1(context), context);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                                               @Override
                                               public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, @NonNull MaxAd ad) {
                                                   // Releases the previous language-screen ad before
                                                   // storing the new one.
                                                   if (nativeLangAd != null) {
                                                       nativeAdLoader.destroy(nativeLangAd);
                                                   }

                                                   // Save ad for cleanup.
                                                   nativeLangAd = ad;

                                                   // Placeholder hidden before the ad is inserted.
                                                   fl_shimemr.setVisibility(View.GONE);

                                                   // Add ad view to view.
                                                   p_adcontainer1.removeAllViews();
                                                   // removeAllViews first, so repeated calls swap the
                                                   // ad rather than stack them.
                                                   p_adcontainer1.addView(nativeAdView);
                                               }

                                               @Override
                                               public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {

                                                   // Only the placeholder is hidden, so an earlier ad,
                                                   // if any, stays in the container.
                                                   Log.d("FINU77", "onNativeAdLoadFailed big lang: " + error.getCode() + "      " + error.getMessage());
                                                   fl_shimemr.setVisibility(View.GONE);
                                               }

                                               @Override
                                               public void onNativeAdClicked(@NonNull MaxAd ad) {
                                               }
                                           }
        );
        // Asynchronous: this returns before any listener callback runs.
        nativeAdLoader.loadAd();
    }


    /**
     * Same flow with the medium ad unit ID and the nativeMediumAd slot, filling container_small2.
     */
    public static void MediumNative(Activity context, FrameLayout container_small2, FrameLayout fl_shimemr) {
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(getAppLovinNativeMedium_ID1(context), context);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                                               @Override
                                               public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, @NonNull MaxAd ad) {
                                                   // Logged before the previous ad is destroyed, so the
                                                   // log marks every successful load.
                                                   Log.d("PARVV", "onNativeAdLoaded: ");
                                                   // Destroys the last medium ad, wherever it is still
                                                   // shown.
                                                   if (nativeMediumAd != null) {
                                                       nativeAdLoader.destroy(nativeMediumAd);
                                                   }

                                                   // Save ad for cleanup.
                                                   nativeMediumAd = ad;

                                                   // Placeholder hidden on success.
                                                   fl_shimemr.setVisibility(View.GONE);

                                                   // Add ad view to view.
                                                   container_small2.removeAllViews();
                                                   // Replaces any earlier content of container_small2.
                                                   container_small2.addView(nativeAdView);
                                               }

                                               @Override
                                               public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                                                   // On failure, container_small2 is left untouched.
                                                   Log.d("PARVV", "onNativeAdLoadFailed medium: "+error.getCode()+"  "+error.getMessage());
                                                   fl_shimemr.setVisibility(View.GONE);
                                               }

                                               @Override
                                               public void onNativeAdClicked(@NonNull MaxAd ad) {
                                               }
                                           }
        );
        // Starts the asynchronous load.
        nativeAdLoader.loadAd();
    }

    /**
     * Adds a banner to banner_ad_container straight away and starts its load. The placeholder is
     * hidden when the ad loads or fails. context must implement LifecycleOwner, or the cast below
     * throws ClassCastException.
     */
    public static void SmallBannerID1(Activity context, ViewGroup banner_ad_container, FrameLayout fl_shimemr) {


        MaxAdView adView;
        // Unlike the native helpers, this method stores the MaxAdView in no field after it
        // returns; it is destroyed with the screen that shows it.
        adView = new MaxAdView(Constant.getAppLovinBanner_ID1(context), context);
        // The listener is attached before loadAd so the first load's callbacks reach it.
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(final MaxAd ad) {
                // The banner view is already in the container, so hiding the placeholder is enough
                // to reveal it.
                fl_shimemr.setVisibility(View.GONE);
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // On load failure the empty banner view stays in the container with its fixed
                // height, and only the placeholder is hidden.
                Log.d("FINU77", "onAdLoadFailed banner: " + error.getCode() + "      " + error.getMessage());
                fl_shimemr.setVisibility(View.GONE);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                // Display failures also hide the placeholder, so it never stays on screen after
                // the load has ended.
                Log.d("FINU77", "onAdDisplayFailed banner: " + error.getCode() + "      " + error.getMessage());
                fl_shimemr.setVisibility(View.GONE);
            }
        });

        // Converts the banner_height dimension to whole pixels for the current screen density.
        int heightPx = context.getResources().getDimensionPixelSize(R.dimen.banner_height);

        // Full width with that fixed height. The params are FrameLayout ones, matching containers
        // laid out as FrameLayout.
        adView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, heightPx)
        );


        // Clearing the container first means a repeated call swaps the banner rather than
        // stacking a second one beside the first.
        banner_ad_container.removeAllViews();
        banner_ad_container.addView(adView);
        ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                adView.destroy();
            }
        });

        // Loading starts only after the view is attached and the destroy observer is registered.
        adView.loadAd();


    }
}
