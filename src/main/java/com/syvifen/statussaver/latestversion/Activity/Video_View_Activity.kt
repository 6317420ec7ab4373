/*
 * Shows a swipeable pager of videos whose paths come in the launching intent, starting at a given
 * index, with back, share, forward and download buttons. Before any view exists, attachBaseContext
 * swaps in a configuration with a fixed font scale and a computed screen density, so layouts size
 * the same whatever the user's font or display-size settings. onCreate then applies the saved
 * locale and theme mode and hides the system bars. It also wires each button to a
 * VideoViewClickListener told apart by an integer code, and routes the system back action to
 * BackPressHandler.
 */
package com.syvifen.statussaver.latestversion.Activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager.widget.ViewPager

import listeners.VideoViewClickListener

import callbacks.BackPressHandler
import callbacks.InsetsListener

import com.syvifen.statussaver.latestversion.R

import adapters.ViewPagerAdapter

import util.AppUtils

class Video_View_Activity : AppCompatActivity() {

    lateinit var Share: LinearLayout
    lateinit var Forward: LinearLayout
    lateinit var Downlaod: LinearLayout
    lateinit var Back: ImageView
    lateinit var viewPager: ViewPager
    lateinit var videos: List<String>

    /**
     * Runs before onCreate, so the adjusted context is the one every later resource lookup and
     * layout inflation uses.
     */
    override fun attachBaseContext(baseContext: Context) {
        val newOverride = Configuration(baseContext.resources.configuration)

        newOverride.fontScale = 1.0f

        try {
            val wm = baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val metrics = DisplayMetrics()

            @Suppress("DEPRECATION")
            wm.defaultDisplay.getRealMetrics(metrics)

            // Width in dp is measured against the device's stable density, not the current one;
            // for example 1080 px at a stable 480 dpi gives 1080 / 3 = 360 dp.
            val displayWidthDp = metrics.widthPixels / (DisplayMetrics.DENSITY_DEVICE_STABLE / 160f)
            val targetDensity =  DisplayMetrics.DENSITY_DEVICE_STABLE
            // Narrow screens get a density that fits a width of about 411dp
            val autoDensity  = (metrics.widthPixels / 411.428f * 160).toInt()

            // Screens 600 dp or wider keep the stable density; narrower ones get the computed
            // value, e.g. 1080 px gives 1080 / 411.428 * 160 ≈ 420 dpi.
            if (displayWidthDp >= 600f) {
                newOverride.densityDpi = targetDensity
            } else {
                newOverride.densityDpi = autoDensity
            }
        } catch (e: Exception) {
            // If reading the display metrics throws, the stable density is used instead, and the
            // font scale of 1.0 still applies.
            newOverride.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }
        val adjustedContext = baseContext.createConfigurationContext(newOverride)
        super.attachBaseContext(adjustedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setLocale(this, AppUtils.getLanguage(this))

        // Any stored mode other than dark or light, compared without regard to case, follows the
        // system setting.
        if (AppUtils.getThemeMode(this).equals("dark", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (AppUtils.getThemeMode(this).equals("light", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else (
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM))

        setContentView(R.layout.fragment_video_viewer)

        val rootLayout = findViewById<View>(R.id.toolbar_layout)

        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, InsetsListener())

        // Insets controller for the window: the bars stay hidden until a swipe shows them briefly
        val activityWindow = window
        val insetsController = WindowInsetsControllerCompat(activityWindow, activityWindow.decorView)
        insetsController.apply {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        viewPager = findViewById(R.id.viewpager)
        Share = findViewById(R.id.share_btn)
        Forward = findViewById(R.id.forward_btn)
        Downlaod = findViewById(R.id.download_btn)
        Back = findViewById(R.id.back_btn)

        // A missing extra leaves an empty list, so the pager shows no pages rather than failing.
        videos = intent.getStringArrayListExtra("VIDEO_LIST") ?: emptyList()
        val position = intent.getIntExtra("position", DEFAULT_VALUE)

        val videoAdapter = ViewPagerAdapter(1, this, videos)
        viewPager.adapter = videoAdapter
        // The index defaults to 0 when the extra is absent.
        viewPager.currentItem = position
        Back.setOnClickListener(VideoViewClickListener(this, 0))

        Share.setOnClickListener(VideoViewClickListener(this, 1))

        Forward.setOnClickListener(VideoViewClickListener(this, 2))

        Downlaod.setOnClickListener(VideoViewClickListener(this, 3))

        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressHandler(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
