/*
 * Shows the privacy policy page in a full-screen WebView. applyOverrideConfiguration fixes the
 * font scale and density. onCreate then sets locale and night mode, hides the system bars, shows a
 * progress dialog, attaches PolicyWebViewClient with this activity and an AlertDialog, and loads
 * the URL read through Constant. Back closes the screen.
 */
package com.syvifen.statussaver.latestversion.Activity

import android.app.ProgressDialog
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.webkit.WebView

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import callbacks.InsetsListener
import callbacks.PolicyWebViewClient

import com.syvifen.statussaver.latestversion.R
import com.syvifen.statussaver.latestversion.ads.Constant

import util.AppUtils

class Privacy_Policy_Activity : AppCompatActivity() {
    lateinit var webView: WebView
    lateinit var progressDialog: ProgressDialog
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * This screen adjusts the configuration that AppCompat passes here rather than using
     * attachBaseContext. setTo first copies the base configuration over the override, so only font
     * scale and density differ from it. Density follows the 600 dp / 411.428 dp rule: for example,
     * 1440 px at a stable 560 dpi is about 411 dp wide, giving (1440 / 411.428 * 160).toInt() =
     * 560. A null config is passed through untouched.
     */
    override fun applyOverrideConfiguration(overrideConfig: Configuration?) {
        if (overrideConfig != null) {
            try {
                overrideConfig.setTo(baseContext.resources.configuration)
                overrideConfig.fontScale = 1.0f
                val displayMetrics = DisplayMetrics()
                try {
                    val wm = baseContext.getSystemService(WINDOW_SERVICE) as WindowManager
                    wm.defaultDisplay.getRealMetrics(displayMetrics)
                    val referenceDensity = DisplayMetrics.DENSITY_DEVICE_STABLE // Constant
                    val scaleFactor = referenceDensity / 160.0f
                    val screenWidthDp = displayMetrics.widthPixels / scaleFactor
                    if (screenWidthDp >= 600) {
                        overrideConfig.densityDpi = referenceDensity
                    } else {
                        val maxWidth = 411.428f
                        overrideConfig.densityDpi =
                            (displayMetrics.widthPixels / maxWidth * 160).toInt()
                    }
                } catch (_: Exception) {
                    overrideConfig.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                }
            } catch (e: Exception) {
                overrideConfig.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            }
        }
        super.applyOverrideConfiguration(overrideConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        setContentView(R.layout.itemview_privacy_policy)
        val topbar = findViewById<View>(R.id.topbar)
        ViewCompat.setOnApplyWindowInsetsListener(topbar, InsetsListener())

        // Hides both the status and navigation bars; a swipe shows them briefly.
        var wic = WindowInsetsControllerCompat(window, window.decorView)
        wic.hide(WindowInsetsCompat.Type.systemBars())

        wic.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        webView = findViewById(R.id.privacy_web_view)

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true // Enable JavaScript if needed
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY;
        // The AlertDialog is created but not shown here; it is handed to PolicyWebViewClient.
        val alertDialog = AlertDialog.Builder(this).create()
        // Shown before loading starts, and kept in the progressDialog field so code outside
        // onCreate can reach it.
        progressDialog = ProgressDialog.show(this, "Please Wait...", "Loading...")
        webView.webViewClient = PolicyWebViewClient(this, alertDialog)
// Load the privacy policy URL that the splash stored through Constant.set_privacy_policy
        var url: String = ""
        // If reading it fails, url keeps its initial value and loading still goes ahead.
        try {
            url = Constant.get_privacy_policy(this)
        }catch (e : Exception){}

        webView.loadUrl(url)
        // Back always finishes the screen, without stepping back through the WebView's history.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }


    }
}
