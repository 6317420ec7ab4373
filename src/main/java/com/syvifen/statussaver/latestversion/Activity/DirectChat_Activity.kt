/*
 * Sends a typed phone number and message to WhatsApp or WhatsApp Business through a wa.me link.
 * Before that, the screen adapts its density, locale, theme and system bars. attachBaseContext
 * rescales the configuration before any layout is inflated. onCreate then binds the views,
 * configures the country picker and checks which of the two packages is installed to decide which
 * send controls are visible. Taps go to DirectChatClickListener instances that receive this
 * activity and an integer, so they can reach the public lateinit view fields and
 * sendWhatsAppMessage. Those fields are usable only after onCreate has run setContentView and the
 * lookups.
 */
package com.syvifen.statussaver.latestversion.Activity

import analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import callbacks.BackPressHandler
import callbacks.InsetsListener
import com.syvifen.statussaver.latestversion.R
import com.hbb20.CountryCodePicker
import dialogs.CcpDialogListener
import listeners.DirectChatClickListener
import util.AppUtils

class DirectChat_Activity : AppCompatActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }
    lateinit var txtSend2: TextView
    lateinit var phoneNumberEdt: EditText
    lateinit var message: EditText
    lateinit var ccp: CountryCodePicker
    lateinit var llSend: LinearLayout
    lateinit var llWhatsApp: LinearLayout
    lateinit var llBusinessWhatsApp: LinearLayout
    lateinit var Back : ImageView
    lateinit var txtSend1 : TextView

    /**
     * Builds a wa.me URL from the picker's country code and the phone field, and pins the intent
     * to one app package. Both fields are cleared only after startActivity returns without
     * throwing, so a failed launch leaves the typed text in place.
     */
    fun sendWhatsAppMessage(isBusinessApp: Boolean) {
        val phone = phoneNumberEdt.text.toString().trim()
        val messageText = message.text.toString().trim()

        // Only emptiness is checked. trim makes a number made only of spaces count as empty, and
        // any other text, including letters, goes into the URL unchanged.
        if (phone.isEmpty()) {
            Toast.makeText(this, getString(R.string.enter_a_valid_phone_number), Toast.LENGTH_SHORT).show()
            return
        }


        // The country code and number are joined with no separator, so code 44 and number
        // 7700900123 give 447700900123.
        val fullNumber = ccp.selectedCountryCode + phone
        // Percent-encoding keeps spaces, ampersands and question marks in the message from
        // breaking the query; an empty message yields text= with nothing after it.
        val encodedMessage = Uri.encode(messageText)
        AnalyticsHelper.adState = 1
        val uri = "https://wa.me/$fullNumber?text=$encodedMessage".toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // With a package set, only that app can take the intent. If it is missing, startActivity
        // throws ActivityNotFoundException, which the catch below turns into the not-installed
        // toast.
        if (isBusinessApp) {
            intent.setPackage("com.whatsapp.w4b")
        } else {
            intent.setPackage("com.whatsapp")
        }

        try {
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
                phoneNumberEdt.text.clear()
                message.text.clear()
            } else {
                startActivity(intent)
                phoneNumberEdt.text.clear()
                message.text.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    // Fixes the font scale and, on narrow screens, scales the density so the layout keeps a constant dp width
    override fun attachBaseContext(baseContext: Context) {
        // Copying the configuration leaves the incoming context untouched; only the copy handed to
        // createConfigurationContext is changed.
        val config = Configuration(baseContext.resources.configuration)
        config.fontScale = 1.0f
        try {
            val windowManager = baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            val standardDpi = DisplayMetrics.DENSITY_DEVICE_STABLE.toFloat()
            val widthPx = displayMetrics.widthPixels.toFloat()
            // This is the screen width in dp at the stable density: 1080 px at 420 dpi gives 1080
            // / 2.625 = 411.4, which is below 600 and takes the else branch.
            val physicalDpi = widthPx / (standardDpi / 160f)
            if (physicalDpi >= 600f) {
                config.densityDpi = standardDpi.toInt()
            } else {
                // Density is set so the width in dp is the same on every device below the
                // threshold: 1080 px gives ratio 2.625 and 420 dpi, and 720 px gives 1.75 and 280
                // dpi, both about 411 dp wide.
                val ratio = widthPx / 411.428f
                config.densityDpi = (ratio * 160).toInt()
            }

        } catch (e: Exception) {
            // If the window service or metrics call throws, the stable device density is used, and
            // the font scale stays fixed at 1.0.
            config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }

        super.attachBaseContext(baseContext.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Locale and night mode are applied before super.onCreate so the layout inflated below
        // already uses them.
        AppUtils.setLocale(this, AppUtils.getLanguage(this))
        if (AppUtils.getThemeMode(this).equals("dark", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (AppUtils.getThemeMode(this).equals("light", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.directchat_layout)
        // This check is case-sensitive, unlike the ones above. Any value other than dark or light
        // falls back to the night bit of the current uiMode.
        val isDarkMode = AppUtils.getThemeMode(this).let { theme ->
            theme == "dark" || (theme != "light" && (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        }

        window.statusBarColor = ContextCompat.getColor(this, R.color.bar_bg_color)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.bar_bg_color)

        val controller = WindowInsetsControllerCompat(
            window,
            window.decorView
        )

        // Light bar appearance means dark icons, which are used when the screen is not dark so
        // they stay visible on the bar colour.
        controller.isAppearanceLightStatusBars = !isDarkMode
        controller.isAppearanceLightNavigationBars = !isDarkMode
        val root = findViewById<View>(R.id.main)
        val listener = InsetsListener()
        ViewCompat.setOnApplyWindowInsetsListener(root, listener)

        Back = findViewById(R.id.Back)
        txtSend1 = findViewById(R.id.txtSend1)
        txtSend2 = findViewById(R.id.txtSend2)
        phoneNumberEdt = findViewById<EditText>(R.id.phoneNumberEdt)
        message = findViewById<EditText>(R.id.messageEdt)
        ccp = findViewById(R.id.ccp)
        llSend = findViewById(R.id.llSend)
        llWhatsApp = findViewById(R.id.llWhatsApp)
        llBusinessWhatsApp = findViewById(R.id.llBusinessWhatsApp)

        // A null language becomes en, and both he and iw below map to Hebrew; any code not listed
        // falls back to English.
        val languageCode = AppUtils.getLanguage(this) ?: "en"
        val currentLanguage = when (languageCode) {
            "ar" -> CountryCodePicker.Language.ARABIC
            "de" -> CountryCodePicker.Language.GERMAN
            "en" -> CountryCodePicker.Language.ENGLISH
            "es" -> CountryCodePicker.Language.SPANISH
            "fr" -> CountryCodePicker.Language.FRENCH
            "he" -> CountryCodePicker.Language.HEBREW
            "hi" -> CountryCodePicker.Language.HINDI
            "in" -> CountryCodePicker.Language.INDONESIA
            "it" -> CountryCodePicker.Language.ITALIAN
            "iw" -> CountryCodePicker.Language.HEBREW
            "ko" -> CountryCodePicker.Language.KOREAN
            "pl" -> CountryCodePicker.Language.POLISH
            "pt" -> CountryCodePicker.Language.PORTUGUESE
            "tr" -> CountryCodePicker.Language.TURKISH
            else -> CountryCodePicker.Language.ENGLISH // default fallback if code is unknown
        }

        ccp.changeDefaultLanguage(currentLanguage)
        ccp.setFlagSize(60)
        val fontRes = ResourcesCompat.getFont(this, R.font.roboto_light)
        ccp.setTypeFace(fontRes)

        ccp.setDialogEventsListener(CcpDialogListener(this))


        // getPackageInfo throws NameNotFoundException when the package is absent, so the call
        // serves only as a presence test and its result is discarded.
        val isWhatsAppInstalled = try {
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        val isBusinessWhatsAppInstalled = try {
            packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        when {
            isWhatsAppInstalled && isBusinessWhatsAppInstalled -> {
                llSend.visibility = View.VISIBLE
                llWhatsApp.visibility = View.GONE
                llBusinessWhatsApp.visibility = View.GONE
            }
            isWhatsAppInstalled -> {
                llWhatsApp.visibility = View.VISIBLE
                llSend.visibility = View.GONE
                llBusinessWhatsApp.visibility = View.GONE
            }
            isBusinessWhatsAppInstalled -> {
                llBusinessWhatsApp.visibility = View.VISIBLE
                llSend.visibility = View.GONE
                llWhatsApp.visibility = View.GONE
            }
            else -> {
                llSend.visibility = View.GONE
                llWhatsApp.visibility = View.GONE
                llBusinessWhatsApp.visibility = View.GONE
            }
        }
        // One listener class serves every tappable view; the integer passed along with this
        // activity is what tells which view was tapped.
        Back.setOnClickListener(DirectChatClickListener(this, 0))
        txtSend1.setOnClickListener(DirectChatClickListener(this, 1))
        txtSend2.setOnClickListener(DirectChatClickListener(this, 2))
        llWhatsApp.setOnClickListener(DirectChatClickListener(this, 3))
        llBusinessWhatsApp.setOnClickListener(DirectChatClickListener(this, 4))

        // Back presses are routed through the dispatcher to BackPressHandler, which receives this
        // activity, rather than to the default back behaviour.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = BackPressHandler(this)
        )
    }
}
