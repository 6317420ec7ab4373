/*
 * Shows one recovered chat. The name and icon arrive as the CHAT_NAME and PROFILE_ICON extras.
 * ChatHelper reads the messages for that name on an IO coroutine into the messages list, and the
 * RecyclerView receives its ChatAdapter on the main thread afterwards. attachBaseContext fixes
 * font scale and density, while onCreate sets locale, night mode and bar colours. The system back
 * route depends on a stored preference, but the toolbar back button only finishes the screen.
 */
package com.syvifen.statussaver.latestversion.Activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView

import callbacks.InsetsListener

import chat.ChatAdapter
import chat.ChatHelper

import com.bumptech.glide.Glide
import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity
import com.syvifen.statussaver.latestversion.R

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import util.AppUtils

class Recover_Message_Chat_Activity : AppCompatActivity() {

    // Member variables
    val messages = ArrayList<Any>()
    /**
     * Wraps the same messages list instance, so items added to that list are shown once the
     * adapter is attached.
     */
    lateinit var adapter: ChatAdapter
    lateinit var recyclerView: RecyclerView
    /**
     * Assigned inside the IO coroutine, so it stays uninitialised until that coroutine runs.
     * Reading it earlier throws.
     */
    lateinit var chatHelper: ChatHelper
    lateinit var titleView: TextView
    lateinit var iconView: ImageView
    lateinit var backButton: ImageView
    lateinit var moreButton: ImageView
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Uses the same density rule as the other screens but makes no locale change. For example, 720
     * px at a stable 320 dpi is 360 dp, so densityDpi = (720 / 411.428 * 160).toInt() = 280.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration) // Create a copy of the current configuration

        configuration.fontScale = 1.0f

        val displayMetrics = DisplayMetrics()
        try {
            val wm = newBase.getSystemService(WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getRealMetrics(displayMetrics)
            val referenceDensity = DisplayMetrics.DENSITY_DEVICE_STABLE // Constant
            val scaleFactor = referenceDensity / 160.0f
            val screenWidthDp = displayMetrics.widthPixels / scaleFactor
            if (screenWidthDp >= 600) {
                configuration.densityDpi = referenceDensity
            } else {
                val maxWidth = 411.428f
                configuration.densityDpi =
                    (displayMetrics.widthPixels / maxWidth * 160).toInt()
            }
        } catch (_: Exception) {
            configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        }
        val updatedContext = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(updatedContext)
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

            setContentView(R.layout.itemview_recover_message_chat)

        // themess is true for a saved "dark" theme, or for any value other than "light" while the
        // system is in night mode. When true, the light-appearance flags below turn off, so the
        // bar icons are drawn light.
        val currentThemes = AppUtils.getThemeMode(this)
        val themess =
            (currentThemes == "dark") || (currentThemes != "light" && (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        window.statusBarColor = ContextCompat.getColor(this, R.color.main_background)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.main_background)
        var wic = WindowInsetsControllerCompat(window, window.decorView)
        wic.isAppearanceLightStatusBars = !themess
        wic.isAppearanceLightNavigationBars = !themess
        val topbar = findViewById<View>(R.id.topbar)
        ViewCompat.setOnApplyWindowInsetsListener(topbar, InsetsListener())

        titleView = findViewById(R.id.pax1)
        iconView = findViewById(R.id.dax)
        backButton = findViewById(R.id.imgax)
        moreButton = findViewById(R.id.imgxeq)
        adapter = ChatAdapter(this, messages)
        recyclerView = findViewById(R.id.chatRecycler)

        // Get data from Intent
        val title = intent.getStringExtra("CHAT_NAME")
        val iconUriString = intent.getStringExtra("PROFILE_ICON")

        // Set title and icon
        titleView.text = title
        titleView.isSelected = true

        // Without PROFILE_ICON, the icon view keeps whatever the layout gives it.
        iconUriString?.let { uriString ->
            Glide.with(this).load(Uri.parse(uriString)).circleCrop().into(iconView)

        }

        // Show the chat once a chat name is known
        title?.let {
            // The messages of this chat are read on IO, then the adapter is attached on Main. With
            // no CHAT_NAME, no adapter is ever set.
            CoroutineScope(Dispatchers.IO).launch {
                chatHelper = ChatHelper(this@Recover_Message_Chat_Activity)
                // The list is filled before the adapter is attached, so the RecyclerView never
                // sees the list change under it.
                messages.addAll(chatHelper.getMessages(it))
                launch(Dispatchers.Main) {
                    recyclerView.adapter = adapter
                }
            }
        }

        // OnClick listeners
        backButton.setOnClickListener {
            finish()
        }

        moreButton.setOnClickListener {}
        onBackPressedDispatcher.addCallback(this) {
            // A "recover" value under Main returns to the recovered-messages list. Any other value,
            // including the "saver" default, goes to the home. Both routes pass FROM=Back.
            if(getSharedPreferences("Main_Applicataion",Context.MODE_PRIVATE).getString("Main","saver")=="recover"){
                val intent = Intent(this@Recover_Message_Chat_Activity, Recover_Messages_Activity::class.java)
                intent.putExtra("FROM","Back")
                startActivity(intent)
                finish()
            }else{
                val intent = Intent(this@Recover_Message_Chat_Activity, HomeMainActivity::class.java)
                intent.putExtra("FROM","Back")
                startActivity(intent)
                finish()
            }

        }
    }
}
