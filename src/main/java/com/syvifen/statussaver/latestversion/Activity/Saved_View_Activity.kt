/*
 * Full-screen pager over saved items that arrive as a string list in the launching Intent, opened
 * at a given index. attachBaseContext fixes font scale and screen density before inflation.
 * onCreate applies locale and theme, hides the system bars and builds a SavedPagerAdapter on that
 * list. Page changes and the share, forward and delete buttons go to listener objects that receive
 * this activity.
 */
package com.syvifen.statussaver.latestversion.Activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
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
import listeners.PageChangeListener
import listeners.ViewClickListener
import com.syvifen.statussaver.latestversion.R
import adapters.SavedPagerAdapter
import util.AppUtils

class Saved_View_Activity : AppCompatActivity() {
    lateinit var viewPager: ViewPager
    lateinit var shareButton: LinearLayout
    lateinit var forwardButton: LinearLayout
    lateinit var deleteButton: LinearLayout
    lateinit var backButton: ImageView
    lateinit var pagerAdapter: SavedPagerAdapter
    lateinit var savedList: ArrayList<String>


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
            // On a narrow screen the short edge in pixels is divided by this width and multiplied
            // by 160. For example, 720 px gives 720 / 411.428 * 160 = 280 dpi, so layouts see
            // about 411 dp of width.
            val baseWidthDp = 411.428f
            val minTabletWidthDp = 600.0f  // Minimum supported width for tablets
            val maxDensity = DisplayMetrics.DENSITY_DEVICE_STABLE

            // Calculate the width of the smallest edge (portrait width)
            val widthPx = minOf(displayMetrics.widthPixels, displayMetrics.heightPixels)

            // Convert pixels to dp using base density
            val widthDp = widthPx / (baseDensity / 160f)

            // The large-screen test uses the stable density. For example, 1200 px at 240 dpi is
            // 800 dp, at or above 600, so the stable density is kept.
            if (widthDp >= minTabletWidthDp) {
                // App supports tablets or large screens
                config.densityDpi = maxDensity
            } else {
                // Scale down proportionally for smaller screens
                val scale = widthPx / baseWidthDp
                config.densityDpi = (scale * 160).toInt()
            }
        } catch (e: Exception) {
            // Any failure reading the display falls back to the stable density; the font scale
            // reset above still applies.
            config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }

        // Apply the new configuration
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            AppUtils.setLocale(this, AppUtils.getLanguage(this))

            // The theme preference is compared ignoring case; any value other than dark or light
            // follows the system.
            if (AppUtils.getThemeMode(this).equals("dark", ignoreCase = true)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else if (AppUtils.getThemeMode(this).equals("light", ignoreCase = true)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }

            setContentView(R.layout.activity_saved_view)

        // OnCreate Block Edge-to-edge & Insets handling
        val rootView = findViewById<View>(R.id.main)
        // Pads the root by the current system bar insets each time insets are dispatched to it.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Hides the status and navigation bars for full-screen viewing. A swipe from the edge
        // shows them for a moment, then they hide again.
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        viewPager = findViewById(R.id.viewPager)
        shareButton = findViewById(R.id.ShareIds)
        forwardButton = findViewById(R.id.ForwardIds)
        deleteButton = findViewById(R.id.DeleteIds)
        backButton = findViewById(R.id.backButton)

        // A missing extra yields an empty list. The copy gives the activity its own ArrayList, and
        // that same object is what the pager adapter receives.
        savedList = ArrayList(intent.getStringArrayListExtra("SAVED_LIST") ?: emptyList())
        // Index of the page to open first; it defaults to the first item.
        val position = intent.getIntExtra("position", 0)
        Log.d("RRRR222", "onCreate: sssss" + savedList)
        Log.d("RRRR222", "onCreate: ppppp " + position)

        pagerAdapter = SavedPagerAdapter(this, savedList)
        viewPager.adapter = pagerAdapter
        // Set after the adapter, because ViewPager can only move to an item the adapter reports.
        // An out-of-range index is clamped to the last page.
        viewPager.currentItem = position

        backButton.setOnClickListener {
            finish()

        }
        // The page listener and each button's ViewClickListener receive this activity. The buttons
        // differ only by the numbers 1, 2 and 3 passed with it.
        viewPager.addOnPageChangeListener(PageChangeListener(this))

        // Handle share click
        shareButton.setOnClickListener(ViewClickListener(this, 1))
        // Handle forward click
        forwardButton.setOnClickListener(ViewClickListener(this, 2))

        // Handle delete click
        deleteButton.setOnClickListener(ViewClickListener(this, 3))
        // Back finishes the viewer directly, returning to whatever screen launched it.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        }

    }
