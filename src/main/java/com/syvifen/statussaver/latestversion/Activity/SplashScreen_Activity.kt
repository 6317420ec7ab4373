/*
 * Launch screen. It sets locale, theme and a fixed density, draws full-screen with the system bars
 * hidden, initialises Clarity and logs analytics events, then cycles a status text. Three
 * DelayedTextRunnable jobs are posted on the text view at 1.5, 3 and 4.5 seconds. onResume
 * schedules a NavigationRunnable on the handler after splashDelay. onPause cancels that pending
 * navigation, and the next onResume restarts the full delay. animateText and navigateNext are the
 * public entry points for changing the text and opening the next screen. A static instance
 * reference points at the live splash until onDestroy.
 */
package com.syvifen.statussaver.latestversion.Activity

import callbacks.NavigationRunnable
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import analytics.AnalyticsHelper
import callbacks.DelayedTextRunnable
import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity
import com.syvifen.statussaver.latestversion.R
import com.syvifen.statussaver.latestversion.Setting.SettingMainActivity
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import util.AppUtils

@Suppress("DEPRECATION")
@SuppressLint("CustomSplashScreen")
class SplashScreen_Activity : AppCompatActivity() {


    lateinit var textView: TextView
    var counter = 0

    companion object {
        /**
         * Holds the current splash; onDestroy clears it only if it still points to that same
         * object.
         */
        var instance: SplashScreen_Activity? = null
    }


