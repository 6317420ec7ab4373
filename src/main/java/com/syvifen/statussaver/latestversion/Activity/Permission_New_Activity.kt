/*
 * Runs the permission flow. A button asks for overlay access, and once that is on, a
 * manufacturer-specific pass may open the vendor autostart screen one time. That pass then reads
 * two app-op modes by reflection and either starts the home or shows a non-cancelable dialog
 * leading to the vendor permission editor. The pass is re-entered from onActivityResult,
 * onRequestPermissionsResult and onResume, with proceedOnResume and overlayDialogShown as the
 * shared state that keeps dialogs from stacking and resumes from re-running it. attachBaseContext
 * fixes locale, font scale and density before any resource is read.
 */
package com.syvifen.statussaver.latestversion.Activity

import analytics.AnalyticsHelper

import android.app.AppOpsManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import callbacks.InsetsListener

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat

import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity
import com.syvifen.statussaver.latestversion.R

import java.lang.reflect.Method
import java.util.Locale

import util.AppUtils

/**
 * Permission entry screen. onCreate hands off to the home straight away; the overlay and
 * device-settings checks below run from its button, permission callbacks, activity results and onResume.
 */
class Permission_New_Activity : AppCompatActivity() {
    /**
     * Counts denials for SETTINGS_PERMISSION_REQUEST in this instance only. It is not saved, so it
     * starts again at 0 whenever the activity is recreated.
     */
    var deniedSettingsCount = 0
    val MAX_DENIED_COUNT = 2
    /**
     * Request codes matched in onRequestPermissionsResult. OVERLAY_PERMISSION_REQUEST (3) and
     * AUTOSTART_REQUEST (1002) are also the codes for startActivityForResult, but onActivityResult
     * ignores which one came back.
     */
    val CALL_PERMISSION_REQUEST = 1
    val SETTINGS_PERMISSION_REQUEST = 2
    val OVERLAY_PERMISSION_REQUEST = 3
    val AUTOSTART_REQUEST = 1002
    var proceedOnResume: Boolean = false
    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Returns true only when the array is non-empty and every entry is PERMISSION_GRANTED. An
         * empty array, which the platform passes when a request is interrupted, counts as not
         * granted. For example, [GRANTED, DENIED] returns false at the second entry.
         */
        @JvmStatic
        fun allPermissionsGranted(grantResults: IntArray): Boolean {
            if (grantResults.isEmpty()) {
                Log.e("MANNNN101", "Permission request was canceled or not processed.")
                return false
            }
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Log.e("MANNNN101", "Permission denied for some permissions.")
                    return false
                }
            }
            Log.e("MANNNN101", "All permissions granted")
            return true
        }
    }

    /**
     * The theme choice is made before super.onCreate and before any layout is inflated. "dark"
     * maps to MODE_NIGHT_YES, "light" to MODE_NIGHT_NO, and any other value to following the system.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // attachBaseContext has already applied the language stored under StatusSaver/lan. These
        // calls then apply the values that AppUtils returns for language and theme.
        val languageCode = AppUtils.getLanguage(this)
        AppUtils.setLocale(this, languageCode)
        val themes =AppUtils.getThemeMode(this)
        if (themes.equals("dark", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (themes.equals("light", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.itemview_permission)
        val topbar = findViewById<View>(R.id.topbar)
        ViewCompat.setOnApplyWindowInsetsListener(topbar, InsetsListener())
        AnalyticsHelper.logEvent(this, "Megh1_Permission_Screen", "Megh1_Permission_Screen", "Megh1_Permission_Screen")
        val bottomButton = findViewById<TextView>(R.id.txt_permission)
        val contactsLayout = findViewById<RelativeLayout>(R.id.rll_contact)
        val filesLayout = findViewById<LinearLayout>(R.id.ll_files)
        // The button is the entry to the overlay step. From there, control comes back through
        // onActivityResult, the overlay poll or onResume.
        bottomButton.setOnClickListener { checkAndRequestOverlayPermission() }

        Log.d("NEMYYYY22", "Next")
        // proceedToMain does not finish this activity, so it stays beneath the home on the
        // back stack.
        proceedToMain()
    }
    /**
     * Chooses between the manufacturer-specific settings screens and the home. Devices whose
     * Build.MANUFACTURER does not match the string checked here go straight to proceedToMain.
     */
    fun checkXiaomiPermissions() {
        val manufacturer = Build.MANUFACTURER
        // The comparison ignores case, so any capitalisation of the manufacturer string enters
        // this branch.
        if ("xiaomi".equals(manufacturer, ignoreCase = true)) {
            // Set to 1 while a vendor settings screen may be opened; proceedToMain sets it back to
            // 0.
            AnalyticsHelper.adState = 1
            val sharedPreferences = getSharedPreferences("AppPreferences", MODE_PRIVATE)
            // The AutoStartPermissionChecked flag in AppPreferences makes the autostart screen a
            // one-time step. The first pass opens it, and every later pass goes to the app-op
            // checks.
            val isAutoStartPermissionChecked = sharedPreferences.getBoolean("AutoStartPermissionChecked", false)
            Log.d("NEMIIII1", "isAutoStartPermissionChecked: ${isAutoStartPermissionChecked}")
            if (!isAutoStartPermissionChecked) {
                try {
                    val intent = Intent()
                    intent.setComponent(ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"))
                    // The result arrives in onActivityResult, which runs this method again. By
                    // then the flag below is true, so that second pass goes to the app-op checks.
                    startActivityForResult(intent, AUTOSTART_REQUEST)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, getString(R.string.error_opening_autostart_permission), Toast.LENGTH_SHORT).show()
                }
                // The flag is saved whether or not the screen opened. A device without that
                // component therefore sees the toast once and is never offered the screen again.
                val editor = sharedPreferences.edit()
                editor.putBoolean("AutoStartPermissionChecked", true)
                editor.apply()

                Log.d("NEMIIII1", "Auto-start permission dialog shown. Flag updated.")
            } else {
                Log.d("NEMIIII1", "Auto-start permission already checked. Skipping dialog.")
                if (Build.MANUFACTURER.lowercase(Locale.ROOT) == "xiaomi") {
                    // Each check calls the hidden checkOpNoThrow(op, uid, package) through
                    // reflection, passing the op code as written. Only MODE_ALLOWED counts as
                    // granted.
                    val isLockScreenPermissionEnabled = try {
                        val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                        Log.d("PermissionCheck", "Checking SHOW_ON_LOCK_SCREEN permission for package: ${packageName}")
                        val checkOpNoThrowMethod = AppOpsManager::class.java.getDeclaredMethod(
                            "checkOpNoThrow",
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java
                        )
                        // Outside an incoming binder call, Binder.getCallingUid() returns this
                        // process's own uid.
                        val result = checkOpNoThrowMethod.invoke(appOpsManager, 10020, Binder.getCallingUid(), packageName) as Int
                        Log.d("PermissionCheck", "checkOpNoThrow result: ${result}")
                        if (result == AppOpsManager.MODE_ALLOWED) {
                            Log.d("PermissionCheck", "Permission to show on lock screen is enabled.")
                            true
                        } else {
                            Log.d("PermissionCheck", "Permission to show on lock screen is NOT enabled.")
                            false
                        }
                    } catch (e: Exception) {
                        Log.e("PermissionCheck", "Error checking permission: ${e.localizedMessage}")
                        null
                    }
                    // When reflection throws, this check falls back to true. So if both lookups
                    // throw, the dialog still appears because of the first check.
                    val isBackgroundStartPermissionGranted: Boolean = try {
                        val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                        Log.d("PermissionCheck", "AppOpsManager initialized successfully.")
                        val method: Method = AppOpsManager::class.java.getMethod(
                            "checkOpNoThrow",
                            Integer.TYPE,
                            Integer.TYPE,
                            String::class.java
                        )
                        Log.d("PermissionCheck", "Reflection method 'checkOpNoThrow' retrieved successfully.")

                        val result = method.invoke(appOpsManager, 10021, Process.myUid(), packageName) as Int
                        Log.d("PermissionCheck", "checkOpNoThrow invoked. Result: $result")

                        if (result == AppOpsManager.MODE_ALLOWED) {
                            Log.d("PermissionCheck", "Background start activity permission is granted.")
                            true
                        } else {
                            Log.d("PermissionCheck", "Background start activity permission is NOT granted.")
                            false
                        }
                    } catch (e: Exception) {
                        Log.d("Exception",e.toString())
                        true
                    }
                    Log.d("PermissionCheck", "isLockScreenPermissionEnabled: ${isLockScreenPermissionEnabled ?: false}")
                    Log.d("PermissionCheck", "isBackgroundStartPermissionGranted: $isBackgroundStartPermissionGranted")
                    // Both values must be exactly true for the home to start. Any other pair, such
                    // as true/false or null/true, leads to the dialog.
                    if (isLockScreenPermissionEnabled == true && isBackgroundStartPermissionGranted == true) {
                        Log.d("PermissionCheck", "All required permissions granted. Proceeding to next step.")
                        proceedToMain()
                    } else {
                        // Stops a second dialog from stacking when this method runs again while
                        // one is showing, for example from onResume. The dismiss listener clears
                        // the flag.
                        if (!overlayDialogShown) {
                            overlayDialogShown = true

                            val intentrrr = Intent("miui.intent.action.APP_PERM_EDITOR")
                            intentrrr.setClassName(
                                "com.miui.securitycenter",
                                "com.miui.permcenter.permissions.PermissionsEditorActivity"
                            )
                            intentrrr.putExtra("extra_pkgname", packageName)
                            val dialogView = layoutInflater.inflate(R.layout.custom_statussaver_dialogg, null)
                            val handleDialog = Dialog(this).apply {
                                setContentView(dialogView)
                                // The dialog is not cancelable. The only way out is tapping the
                                // description, which opens the permission editor where the device
                                // has it and then dismisses the dialog.
                                setCancelable(false)
                            }

                            val desmm =dialogView.findViewById<TextView>(R.id.select_descriptionn)

                            desmm.setOnClickListener {

                                try {
                                    startActivity(intentrrr)
                                    // The editor returns no result, so onResume checks again.
                                    proceedOnResume = true
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The dialog is dismissed even when startActivity threw. In that
                                // case proceedOnResume stays false, and the flow waits for the
                                // next trigger.
                                handleDialog.dismiss()

                            }

                            handleDialog.setOnDismissListener {
                                // Reset flag when the dialog is dismissed
                                overlayDialogShown = false
                                }
                            handleDialog.show()}
                    }
                } else {
                    Log.d("Army", "Non xiaomi device")
                    proceedToMain()
                }
            }
        } else {
            Log.d("NEMIIII1", "Non-Xiaomi device. Proceeding to next step.")
            proceedToMain()
        }
    }

    /**
     * Shared by the dialog path and its dismiss listener. It is per instance and not saved, so a
     * recreated activity starts at false.
     */
    var overlayDialogShown = false
    // Polls for overlay access while its settings screen is open (checkAndRequestOverlayPermission).
    val handler = Handler()


    /**
     * Saves IsPermission = false and resets adState before starting the home. This
     * activity is left running.
     */
    fun proceedToMain() {
        // Called from onCreate on every launch and again after each passed check. Each call writes
        // IsPermission = false to AppPreferencesperr and starts the home once more.
        AnalyticsHelper.adState =0
        val preferences: SharedPreferences = getSharedPreferences("AppPreferencesperr", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean("IsPermission", false)
        editor.apply()
        val notificationIntent = Intent(this, HomeMainActivity::class.java)
        startActivity(notificationIntent)
    }

    fun checkAndRequestOverlayPermission() {
        // When overlay access is already on, the settings screen is skipped and the manufacturer
        // check runs straight away.
        if (!Settings.canDrawOverlays(this)) {
            AnalyticsHelper.adState =1
            // The package: URI opens the overlay settings on this app's own entry.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST)
            // Checks every 500 ms while overlay access stays off, until the user comes back
            // (onActivityResult) or this screen is destroyed. Once it is granted, this screen is
            // brought forward.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // Poll until the overlay permission is granted, then bring this screen back
                    if (Settings.canDrawOverlays(this@Permission_New_Activity)) {
                        // CLEAR_TOP together with SINGLE_TOP hands the intent to the existing
                        // instance in its task instead of creating a new one. On success the
                        // Runnable does not post itself again, so polling ends here.
                        val returnIntent = Intent(this@Permission_New_Activity, Permission_New_Activity::class.java)
                        returnIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(returnIntent)
                    } else if (!isDestroyed) {
                        // Once the activity is destroyed, the loop stops posting.
                        handler.postDelayed(this, 500)
                    }
                }
            }, 500)
        }else{
            Log.d("MANNNN101","checkAndRequestOverlayPermission:------------------3 ")
            checkXiaomiPermissions()
        }
    }
    override fun attachBaseContext(newBase: Context) {
        // The copied configuration receives a locale, a font scale of 1.0 and a computed density.
        // It then becomes the base context, so every resource lookup in this activity uses it.
        val configuration = Configuration(newBase.resources.configuration) // Create a copy of the current configuration

        // Load the saved language preference
        val sharedPreferences =
            newBase.getSharedPreferences("StatusSaver", Context.MODE_PRIVATE)
        // Defaults to "en" when nothing is stored. Locale.setDefault changes the default for the
        // whole process, not only for this activity.
        val languageCode = sharedPreferences.getString("lan", "en")

        // Validate and set the language locale
        val locale = Locale(languageCode ?: "en")
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        // Fixing the font scale at 1.0 means the user's system text-size setting does not resize
        // text here.
        configuration.fontScale = 1.0f

        val displayMetrics = DisplayMetrics()
        try {
            val wm = newBase.getSystemService(WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getRealMetrics(displayMetrics)
            // On narrow screens, density is set so the width comes out near 411.428 dp. For
            // example, 1080 px at a stable 440 dpi is 1080 / 2.75 ≈ 393 dp, which is under 600, so
            // densityDpi = (1080 / 411.428 * 160).toInt() = 420, and 1080 px at 420 dpi is about
            // 411 dp. At 600 dp or wider, the stable density is kept.
            val referenceDensity = DisplayMetrics.DENSITY_DEVICE_STABLE // Constant
            val scaleFactor = referenceDensity / 160.0f
            val screenWidthDp = displayMetrics.widthPixels / scaleFactor
            if (screenWidthDp >= 600) {
                configuration.densityDpi = referenceDensity
            } else {
                val maxWidth = 411.428f
                configuration.densityDpi =
                    (displayMetrics.widthPixels / maxWidth * 160).toInt()
            }
        } catch (_: Exception) {
            // If the display metrics cannot be read, the stable device density is used unchanged.
            configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }
        val updatedContext = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(updatedContext)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("MANNNN101", "requestCode:--------------- $requestCode")
        // Back from a settings screen, so the overlay poll has done its job.
        handler.removeCallbacksAndMessages(null)

        // The manufacturer check runs for every request code and every resultCode. On other
        // devices it simply starts the home.
        checkXiaomiPermissions()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("BHUMIII101", "onRequestPermissionsResult: $requestCode")
        Log.d("BHUMIII101", "onRequestPermissionsResult: $permissions")
        Log.d("MANNNN101", "onRequestPermissionsResult#####: $grantResults")

        when (requestCode) {
            CALL_PERMISSION_REQUEST -> {
                if (allPermissionsGranted(grantResults)) {
                    Log.d("MANNNN101", "treu: ")
                    checkAndRequestOverlayPermission()
                } else {
                    // The count in PREF_NAME rises by one on each denial, from 0 to 1 the first
                    // time. The flow continues to the overlay step either way, so a denial never
                    // halts it.
                    val deniedCount =
                        getSharedPreferences("PREF_NAME", MODE_PRIVATE).getInt("call_permission_denied_count", 0) + 1
                    getSharedPreferences("PREF_NAME", MODE_PRIVATE).edit()
                        .putInt("call_permission_denied_count", deniedCount).apply()

                    checkAndRequestOverlayPermission()
                }
            }

            SETTINGS_PERMISSION_REQUEST -> {
                if (!allPermissionsGranted(grantResults)) {
                    // After the second denial, when the count reaches MAX_DENIED_COUNT (2), the
                    // app-details settings open. The counter is never reset, so each later denial
                    // opens them again.
                    deniedSettingsCount++
                    if (deniedSettingsCount >= MAX_DENIED_COUNT) {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        )
                        startActivity(intent)
                    }
                }
            }

            OVERLAY_PERMISSION_REQUEST -> {
                // Uses the same split as checkAndRequestOverlayPermission: granted goes on to the
                // manufacturer check, and otherwise the overlay request starts again.
                if (Settings.canDrawOverlays(this)) {

                    checkXiaomiPermissions()

                } else {
                    checkAndRequestOverlayPermission()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reads ThemePreference/selected_theme directly rather than through AppUtils.getThemeMode.
        // Every branch below assigns the same flag, which replaces the whole systemUiVisibility
        // value.
        val currentThemes = getSharedPreferences("ThemePreference", Context.MODE_PRIVATE)
            .getString("selected_theme", "system_default")
        if (currentThemes.equals("dark", ignoreCase = true)) {
            // Hide the navigation bar
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (getSharedPreferences("ThemePreference", Context.MODE_PRIVATE)
                .getString("selected_theme", "system_default")
                .equals("light", ignoreCase = true)
        ) {
            // Hide the navigation bar
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            // System default mode - Check current system UI mode
            Log.d("KJHGFFDDD", "onResume: ---system default")
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO ->                         // Hide the navigation bar
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                Configuration.UI_MODE_NIGHT_YES ->                         // Hide the navigation bar
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                Configuration.UI_MODE_NIGHT_UNDEFINED ->                         // Hide the navigation bar
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }
        // Uses the same case-insensitive manufacturer test as the manufacturer check, so both
        // agree on which path a device takes.
        val isXiaomiDevice = "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
        if (isXiaomiDevice) {
            val sharedPreferences =
                getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
            val isAutoStartPermissionChecked =
                sharedPreferences.getBoolean("AutoStartPermissionChecked", false)
            // On matching devices with overlay access, a resume re-runs the check only while the
            // autostart screen is still to be offered or on return from the permission editor;
            // other screens come back through onActivityResult. Otherwise each resume would start
            // the home again.
            if (Settings.canDrawOverlays(this) && (!isAutoStartPermissionChecked || proceedOnResume)) {
                proceedOnResume = false
                checkXiaomiPermissions()
            }
        } else {
            if (proceedOnResume) {
                proceedToMain()
            }
        }
    }
}
