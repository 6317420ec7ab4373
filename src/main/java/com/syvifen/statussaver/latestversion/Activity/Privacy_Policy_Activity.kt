package com.syvifen.statussaver.latestversion.Activity

import C1.l_2

import Q.G_2
import Q.x0_2
import Q.y0_2

import android.app.ProgressDialog
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView

import callbacks.InsetsListener
import callbacks.PolicyWebViewClient

import com.syvifen.statussaver.latestversion.R

import i.g_2
import i.k

import q5.c_2

import utils.SettingsHelper

class Privacy_Policy_Activity : g_2() {
    lateinit var webView: WebView
    lateinit var progressDialog: ProgressDialog
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Runs before onCreate. It copies the base configuration, pins the font scale and recomputes
     * density the same way as the other screens. Example: a 1080 px wide phone gets 420 dpi.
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
        val languageCode = SettingsHelper.getLanguage(this)
        SettingsHelper.setLocale(this, languageCode)
            val themes =SettingsHelper.getTheme(this)
        if (themes.equals("dark", ignoreCase = true)) {
            k.l(2)
        } else if (themes.equals("light", ignoreCase = true)) {
            k.l(1)
        } else {
            k.l(-1)
        }
        setContentView(R.layout.itemview_privacy_policy)
        val topbar = findViewById<View>(R.id.topbar)
        G_2.u(topbar, InsetsListener(7))

        val window: Window = window
        val decorView: View = window.decorView
        val insetsControllerCompat = c_2(decorView)
        var wic =  if (Build.VERSION.SDK_INT >= 30) {
            y0_2(window.insetsController, insetsControllerCompat).apply {
                j = window
            }
        } else {
            x0_2(window, insetsControllerCompat)
        }
        wic.j()

        wic.q()
        webView = findViewById(R.id.privacy_web_view)

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true // Enable JavaScript if needed
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY;
        val alertDialog = l_2(this).i()
        progressDialog = ProgressDialog.show(this, "Please Wait...", "Loading...")
        webView.webViewClient = PolicyWebViewClient(this, alertDialog)
// Load the privacy policy URL from SharedPreferences
        var url: String = ""
        // The address comes only from the Privacy_Policy preference. If reading it fails, url
        // keeps its initial value and loading still goes ahead.
        try {
            url = getSharedPreferences("Privacy_Policy", MODE_PRIVATE)
                .getString("Privacy_Policy", "").toString()
        }catch (e : Exception){}

        webView.loadUrl(url)
        // The callback passed here finishes the activity.
        n4.b_2.a(m(), this) {
            finish()
        }


    }
}
