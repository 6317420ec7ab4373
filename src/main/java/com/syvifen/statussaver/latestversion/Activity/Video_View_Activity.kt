package com.syvifen.statussaver.latestversion.Activity

import Q.G_2
import Q.x0_2
import Q.y0_2

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import c2.LayoutListener
import c2.VideoViewClickListener

import com.syvifen.statussaver.latestversion.R

import d2.ViewPagerAdapter

import h3.a_2

import i.g_2
import i.k

import n4.b_2

import q5.c_2

import w1.ThemeUtils

class Video_View_Activity : g_2() {

    lateinit var Share: LinearLayout
    lateinit var Forward: LinearLayout
    lateinit var Downlaod: LinearLayout
    lateinit var Back: ImageView
    lateinit var viewPager: ViewPager
    lateinit var videos: List<String>

    override fun attachBaseContext(baseContext: Context) {
        val newOverride = Configuration(baseContext.resources.configuration)

        // Fixed at 1.0 so the system font size setting does not scale text in this screen.
        newOverride.fontScale = 1.0f

        try {
            val wm = baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val metrics = DisplayMetrics()

            @Suppress("DEPRECATION")
            wm.defaultDisplay.getRealMetrics(metrics)

            // Width in dp at the stable device density. For example, 1080 px at 420 dpi is 1080 /
            // 2.625 ≈ 411 dp.
            val displayWidthDp = metrics.widthPixels / (DisplayMetrics.DENSITY_DEVICE_STABLE / 160f)
            val targetDensity =  DisplayMetrics.DENSITY_DEVICE_STABLE
            // Narrow screens get a density that fits a width of about 411dp
            val autoDensity  = (metrics.widthPixels / 411.428f * 160).toInt()

            // Screens 600dp or wider keep the stable density. Narrower ones get 1080 / 411.428 ×
            // 160 = 420 dpi for 1080 px, so layouts see about 411dp of width.
            if (displayWidthDp >= 600f) {
                newOverride.densityDpi = targetDensity
            } else {
                newOverride.densityDpi = autoDensity
            }
        } catch (e: Exception) {
            // If the window service or the metrics lookup throws, the stable device density is
            // used unchanged.
            newOverride.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }
        // The override wraps the base context before super, so every resource lookup in this
        // activity sees it.
        val adjustedContext = baseContext.createConfigurationContext(newOverride)
        super.attachBaseContext(adjustedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtils.applySetting(this, ThemeUtils.loadSetting(this))

        // Any stored theme other than dark or light, in any letter case, falls through to -1.
        if (ThemeUtils.getSelectedTheme(this).equals("dark", ignoreCase = true)) {
            k.l(2)
        } else if (ThemeUtils.getSelectedTheme(this).equals("light", ignoreCase = true)) {
            k.l(1)
        } else (
                k.l(-1))

        setContentView(R.layout.fragment_video_viewer)

        val rootLayout = findViewById<View>(R.id.toolbar_layout)

        G_2.u(rootLayout, LayoutListener(13))

        // Insets controller for the window, chosen by API level
        val activityWindow = window
        val keyboardController = c_2(window.decorView)
        val insetsController: a_2
        // API 30 and later wrap the window's own insets controller, while older levels use the
        // window-based one.
        if (Build.VERSION.SDK_INT >= 30) {
            val apiController = y0_2(activityWindow.insetsController, keyboardController)
            insetsController = apiController
            apiController.j = activityWindow
        } else {
            insetsController = x0_2(activityWindow, keyboardController)
        }
        insetsController.apply {
            j()
            q()
        }

        viewPager = findViewById(R.id.viewpager)
        Share = findViewById(R.id.share_btn)
        Forward = findViewById(R.id.forward_btn)
        Downlaod = findViewById(R.id.download_btn)
        Back = findViewById(R.id.back_btn)

        // A missing list becomes empty, so the pager has no pages. A missing position opens the
        // first item.
        videos = intent.getStringArrayListExtra("VIDEO_LIST") ?: emptyList()
        val position = intent.getIntExtra("position", DEFAULT_VALUE)

        val videoAdapter = ViewPagerAdapter(1, this, videos)
        viewPager.adapter = videoAdapter
        viewPager.currentItem = position
        Back.setOnClickListener(VideoViewClickListener(this, 0))

        Share.setOnClickListener(VideoViewClickListener(this, 1))

        Forward.setOnClickListener(VideoViewClickListener(this, 2))

        Downlaod.setOnClickListener(VideoViewClickListener(this, 3))

        b_2.a(m(), this, R8.a_2(this, 12))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
