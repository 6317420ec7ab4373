/*
 * Shows a list of thirteen app languages, lets the user mark one, then saves it and opens the home
 * screen. Each row's click listener moves the check mark through selectLanguageIcon and sets
 * languageCode. The toolbar or lan_true_icon then call saveLanguageAndOpenMain, which applies the
 * locale, writes "lan" and "hasSelectedLanguage" to the "StatusSaver" preferences and starts
 * HomeMainActivity. Before any view exists, attachBaseContext fixes font scale and density and
 * onCreate applies the stored language and theme. The companion's updateNativeAdLayout either
 * fills the ad frames or hides them, and it reads ad views that onCreate must bind first.
 */
package com.syvifen.statussaver.latestversion.Activity


import analytics.AnalyticsHelper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity
import com.syvifen.statussaver.latestversion.MyApplication
import com.syvifen.statussaver.latestversion.R

import java.util.Locale

import util.AppUtils

/**
 * The pending choice lives only in selectedIcon and languageCode; nothing is persisted until
 * saveLanguageAndOpenMain runs.
 */
class Language_Main_Activity : AppCompatActivity() {

    companion object {
        const val UNSET_FLAG = 0
        /**
         * Takes the activity itself because it reads its private lateinit ad views, so it must not
         * run before onCreate binds them. Ads are requested only when ads are enabled and the
         * status equals "on" exactly (case-sensitive); both other paths hide include_native and
         * the shimmer and resize add_container the same way.
         */
        fun updateNativeAdLayout(ctx: Language_Main_Activity) {

            if (AnalyticsHelper.isAdsEnabled(ctx)) {
                if(AnalyticsHelper.getNativeAdStatus(ctx) == "on") {
                    // nativeAd is cleared before every request, so each call of this method starts
                    // from an empty field.
                    AnalyticsHelper.nativeAd=null
                    AnalyticsHelper.showNativeAd(ctx, ctx.nativeDetailFrame, ctx.shimmerFrame, ctx.addContainer)
                } else {
                   ctx.includeNative.setVisibility(View.GONE)
                    // A fresh params object has no RelativeLayout rules or margins, so any set on
                    // add_container in XML are replaced: full width, height wrapping its content.
                    val bannerParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    ctx.addContainer.setLayoutParams(bannerParams)
                    ctx.shimmerFrame.setVisibility(View.GONE)
                }

            } else {
                ctx.includeNative.setVisibility(View.GONE)
                val bannerParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                ctx.addContainer.setLayoutParams(bannerParams)
                ctx.shimmerFrame.setVisibility(View.GONE)

            }
        }

    }

    private var reservedIntA: Int = 0
    private var reservedIntB: Int = 0
    private var reservedIntC: Int = 0
    private var reservedIntD: Int = 0
    private var reservedIntE: Int = 0
    private var reservedIntF: Int = 0
    private var reservedIntG: Int = 0
    private var reservedIntH: Int = 0
    private var reservedIntI: Int = 0
    private var reservedIntJ: Int = 0
    private var reservedIntK: Int = 0
    private var reservedIntL: Int = 0

    private var reservedIntM: Int = 0
    private var reservedIntN: Int = 0

    /**
     * Starts as "en" and is set again to "en" in onCreate; row clicks overwrite it and only
     * saveLanguageAndOpenMain writes it out.
     */
    private var languageCode: String = "en"

    private lateinit var arabicLayout: LinearLayout
    private lateinit var spanishLayout: LinearLayout
    private lateinit var frenchLayout: LinearLayout
    private lateinit var germanLayout: LinearLayout
    private lateinit var portugueseLayout: LinearLayout
    private lateinit var turkeyLayout: LinearLayout
    private lateinit var hindiLayout: LinearLayout
    private lateinit var italianLayout: LinearLayout
    private lateinit var indonesianLayout: LinearLayout
    private lateinit var hebrewLayout: LinearLayout
    private lateinit var koreanLayout: LinearLayout
    private lateinit var polishLayout: LinearLayout

    /**
     * Icon currently showing the check; null only until onCreate points it at englishIcon.
     */
    private  var selectedIcon: ImageView? = null


    private lateinit var englishIcon: ImageView
    private lateinit var arabicIcon: ImageView
    private lateinit var spanishIcon: ImageView
    private lateinit var frenchIcon: ImageView
    private lateinit var germanIcon: ImageView
    private lateinit var portugueseIcon: ImageView
    private lateinit var turkeyIcon: ImageView
    private lateinit var hindiIcon: ImageView
    private lateinit var italianIcon: ImageView
    private lateinit var indonesianIcon: ImageView
    private lateinit var hebrewIcon: ImageView
    private lateinit var koreanIcon: ImageView
    private lateinit var polishIcon: ImageView

    private lateinit var lanTrueIcon: ImageView
    private lateinit var hiddenView: View
    private lateinit var englishLayout: LinearLayout
    private lateinit var toolbar: LinearLayout

