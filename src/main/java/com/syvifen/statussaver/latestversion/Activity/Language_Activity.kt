/*
 * Lets the user pick the app's display language from a list of rows, each with a check icon, and
 * saves the choice when the confirm view is tapped. onCreate applies the stored language and theme
 * mode and inflates the layout. It then binds views, sets up the native ad area, starts a pulsing
 * placeholder animation, marks the saved language and wires the row listeners, in that order
 * because the later steps use the lateinit views bound first. The pending choice lives in language
 * and selectedIcon, which selectIcon and the listeners update together, and nothing is saved until
 * the confirm tap.
 */
package com.syvifen.statussaver.latestversion.Activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import analytics.AnalyticsHelper

import com.syvifen.statussaver.latestversion.R

import util.AppUtils

class Language_Activity : AppCompatActivity() {
    private lateinit var ll_Arabic: LinearLayout
    private lateinit var ll_Spanish: LinearLayout
    private lateinit var ll_French: LinearLayout
    private lateinit var ll_German: LinearLayout
    private lateinit var ll_Portuguese: LinearLayout
    private lateinit var ll_Turkey: LinearLayout
    private lateinit var ll_Hindi: LinearLayout
    private lateinit var ll_Italian: LinearLayout
    private lateinit var ll_Indonesian: LinearLayout
    private lateinit var ll_Hebrew: LinearLayout
    private lateinit var ll_Korean: LinearLayout
    private lateinit var ll_Polish: LinearLayout


    private lateinit var EnglishIcon: ImageView
    private lateinit var ArabicIcon: ImageView
    private lateinit var SpanishIcon: ImageView
    private lateinit var FrenchIcon: ImageView
    private lateinit var GermanIcon: ImageView
    private lateinit var TurkeyIcon: ImageView
    private lateinit var HindiIcon: ImageView
    private lateinit var ItalianIcon: ImageView
    private lateinit var IndonesianIcon: ImageView
    private lateinit var HebrewIcon: ImageView
    private lateinit var KoreanIcon: ImageView
    private lateinit var PolishIcon: ImageView
    private lateinit var PortugueseIcon: ImageView

    private lateinit var Back_Imageview: ImageView
    private lateinit var Lan_True: ImageView
    private lateinit var placeholderView: View
    private lateinit var animator: ValueAnimator

    /**
     * The icon that currently shows the check drawable. It is null until the first selectIcon
     * call, so that first call has nothing to uncheck.
     */
    private var selectedIcon: ImageView? = null
    /**
     * Code of the pending choice, written by highlightSavedLanguage and the row listeners and
     * saved only by the confirm tap. It stays "en" if the stored code matches no row.
     */
    private var language: String = "en"

    // Native ad views
    private lateinit var native_detail: FrameLayout
    private lateinit var addcontain: RelativeLayout
    private lateinit var fl_shimemr: FrameLayout
    lateinit var includenative: View


    private lateinit var ll_English: LinearLayout

