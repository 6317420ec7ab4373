/*
 * Shows recovered chat messages from DatabaseHelper in a searchable list. If notification access
 * for this app is off, it blocks the screen with a permission dialog. attachBaseContext fixes font
 * scale and density before any view exists. onCreate applies locale and theme, wires the list to
 * ChatAdapter and registers the search and back handlers. reloadMessages fills the list: it picks
 * a prefix from the "Whatsapp_Type" preference, queries the helper and refills the messages list
 * that the adapter holds by reference. It runs in onCreate and on every onResume.
 */
package com.syvifen.statussaver.latestversion.Activity

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvifen.statussaver.latestversion.R
import com.syvifen.statussaver.latestversion.recover_message.ChatAdapter
import com.syvifen.statussaver.latestversion.recover_message.DatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.AppUtils

class Recover_Messages_Activity : AppCompatActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var backButton: ImageView
    lateinit var searchEditText: EditText
    lateinit var databaseHelper: DatabaseHelper
    lateinit var chatAdapter: ChatAdapter
    /**
     * The same ArrayList instance is handed to ChatAdapter, so reloadMessages clears and refills
     * it in place rather than building a new one.
     */
    val messages = ArrayList<Any>()

    /**
     * Runs before onCreate, so the overridden density and font scale apply to every resource and
     * layout this activity inflates. Text stays at scale 1.0 whatever the user's font size
     * setting.
     */
    override fun attachBaseContext(newBase: Context) {
        val config = Configuration(newBase.resources.configuration)
        config.fontScale = 1.0f
        try {
            val wm = newBase.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getRealMetrics(metrics)
            val maxDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            // The shorter of width and height, measured from the real display including system
            // bars, is the portrait width in either orientation.
            val smallestEdgePx = minOf(metrics.widthPixels, metrics.heightPixels)
            val smallestEdgeDp = smallestEdgePx / (maxDpi / 160f)
            // The test uses the stable device density. For example, 1600 px at 320 dpi is 800 dp,
            // which counts as a large screen and keeps the stable density unchanged.
            if (smallestEdgeDp >= 600) {
                config.densityDpi = maxDpi
            } else {
                val referenceDp = 411.428f
                // Narrower screens are scaled so that edge always comes out near 411.428 dp. For
                // example, 1080 px / 411.428 * 160 = 420 dpi.
                config.densityDpi = (smallestEdgePx / referenceDp * 160).toInt()
            }
        } catch (e: Exception) {
            // Any failure reading the display falls back to the stable density, while the font
            // scale set above is still applied.
            config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setLocale(this, AppUtils.getLanguage(this))
        // Theme strings are matched ignoring case; anything other than dark or light, including an
        // empty value, follows the system night mode.
        if (AppUtils.getThemeMode(this).equals("dark", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (AppUtils.getThemeMode(this).equals("light", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        setContentView(R.layout.activity_recover_messages)
        // Here the strings are matched exactly; any other value reads the night bit of the current
        // configuration to decide how to tint the bar icons.
        val isDarkMode = when (AppUtils.getThemeMode(this)) {
            "dark" -> true
            "light" -> false
            else -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // Light-appearance bars draw dark icons, which suit the white bars, so they are switched
        // off in dark mode.
        controller.isAppearanceLightStatusBars = !isDarkMode
        controller.isAppearanceLightNavigationBars = !isDarkMode
        val rootView = findViewById<View>(R.id.main)
        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        Log.d("MANUUWW", "onCreate: --------recoverrr")
        // A chat opened from here goes back here (Recover_Message_Chat_Activity reads this).
        getSharedPreferences("Main_Applicataion", MODE_PRIVATE).edit().putString("Main", "recover").apply()
        databaseHelper = DatabaseHelper(this)
        recyclerView = findViewById(R.id.recyclerView)
        backButton = findViewById(R.id.backButton)
        searchEditText = findViewById(R.id.searchEditText)
        // chatAdapter must exist before reloadMessages runs, since that method calls
        // notifyDataSetChanged on it.
        chatAdapter = ChatAdapter(this, messages)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = chatAdapter
        reloadMessages()
        val enabledListeners = Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
        // The setting holds the enabled listener components as one string. A substring match on
        // the package name counts as granted, and null means none are enabled.
        if (enabledListeners != null && enabledListeners.contains(packageName)) {
            //  Notification listener permission is granted
            reloadMessages()

        } else {
            //  Notification listener permission is NOT granted
            val dialog = Dialog(this, R.style.CustomAlertDialog)
            dialog.setContentView(R.layout.customview_permission_ui)
            dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            dialog.window?.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The dialog cannot be closed by back or by outside taps. Only the NotNowClickbutton
            // view dismisses it, and that also closes this screen.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            val noLayout = dialog.findViewById<LinearLayout>(R.id.NotNowClickbutton)
            noLayout.setOnClickListener {
                dialog.dismiss()
                finish()
            }
            dialog.show()
            Log.d("PERMISSION", "Notification listener permission is NOT granted")
        }
        backButton.setOnClickListener {
            finish()
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit passes the whole current text, not just the changed part, to the
                // adapter's filter.
                chatAdapter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

    }

    /**
     * Loads the messages for the selected app type and redraws the list.
     */
    fun reloadMessages() {
        // It is public, so it can be called before onCreate has built the helper; in that case it
        // returns without touching the list.
        if (!this@Recover_Messages_Activity::databaseHelper.isInitialized) return

        val selectedFilterValue = getSharedPreferences(
            "MyPrefs", MODE_PRIVATE
        ).getInt("Whatsapp_Type",0)

        // A stored 0, or no stored value, selects "WA_"; any other number selects "BW_". For
        // example, Whatsapp_Type = 1 loads only "BW_" entries.
        val prefix = if (selectedFilterValue == 0) {
            "WA_"
        } else {
            "BW_"
        }
        Log.d("MANNNNN6666", "loadMessages: ----wwwwwwwwwww++++++" + selectedFilterValue)
        Log.d("MANNNNN6666", "loadMessages: ----ppppp++++++" + prefix)
        val filteredMessages = databaseHelper.getAllMessages(prefix)

        Log.d("BHUMIII", "Filtered messages with prefix [$prefix]: ${filteredMessages.size}")

        // The list is cleared and refilled in place on every call, so repeated reloads never
        // duplicate entries.
        messages.clear()
        messages.addAll(filteredMessages)

        chatAdapter.notifyDataSetChanged()

        // Only logging, run on an IO coroutine that is not tied to the activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            filteredMessages.forEach {
                Log.d("Recover_Dynamic5555", "Msg time=${it.time}")
            }
        }
    }


    /**
     * Reloading on each resume picks up messages stored while the screen was in the background and
     * any change to the Whatsapp_Type preference.
     */
    override fun onResume() {
        super.onResume()
        Log.d("MANUUWW", "onResume: ----")
        reloadMessages()
    }
}
