/*
 * Shows the WhatsApp web client in a WebView that presents itself as a desktop browser, with back
 * and refresh buttons. Its display configuration is overridden in applyOverrideConfiguration,
 * using the same fixed font scale and width-based density rule as the video viewer. onCreate
 * inflates the layout and wires the buttons to ClickHandler with codes 7 and 8. It then applies
 * the theme stored under "selected_theme", sets up the WebView and loads the page.
 */
package com.syvifen.statussaver.latestversion.Activity

import listeners.ClickHandler

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat

import callbacks.InsetsListener

import com.syvifen.statussaver.latestversion.R

class WhatsappWebActivity : AppCompatActivity() {
    lateinit var refreshButton: ImageView

    /**
     * The incoming configuration is first overwritten with the base context's configuration, and
     * then only the font scale and density change; a null configuration is passed on to super
     * unchanged.
     */
    override fun applyOverrideConfiguration(configuration: Configuration?) {
        configuration?.let {
            try {
                it.setTo(baseContext.resources.configuration)
                it.fontScale = 1.0f
                val wm = baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getRealMetrics(metrics)
                val currentDisplayWidthDp = metrics.widthPixels / (DisplayMetrics.DENSITY_DEVICE_STABLE / 160f)
                val referenceWidthDp = 411.428f
                val targetDensity = DisplayMetrics.DENSITY_DEVICE_STABLE
                val scaledDensity = (metrics.widthPixels / referenceWidthDp * 160).toInt()
                // As in the video viewer, screens 600 dp and wider keep the stable density; a
                // screen 1080 px wide otherwise gets 1080 / 411.428 * 160 ≈ 420 dpi.
                if (currentDisplayWidthDp >= 600f) {
                    it.densityDpi = targetDensity
                } else {
                    it.densityDpi = scaledDensity
                }
            } catch (e: Exception) {
                it.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            }
        }
        super.applyOverrideConfiguration(configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whatsapp_web)

        val rootLayout = findViewById<View>(R.id.toolbar_layout)
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, InsetsListener())

        findViewById<ImageView>(R.id.back_btn).setOnClickListener(ClickHandler(this, 7))

        val themePreference = getSharedPreferences("ThemePreference", Context.MODE_PRIVATE)
        // A missing preference reads as "system_default", which falls through to the follow-system
        // branch.
        val selectedTheme = themePreference.getString("selected_theme", "system_default") ?: "system_default"
        when {
            selectedTheme.equals("dark", ignoreCase = true) -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            selectedTheme.equals("light", ignoreCase = true) -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        refreshButton = findViewById(R.id.refresh_btn)
        val myWebView: WebView = findViewById(R.id.webview)

        // The refresh handler is given the WebView itself rather than the activity.
        refreshButton.setOnClickListener(ClickHandler(myWebView, 8))

        val desktopUserAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.159 Safari/537.36 Edg/92.0.902.84"
        // The desktop user agent makes the site serve its desktop page instead of the mobile one.
        myWebView.settings.userAgentString = desktopUserAgent
        // With a WebViewClient set, navigations stay inside this WebView instead of opening an
        // external browser.
        myWebView.webViewClient = WebViewClient()
        myWebView.settings.javaScriptEnabled = true
        // DOM storage lets the page use its local and session storage.
        myWebView.settings.domStorageEnabled = true
        myWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        myWebView.reload()
        myWebView.settings.loadsImagesAutomatically = true
        myWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        myWebView.loadUrl("https://web.whatsapp.com")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