    override fun attachBaseContext(newBase: Context) {
        val config = Configuration(newBase.resources.configuration)

        // Reset font scale to 1.0 to avoid accessibility font size
        config.fontScale = 1.0f

        try {
            // Get the WindowManager using the passed context
            val wm = newBase.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val displayMetrics = DisplayMetrics()

            // Get the real display size including system UI areas (like navigation bar)
            wm.defaultDisplay.getRealMetrics(displayMetrics)

            // These values are based on a 411dp width design standard
            val baseDensity = DisplayMetrics.DENSITY_DEVICE_STABLE
            val baseWidthDp = 411.428f
            val minTabletWidthDp = 600.0f  // Minimum supported width for tablets
            val maxDensity = DisplayMetrics.DENSITY_DEVICE_STABLE

            // Calculate the width of the smallest edge (portrait width)
            val widthPx = minOf(displayMetrics.widthPixels, displayMetrics.heightPixels)

            // Convert pixels to dp using base density
            val widthDp = widthPx / (baseDensity / 160f)

            // For example, 1440 px at a stable 480 dpi is 480 dp, below 600, so the scaled branch
            // runs: 1440 / 411.428 * 160 = 560 dpi.
            if (widthDp >= minTabletWidthDp) {
                // App supports tablets or large screens
                config.densityDpi = maxDensity
            } else {
                // Scale down proportionally for smaller screens
                val scale = widthPx / baseWidthDp
                config.densityDpi = (scale * 160).toInt()
            }
        } catch (e: Exception) {
            // Any failure falls back to the stable density, keeping the font scale reset above.
            config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }

        // Apply the new configuration
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale, like the night mode below, is applied before super.onCreate, so the first
        // inflation already uses it.
        AppUtils.setLocale(this, AppUtils.getLanguage(this))
        // Apply saved theme before calling super
        if (AppUtils.getThemeMode(this).equals("dark", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (AppUtils.getThemeMode(this).equals("light", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        // OnCreate Block Edge-to-edge & Insets handling
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View?>(R.id.splash_root)) { v: View?, insets: WindowInsetsCompat? ->
            val systemBars: Insets = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
            v?.setPadding(
                systemBars.left, systemBars.top, systemBars.right, systemBars.bottom
            )
            insets
        }

        // Kept in the companion as a static reference to the current splash instance, until
        // onDestroy clears it.
        instance = this
        // Lets the window draw behind the system bars, so the transparent bar colours set below
        // show the layout underneath.
        WindowCompat.setDecorFitsSystemWindows(window, false)

            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            // The bars stay hidden; a swipe from the edge reveals them briefly.
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT

            val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
            config.setLogLevel(LogLevel.None)
            // Initialises Clarity with its logging silenced, using the application context rather
            // than this activity.
            Clarity.initialize(applicationContext, config)

        // The flag defaults to true and is not written here. The first-run event is therefore
        // logged on every launch until false is stored under Is_First_Timeuser.
        if (getSharedPreferences("Is_First_Timeuser", MODE_PRIVATE)
                .getBoolean("Is_First_Timeuser", true)) {
            Log.d("NIRUUDDOO", "onCreate: ifff++++++")
            AnalyticsHelper.logEvent(this, "Megh1_Splash", "Megh1_Splash", "Megh1_Splash")
        } else {
            Log.d("NIRUUDDOO", "onCreate: =======")
            AnalyticsHelper.logEvent(this, "Megh2_Splash", "Megh2_Splash", "Megh2_Splash")
        }

            val layout = findViewById<RelativeLayout>(R.id.splash_root)
            val settingBtn = findViewById<ImageView>(R.id.privacy_Policy_settings)
            textView = findViewById(R.id.textView)

        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)

        textView.text = getString(R.string.getting_it_ready)
        textView.startAnimation(animation)

        // These are posted on the text view rather than on handler, so the
        // removeCallbacksAndMessages calls in onPause and onResume do not cancel them. Each job
        // gets the same animation and a different index, 0 to 2.
        textView.postDelayed(DelayedTextRunnable(this, animation, 0), 1500)
        textView.postDelayed(DelayedTextRunnable(this, animation, 1), 3000)
        textView.postDelayed(DelayedTextRunnable(this, animation, 2), 4500)
        // Opening settings pauses the splash, which cancels the pending navigation. Returning
        // resumes it and starts a fresh delay.
        findViewById<RelativeLayout>(R.id.settings_layout).setOnClickListener {
            val intent = Intent(
                this,
                SettingMainActivity::class.java
            )
            startActivity(intent)
        }


        // Reads the device locale from the system resources, not this activity's configuration,
        // and logs its language code as the event name and both parameters.
        val currentLanguage = Resources.getSystem().configuration.locales[0].language
        AnalyticsHelper.logEvent(
            this,
            currentLanguage,
            currentLanguage,
            currentLanguage
        )
        Log.d("DeviceInfo", "Language: $currentLanguage")
        }

    /**
     * True from onPause until the next onResume.
     */
    var isPaused = false
    val handler = Handler(Looper.getMainLooper())
    /**
     * Navigation delay in milliseconds, counted from each onResume rather than from launch.
     */
    val splashDelay = 2000

    override fun onPause() {
        super.onPause()
        Log.d("NEMYYYY", "onPause: ----splash pause")
        isPaused = true
        handler.removeCallbacksAndMessages(null) // stop navigation if leaving

    }

    override fun onResume() {
        super.onResume()
        Log.d("NEMYYYY", "onResume: ----splash resume")
        isPaused = false
        handler.removeCallbacksAndMessages(null) // Clear previous callbacks
        // Clearing first leaves at most one pending NavigationRunnable, so repeated resumes do not
        // stack navigations. Each resume restarts the 2000 ms wait.
        handler.postDelayed(NavigationRunnable(this), splashDelay.toLong())    }

    override fun onDestroy() {
        super.onDestroy()
        // Identity check, so an older instance destroyed after a newer splash has registered does
        // not clear the newer reference.
        if (instance === this) instance = null
    }



    /**
     * Replaces the text and restarts the given animation on it. It touches a view, so it must run
     * on the main thread.
     */
    fun animateText(animation: Animation, newText: String) {
            textView.text = newText
            textView.startAnimation(animation)
        }

    fun navigateNext() {
        val prefs = getSharedPreferences("Is_Languageii", Context.MODE_PRIVATE)
        // The flag is stored as a string. A missing value counts as "true", and any other string
        // means a later run.
        val isFirstTime = prefs.getString("Is_Language", "true") == "true"

        val targetActivity = if (isFirstTime) {
            val hasSelectedLanguage = getSharedPreferences("StatusSaver", MODE_PRIVATE)
                .getBoolean("hasSelectedLanguage", false)
            // On the first run, language selection is shown until a language has been chosen.
            // Later runs always go to the home.
            if (!hasSelectedLanguage) Language_Main_Activity::class.java else HomeMainActivity::class.java
        } else {
            HomeMainActivity::class.java
        }

        val intent = Intent(this, targetActivity)
        // Starts the next screen without finishing this one.
        startActivity(intent)
    }
    }