    private lateinit var nativeDetailFrame: FrameLayout
    private lateinit var addContainer: RelativeLayout
    private lateinit var shimmerFrame: FrameLayout
    private lateinit var includeNative: View


    /**
     * Resets the previous icon to the group drawable before checking the new one. Tapping the row
     * already chosen works too: with selectedIcon = englishIcon, English is set to group and then
     * straight back to check.
     */
    private fun selectLanguageIcon(icon: ImageView) {
        selectedIcon?.setImageResource(R.drawable.group)
        icon.setImageResource(R.drawable.check)
        selectedIcon = icon
    }


    @SuppressLint("ResourceAsColor")
    override fun attachBaseContext(newBase: Context) {
        // Works on a copy, so the incoming context's configuration is left unchanged.
        val configuration = Configuration(newBase.resources.configuration)

        // Lock font size
        configuration.fontScale = 1.0f

        // Set display density based on screen width
        try {
            val windowManager = newBase.getSystemService(WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()

            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(metrics)

            val baseDensity = DisplayMetrics.DENSITY_DEVICE_STABLE
            // Width in dp at the device's stable density, e.g. 1080 px at 420 dpi gives 1080 /
            // 2.625 = 411.4 dp.
            val screenWidthDp = metrics.widthPixels / (baseDensity / 160f)

            // Screens 600 dp or wider keep their density. Narrower ones get a density that makes
            // them exactly 411.428 dp wide: 720 px at 320 dpi is 360 dp, so density becomes 720 /
            // 411.428 * 160 = 280 and the layout fits more dp.
            val targetDensity = if (screenWidthDp >= 600) {
                baseDensity
            } else {
                // Scale relative to a 411.428dp-wide reference screen
                (metrics.widthPixels / 411.428f * 160).toInt()
            }

            configuration.densityDpi = targetDensity
        } catch (e: Exception) {
            // Any failure reading the display falls back to the stable density, with no width
            // scaling.
            configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }

        // Passing the derived context to super makes every resource this activity loads use the
        // fixed font scale and density.
        val context = newBase.createConfigurationContext(configuration)
        @Suppress("DEPRECATION")
        super.attachBaseContext(context)
    }

    @SuppressLint("WrongThread", "ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Language and night mode are set before super.onCreate and setContentView, so the views
        // inflated below come after these settings.
        AppUtils.setLocale(this, AppUtils.getLanguage(this))
        // Any value other than "dark" or "light", ignoring case, follows the system setting.
        if (AppUtils.getThemeMode(this).equals("dark", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (AppUtils.getThemeMode(this).equals("light", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(R.layout.activity_language)

        val mainLayout = findViewById<View>(R.id.edge_to_edge)
        // The listener replaces the view's own inset handling and passes insets on unchanged, so
        // edge_to_edge gets no inset padding from it.
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout) { _, insets -> insets }
        // Status and navigation bars start hidden; a swipe shows them for a moment.
        WindowInsetsControllerCompat(window, window.getDecorView()).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        getWindow().setStatusBarColor(resources.getColor(R.color.white))
        getWindow().getDecorView().setSystemUiVisibility(0)

        AnalyticsHelper.logEvent(this, "Megh1_Language_Screen", "Megh1_Language_Screen", "Megh1_Language_Screen");

        addContainer = findViewById<RelativeLayout>(R.id.add_container)
        nativeDetailFrame = findViewById<FrameLayout>(R.id.nativeDetail)
        val layout: LinearLayout = findViewById(2131296443)
        shimmerFrame = findViewById<FrameLayout>(R.id.shimmerFrame)

        // All four ad views are bound before the observer below is registered, because
        // updateNativeAdLayout reads each of them.
        setIncludenative(findViewById(R.id.include_native))

        val myApp = (application as MyApplication)
        // Each time this observer fires, the ad area is rebuilt from the current ad settings.
        MyApplication.appLifecycleOwner.observe(this) {
            updateNativeAdLayout(this)
        }


        toolbar = findViewById(R.id.toolbar)
        englishLayout = findViewById(R.id.english_layout)
        englishIcon = findViewById(R.id.english_icon)

        arabicLayout = findViewById(R.id.arabic_layout)
        arabicIcon = findViewById(R.id.arabic_icon)

        spanishLayout = findViewById(R.id.spanish_layout)
        spanishIcon = findViewById(R.id.spanish_icon)

        frenchLayout = findViewById(R.id.french_layout)
        frenchIcon = findViewById(R.id.french_icon)

        germanLayout = findViewById(R.id.german_layout)
        germanIcon = findViewById(R.id.german_icon)

        portugueseLayout = findViewById(R.id.portuguese_layout)
        portugueseIcon = findViewById(R.id.portuguese_icon)

        turkeyLayout = findViewById(R.id.turkey_layout)
        turkeyIcon = findViewById(R.id.turkey_icon)

        hindiLayout = findViewById(R.id.hindi_layout)
        hindiIcon = findViewById(R.id.hindi_icon)

        italianLayout = findViewById(R.id.italian_layout)
        italianIcon = findViewById(R.id.italian_icon)

        indonesianLayout = findViewById(R.id.indonesian_layout)
        indonesianIcon = findViewById(R.id.indonesian_icon)

        hebrewLayout = findViewById(R.id.hebrew_layout)
        hebrewIcon = findViewById(R.id.hebrew_icon)

        koreanLayout = findViewById(R.id.korean_layout)
        koreanIcon = findViewById(R.id.korean_icon)

        polishLayout = findViewById(R.id.polish_layout)
        polishIcon = findViewById(R.id.polish_icon)

        lanTrueIcon = findViewById(R.id.lan_true_icon)
        hiddenView = findViewById(R.id.hiddenView)

        // Nothing in this class shows hiddenView again.
        hiddenView.visibility = View.GONE

        // Default language
        englishIcon.setImageResource(R.drawable.check)
        // selectedIcon must point at englishIcon so the first row click can clear its check. The
        // list always opens on English, whatever code getLanguage returned above.
        selectedIcon = englishIcon
        languageCode = "en"

        // Both the toolbar and lanTrueIcon save. Nothing here calls finish, so this activity stays
        // below the home screen, and each further tap starts HomeMainActivity again.
        toolbar.setOnClickListener {
            saveLanguageAndOpenMain()
        }



        // Each row pairs one icon with one code. A new language needs a layout, an icon field, a
        // findViewById pair and a listener like these.
        englishLayout.setOnClickListener {
            selectLanguageIcon(englishIcon)
            languageCode = "en"
        }

        arabicLayout.setOnClickListener {
            selectLanguageIcon(arabicIcon)
            languageCode = "ar"
        }

        spanishLayout.setOnClickListener {
            selectLanguageIcon(spanishIcon)
            languageCode = "es"
        }

        frenchLayout.setOnClickListener {
            selectLanguageIcon(frenchIcon)
            languageCode = "fr"
        }

        germanLayout.setOnClickListener {
            selectLanguageIcon(germanIcon)
            languageCode = "de"
        }

        portugueseLayout.setOnClickListener {
            selectLanguageIcon(portugueseIcon)
            languageCode = "pt"
        }

        turkeyLayout.setOnClickListener {
            selectLanguageIcon(turkeyIcon)
            languageCode = "tr"
        }

        hindiLayout.setOnClickListener {
            selectLanguageIcon(hindiIcon)
            languageCode = "hi"
        }

        italianLayout.setOnClickListener {
            selectLanguageIcon(italianIcon)
            languageCode = "it"
        }

        indonesianLayout.setOnClickListener {
            selectLanguageIcon(indonesianIcon)
            languageCode = "in" // old ISO code of Indonesian
        }

        hebrewLayout.setOnClickListener {
            selectLanguageIcon(hebrewIcon)
            languageCode = "iw" // old ISO 639 code for Hebrew
        }

        koreanLayout.setOnClickListener {
            selectLanguageIcon(koreanIcon)
            languageCode = "ko"
        }

        polishLayout.setOnClickListener {
            selectLanguageIcon(polishIcon)
            languageCode = "pl"
        }

        lanTrueIcon.setOnClickListener {
            saveLanguageAndOpenMain()
        }

        // Back closes the screen without saving, so the pending languageCode is lost.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Saves the code and opens the home screen, in this order: set the default locale, update the
     * resources, write the preferences, log the event, start the home screen.
     */
    private fun saveLanguageAndOpenMain() {
        // Built from a bare language code, so the locale has no country; for example "pt" gives
        // Portuguese with no region.
        val locale = Locale(languageCode)

        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)

        // Save selected language
        val lan = this.getSharedPreferences(
            "StatusSaver", Context.MODE_PRIVATE
        ).edit()
        // The raw code is stored as set by the row listeners, e.g. "iw" for Hebrew, not "he".
        lan.putString("lan", languageCode)
        // commit writes synchronously, so "lan" is on disk before the home starts. The
        // "hasSelectedLanguage" flag below uses apply, which writes asynchronously to the same
        // "StatusSaver" file.
        lan.commit()

        // The same "StatusSaver" file is opened again, so both keys end up in one preferences
        // file.
        val sharedPreferences = getSharedPreferences("StatusSaver", MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // Set the flag to true
        editor.putBoolean("hasSelectedLanguage", true)

        // Apply the changes
        editor.apply()

        AnalyticsHelper.logEvent(this, "Megh1_Language_done", "Megh1_Language_done","Megh1_Language_done");
        // No intent flags are set, so the home screen is pushed on top of this activity.
        val intent = Intent(this@Language_Main_Activity, HomeMainActivity::class.java)
        startActivity(intent)
    }

    /**
     * Called by onCreate to bind include_native. Any other caller replaces the view that
     * updateNativeAdLayout hides.
     */
    public fun setIncludenative(includeNative: View) {
        this.includeNative = includeNative
    }

}
