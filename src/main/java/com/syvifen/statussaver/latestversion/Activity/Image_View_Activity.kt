/*
 * Shows a list of image strings passed in the intent in a full-screen ViewPager, opened at a given
 * index, with back, share, forward and download controls. attachBaseContext fixes the font scale
 * and density before inflation. onCreate then applies locale and night mode, hides the system
 * bars, reads the IMAGE_LIST and position extras, and builds the pager adapter. Each control gets
 * an ImageViewClickListener holding this activity and an integer, so the public viewPager and
 * images fields can be read from it once onCreate has assigned them.
 */
package com.syvifen.statussaver.latestversion.Activity

import adapters.ImagePagerAdapter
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
import callbacks.BackPressHandler
import callbacks.InsetsListener
import com.syvifen.statussaver.latestversion.R
import listeners.ImagePageChangeListener
import listeners.ImageViewClickListener
import util.AppUtils

class Image_View_Activity : AppCompatActivity() {
    lateinit var viewPager: ViewPager
    lateinit var Share: LinearLayout
    lateinit var Forward: LinearLayout
    lateinit var Downlaod: LinearLayout
    lateinit var Back : ImageView
    /**
     * Holds the strings from the IMAGE_LIST extra, or an empty list when the extra is absent; the
     * same list is handed to the adapter.
     */
    lateinit var images : List<String>
   companion object {
       const val INITIAL_VALUE = 0
   }


    // Fixes the font scale and, on narrow screens, scales the density so the layout keeps a constant dp width
    override fun attachBaseContext(baseContext: Context) {
        val config = Configuration(baseContext.resources.configuration)
        config.fontScale = 1.0f
        try {
            val windowManager = baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            val standardDpi = DisplayMetrics.DENSITY_DEVICE_STABLE.toFloat()
            val widthPx = displayMetrics.widthPixels.toFloat()
            // Width in dp at the stable density. Values of 600 or more keep that density, and
            // smaller ones are rescaled so the width maps to about 411 dp, for example 720 px
            // becoming 280 dpi.
            val physicalDpi = widthPx / (standardDpi / 160f)
            if (physicalDpi >= 600f) {
                config.densityDpi = standardDpi.toInt()
            } else {
                val ratio = widthPx / 411.428f
                config.densityDpi = (ratio * 160).toInt()
            }

        } catch (e: Exception) {
            config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }

        super.attachBaseContext(baseContext.createConfigurationContext(config))
    }

        /**
         * super.onCreate runs first here, and night mode is set only after setContentView, so the
         * mode is chosen after the layout has been inflated.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
                AppUtils.setLocale(
                this,
                AppUtils.getLanguage(this)
            )
            setContentView(R.layout.image_view_layout)
            val root = findViewById<View>(R.id.main)
            val listener = InsetsListener()
            ViewCompat.setOnApplyWindowInsetsListener(root, listener)
            if (AppUtils.getThemeMode(this).equals("dark", ignoreCase = true)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else if (AppUtils.getThemeMode(this).equals("light", ignoreCase = true)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            val controller = WindowInsetsControllerCompat(
                window,
                window.decorView
            )

            // The bars stay hidden until the user swipes from an edge, which shows them briefly
            // before they hide again.
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                viewPager = findViewById(R.id.viewPager)
                Share = findViewById(R.id.llShare)
                Forward = findViewById(R.id.llForward)
                Downlaod = findViewById(R.id.llDownload)
                Back = findViewById(R.id.Back)

                // A missing extra gives an empty list, so the adapter is built with no pages.
                images = intent.getStringArrayListExtra("IMAGE_LIST") ?: listOf()
                // Position defaults to 0 when the extra is absent.
                val startPosition = intent.getIntExtra("position", 0)

                val adapter = ImagePagerAdapter(0, this, images)
                viewPager.adapter = adapter
                // The item is set after the adapter is attached, because ViewPager clamps it to
                // the adapter's range; with an empty list it stays 0.
                viewPager.currentItem = startPosition
                // The integers 0 to 3 tell the shared listener class which of the four controls
                // was tapped.
                Back.setOnClickListener(ImageViewClickListener(this, 0))
                Share.setOnClickListener(ImageViewClickListener(this, 1))
                Forward.setOnClickListener(ImageViewClickListener(this, 2))
                Downlaod.setOnClickListener(ImageViewClickListener(this, 3))

            // Page changes are reported to an ImagePageChangeListener that is given no reference
            // to this activity.
            viewPager.addOnPageChangeListener(ImagePageChangeListener())

            onBackPressedDispatcher.addCallback(
                this,
                onBackPressed = BackPressHandler(this)
            )
        }
}
