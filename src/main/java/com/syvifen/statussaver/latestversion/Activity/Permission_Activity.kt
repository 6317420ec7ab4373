package com.syvifen.statussaver.latestversion.Activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.Settings
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.syvifen.statussaver.latestversion.MainHome.HomeMainActivity
import com.syvifen.statussaver.latestversion.R

import java.io.File

import util.AppUtils

class Permission_Activity : AppCompatActivity()  {

    var storagePermissionGranted = false
    var folderAccessGranted = false
    /**
     * The two request codes tell apart the permission callback (101) and the folder picker result
     * (102).
     */
    val permissionRequestCode = 101
    val folderAccessRequestCode = 102

    fun requestStatusFolderAccess() {
        // getPackageInfo serves only as an installed check; a missing package throws
        // NameNotFoundException and no picker is opened.
        try {
            this.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(this, "Please Install WhatsApp For Download Status!!!!!", Toast.LENGTH_SHORT).show()
            return
        }

        val storageManager = getSystemService(STORAGE_SERVICE) as StorageManager

        val sb = StringBuilder()
        sb.append(Environment.getExternalStorageDirectory().toString())
        sb.append(File.separator)
        sb.append("Android/media/com.whatsapp/WhatsApp")
        sb.append(File.separator)
        sb.append("Media")
        sb.append(File.separator)
        sb.append(".Statuses")
        // The path goes into a document id after "primary%3A", so separators are written as %2F.
        // The Android/media location is used when that directory exists, otherwise the WhatsApp
        // folder at the storage root.
        val path_whatsapp = if (File(sb.toString()).isDirectory) {
            val stringBuilder = StringBuilder()
            stringBuilder.append("Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F")
            stringBuilder.append(".Statuses")
            stringBuilder.toString()
        } else {
            val stringBuilder = StringBuilder()
            stringBuilder.append("WhatsApp%2FMedia%2F")
            stringBuilder.append(".Statuses")
            stringBuilder.toString()
        }
        Log.d("DEVX12", "-----: devxaaaaaa")

        val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val volume = storageManager.primaryStorageVolume
            volume.createOpenDocumentTreeIntent().apply {
                // The volume's preset initial URI is a root URI; replacing "/root/" with
                // "/document/" and appending "%3A" plus the path makes it a document inside that
                // tree. For example, ".../root/primary" becomes
                // ".../document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses".
                // The !! throws if the intent carries no initial URI.
                val originalUri = getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI")!!
                val updatedUri = originalUri.toString()
                    .replace("/root/", "/document/") + "%3A" + path_whatsapp
                putExtra("android.provider.extra.INITIAL_URI", updatedUri.toUri())
            }.also {
                Log.d("DEVX12", "-----: opennnnnnnnnnn")
            }
        } else {
            // Below Q there is no per-volume intent, so the document URI is built by hand for the
            // primary volume.
            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                val initialUri = "content://com.android.externalstorage.documents/document/primary%3A$path_whatsapp"
                putExtra("android.provider.extra.INITIAL_URI", initialUri.toUri())
                Log.d("DEVXSSS", "-----: opennnnnnnnnnn ===============")
            }
        }

        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )

        startActivityForResult(intent, folderAccessRequestCode)
    }

    companion object {
        const val initialState = 0
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == folderAccessRequestCode && resultCode == RESULT_OK) {
            folderAccessGranted = true
            AppUtils.markFolderAccessGranted(this)
            var treeUri : Uri?= null
            if (data!=null){
                treeUri   = data.data
            }

            // A null result intent or null tree URI skips persisting, saving and the preference
            // write, but the folder-access flags above are already set.
            if (treeUri != null) {
                // Grant persistable URI permission
                contentResolver.takePersistableUriPermission(
                    treeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )

                // Save the granted tree URI
                AppUtils.saveTreeUri(this, treeUri)
                // Navigate to the main activity
                if (storagePermissionGranted && folderAccessGranted) {
                    // storagePermissionGranted is set only in onRequestPermissionsResult.
                    // Otherwise onResume, which runs after this callback, moves on once both
                    // AppUtils checks pass.
                    startActivity(Intent(this@Permission_Activity, HomeMainActivity::class.java))
                }

                // Update SharedPreferences indicating the permission status
                val sharedPreferences = getSharedPreferences("StatusSaver", MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putBoolean("isNotificationPermissionGranted", true)
                editor.apply()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The locale is applied before setContentView so the inflated layout picks up strings in
        // the chosen language.
        AppUtils.setLocale(this, AppUtils.getLanguage(this))
        setContentView(R.layout.activity_permission)

        if (AppUtils.getThemeMode(this).equals("dark", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(
                if (AppUtils.getThemeMode(this).equals(
                        "light",
                        ignoreCase = true
                    )
                ) AppCompatDelegate.MODE_NIGHT_NO
                else AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            )
        }

        // Lets content draw under the system bars; the transparent bar colors below depend on
        // this.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Build the window insets controller for the running API level
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Allow content to go behind the status bar and navigation bar
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT


        findViewById<LinearLayout>(R.id.permission).setOnClickListener {

            // The settings screen returns no result, so after granting all-files access the user
            // taps again to reach the folder step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        "package:$packageName".toUri()
                    )

                    startActivity(intent)

                } else {
                    Log.d("TAGS", "onCreate: else 123456")
                    if (AppUtils.isFolderAccessGranted(this)) {
                        AppUtils.markFolderAccessGranted(this)
                        startActivity(Intent(this@Permission_Activity, HomeMainActivity::class.java))
                        // Finishing keeps back navigation from returning to this screen.
                        finish()

                    } else {
                        Log.d("TAGS", "onCreate: else mainActivity")
                        requestStatusFolderAccess()
                    }
                }
            } else {
                if (AppUtils.isFolderAccessGranted(this)) {
                    AppUtils.markFolderAccessGranted(this)
                    startActivity(Intent(this@Permission_Activity, HomeMainActivity::class.java))
                    finish()
                } else {
                    Log.d("TAGS", "onCreate: else mainActivity")
                    requestStatusFolderAccess()
                }
            }
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty result means the request was cancelled and is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                storagePermissionGranted = true
                val sharedPreferences = getSharedPreferences("StatusSaver", MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putBoolean("isNotificationPermissionGranted", true)
                editor.apply()
                requestStatusFolderAccess() // Request folder access after storage permission is granted

            } else {
                val sharedPreferences = getSharedPreferences("StatusSaver", MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putBoolean("isNotificationPermissionGranted", false)
                editor.apply()
            }
        }
    }


    override fun onBackPressed() {
        // Closes every activity in the task, not only this one.
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        Log.d("DEVXYYY", "onResume: ---"+AppUtils.isFolderAccessGranted(this))
        Log.d("DEVXYYY", "onResume: ---"+AppUtils.hasSavedTreeUri(this))
        // Both checks must pass. onResume also runs on return from the picker or settings screen,
        // so this is where navigation usually happens.
        if (AppUtils.isFolderAccessGranted(this)&&AppUtils.hasSavedTreeUri(this)) {
            Log.d("DEVXYYY", "onResume: ---"+AppUtils.isFolderAccessGranted(this))
            Log.d("DEVXYYY", "onResume: ---"+AppUtils.hasSavedTreeUri(this))
            startActivity(Intent(this@Permission_Activity, HomeMainActivity::class.java))
            finish()
        }
    }


}