    // Fixes the font scale and normalises the density on phone-sized screens
    override fun attachBaseContext(baseContext: Context) {
        // Works on a copy so the base context's own configuration object is left unchanged, and
        // forcing fontScale to 1 ignores the system text size setting.
        val cfg = Configuration(baseContext.resources.configuration)
        cfg.fontScale = 1.0f

        try {
            val wm = baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getRealMetrics(dm)
            val defDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            val w = dm.widthPixels
            // Width in dp at the device's stable density. For example, 1080 px at 420 dpi gives
            // 1080 / 2.625 = 411.4 dp.
            val widthDp = w / (defDpi / 160f)

            // At 600 dp or wider the stable density is kept, so 1600 px at 320 dpi is 800 dp and
            // stays at 320. Narrower screens get a density scaled from the pixel width: 1080 px
            // becomes 1080 / 411.428 * 160 = 420 dpi, and 720 px becomes 280 dpi.
            cfg.densityDpi = if (widthDp >= 600f) {
                defDpi
            } else {
                (w.toFloat() / 411.428f * 160).toInt()
            }
        } catch (e: Exception) {
            // Any failure while reading the display metrics falls back to the stable density, and
            // the font scale fix still applies.
            cfg.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }

        // The activity is attached to a context built from the edited configuration, so resources
        // loaded later through this activity use these values.
        val ctx = baseContext.createConfigurationContext(cfg)
        super.attachBaseContext(ctx)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The stored language is applied before super.onCreate and before the layout inflation
        // that follows.
        AppUtils.setLanguage(this, AppUtils.getLanguage(this));

        // Theme mode is compared case-insensitively, and any value other than dark or light falls
        // through to following the system.
        if (AppUtils.getThemeMode(this).equals("dark", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (AppUtils.getThemeMode(this).equals("light", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            // For auto mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.language_activity)

        // Because enableEdgeToEdge lets content draw behind the system bars, the root view is
        // padded by the bar insets. The insets are returned rather than consumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main)
        ) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        WindowCompat.getInsetsController(window, window.decorView).apply {
            // Set status bar appearance (light/dark for icons)
            isAppearanceLightStatusBars = true

            // Set navigation bar style
            isAppearanceLightNavigationBars = true
        }

        window.statusBarColor = resources.getColor(R.color.white)
        window.decorView.systemUiVisibility = 0
        // initializeViews must run first because every later setup call reads the lateinit views
        // it binds and would otherwise throw UninitializedPropertyAccessException.
        initializeViews()
        setupNativeAd()
        setupAnimations()
        highlightSavedLanguage()
        setupLanguageClickListeners()



        // Back navigation ends here, including the back view's onBackPressed call, and it closes
        // the screen without saving the pending language.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Binds every row and its check icon by id; setupLanguageClickListeners and
     * highlightSavedLanguage later pair each row with its icon.
     */
    private fun initializeViews() {
        // Bind layouts
        addcontain = findViewById(R.id.addContainer)
        native_detail = findViewById(R.id.nativeDetail)
        val adLayout: LinearLayout = findViewById(R.id.adLayout)
        fl_shimemr = findViewById(R.id.shimmer_container)
        includenative = findViewById(R.id.includenative)

        ll_English = findViewById(R.id.llEnglish)
        EnglishIcon = findViewById(R.id.englishIcon)


        ll_Arabic = findViewById(R.id.llArabic)
        ArabicIcon = findViewById(R.id.arabicIcon)
        ll_Spanish = findViewById(R.id.llSpanish)
        SpanishIcon = findViewById(R.id.spanishIcon)
        ll_French = findViewById(R.id.llFrench)
        FrenchIcon = findViewById(R.id.frenchIcon)
        ll_German = findViewById(R.id.llGerman)
        GermanIcon = findViewById(R.id.germanIcon)
        ll_Portuguese = findViewById(R.id.llPortuguese)
        PortugueseIcon = findViewById(R.id.portugueseIcon)
        ll_Turkey = findViewById(R.id.llTurkey)
        TurkeyIcon = findViewById(R.id.turkeyIcon)

        ll_Hindi = findViewById(R.id.llHindi)
        HindiIcon = findViewById(R.id.hindiIcon)

        ll_Italian = findViewById(R.id.llItalian)
        ItalianIcon = findViewById(R.id.italianIcon)

        ll_Indonesian = findViewById(R.id.llIndonesian)
        IndonesianIcon = findViewById(R.id.indonesianIcon)


        ll_Hebrew = findViewById(R.id.llHebrew)
        HebrewIcon = findViewById(R.id.hebrewIcon)
        ll_Korean = findViewById(R.id.llKorean)
        KoreanIcon = findViewById(R.id.koreanIcon)

        ll_Polish = findViewById(R.id.llPolish)
        PolishIcon = findViewById(R.id.polishIcon)

        Back_Imageview = findViewById(R.id.backIV)

        Lan_True = findViewById(R.id.lanTrue)

    }

    /**
     * The ad is shown only when ads are enabled and the native status string is exactly "on",
     * since matches needs the whole string to fit the pattern. Both other branches hide the ad
     * include and the shimmer and reset the container to full width and wrapped height.
     */
    private fun setupNativeAd() {
        if (AnalyticsHelper.isAdsEnabled(this)) {
            if (AnalyticsHelper.getNativeAdStatus(this).matches("on".toRegex())) {
                // Clears any ad object held in AnalyticsHelper before requesting one into the
                // detail frame, passing the shimmer and container views along.
                AnalyticsHelper.nativeAd = null
                AnalyticsHelper.showNativeAd(
                    this,
                    native_detail,
                    fl_shimemr,
                    addcontain
                )
            } else {
                includenative.visibility = View.GONE
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                addcontain.layoutParams = layoutParams
                fl_shimemr.visibility = View.GONE
            }
        } else {
            includenative.visibility = View.GONE
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            addcontain.layoutParams = layoutParams
            fl_shimemr.visibility = View.GONE
        }
    }

    private fun setupAnimations() {
        // The back view goes through onBackPressed, so the dispatcher callback registered in
        // onCreate handles it.
        Back_Imageview.setOnClickListener { onBackPressed() }

        placeholderView = findViewById(R.id.placeholderView)
        val blinkAnim: Animation = AnimationUtils.loadAnimation(this, R.anim.blink_animation)

        // The alpha runs from 0.3 to 1 every 1.5 s and then jumps back to 0.3, because RESTART
        // does not reverse. It repeats until onDestroy cancels it.
        animator = ValueAnimator.ofFloat(0.3f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 1500
            addUpdateListener { valueAnimator ->
                val alpha = valueAnimator.animatedValue as Float
                placeholderView.alpha = alpha
            }
        }
        animator.start()
    }

    private fun setupLanguageClickListeners() {
        // One lambda shared by every row keeps the check mark and the pending code in step.
        val languageClickListener = { icon: ImageView, lang: String ->
            selectIcon(icon)
            language = lang
        }

        ll_English.setOnClickListener { languageClickListener(EnglishIcon, "en") }

        ll_Arabic.setOnClickListener { languageClickListener(ArabicIcon, "ar") }
        ll_Spanish.setOnClickListener { languageClickListener(SpanishIcon, "es") }
        ll_French.setOnClickListener { languageClickListener(FrenchIcon, "fr") }
        ll_German.setOnClickListener { languageClickListener(GermanIcon, "de") }
        ll_Portuguese.setOnClickListener { languageClickListener(PortugueseIcon, "pt") }
        ll_Turkey.setOnClickListener { languageClickListener(TurkeyIcon, "tr") }
        ll_Hindi.setOnClickListener { languageClickListener(HindiIcon, "hi") }
        ll_Italian.setOnClickListener { languageClickListener(ItalianIcon, "it") }
        ll_Indonesian.setOnClickListener { languageClickListener(IndonesianIcon, "in") }

        ll_Hebrew.setOnClickListener { languageClickListener(HebrewIcon, "iw") }
        ll_Korean.setOnClickListener { languageClickListener(KoreanIcon, "ko") }
        ll_Polish.setOnClickListener { languageClickListener(PolishIcon, "pl") }

        // Only this confirm tap stores the pending code, and the screen finishes right after.
        Lan_True.setOnClickListener {
            AppUtils.setLanguage(this, language)
            finish()
        }
    }

    /**
     * Unchecks the previous icon before checking the new one, so at most one check shows. Tapping
     * the row that is already selected unchecks and then rechecks the same icon, so it stays
     * checked.
     */
    private fun selectIcon(icon: ImageView) {
        selectedIcon?.setImageResource(R.drawable.uncheck)
        icon.setImageResource(R.drawable.check)
        selectedIcon = icon
    }

    private fun highlightSavedLanguage() {
        // Restores the check for the stored code. A code with no matching row selects nothing, and
        // language keeps its default of "en".
        when (AppUtils.getLanguage(this)) {
            "ar" -> { selectIcon(ArabicIcon); language = "ar" }
            "de" -> { selectIcon(GermanIcon); language = "de" }
            "en" -> { selectIcon(EnglishIcon); language = "en" }
            "es" -> { selectIcon(SpanishIcon); language = "es" }
            "fr" -> { selectIcon(FrenchIcon); language = "fr" }
            "hi" -> { selectIcon(HindiIcon); language = "hi" }
            "in" -> { selectIcon(IndonesianIcon); language = "in" }
            "it" -> { selectIcon(ItalianIcon); language = "it" }

            "iw" -> { selectIcon(HebrewIcon); language = "iw" }
            "ko" -> { selectIcon(KoreanIcon); language = "ko" }
            "pl" -> { selectIcon(PolishIcon); language = "pl" }
            "pt" -> { selectIcon(PortugueseIcon); language = "pt" }
            "tr" -> { selectIcon(TurkeyIcon); language = "tr" }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the infinite animator so its update listener stops setting placeholderView's
        // alpha once the activity is destroyed.
        animator.cancel()
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
