/*
 * Hosts a full-screen screen that fixes font scale and display density before any resources load,
 * applies the language saved in preferences, and closes through the back dispatcher when its root
 * layout is tapped. attachBaseContext builds the adjusted configuration context, then onCreate
 * sets the locale, draws edge to edge with the navigation bar hidden, and wires the root view's
 * insets and click handling.
 */
package com.syvifen.statussaver.latestversion.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import callbacks.InsetsListener;

import com.syvifen.statussaver.latestversion.R;

import java.util.Locale;

public class Transparent_Activity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Copying the configuration and pinning fontScale to 1.0 means the system font-size
        // setting has no effect on text in this activity.
        Configuration fontConfig = new Configuration(newBase.getResources().getConfiguration());
        fontConfig.fontScale = 1.0F;
        try {
            WindowManager wm = (WindowManager) newBase.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            if (wm != null && wm.getDefaultDisplay() != null) {
                wm.getDefaultDisplay().getRealMetrics(dm);
                int densityDpiStandard = 160;
                int deviceDensity = DisplayMetrics.DENSITY_DEVICE_STABLE;

                // Width in dp is pixels divided by the stable density over 160, so 720 px at 320
                // dpi gives 360 dp and the branch below that is taken for widths under 600 dp
                // runs.
                float widthInDp = dm.widthPixels / (deviceDensity / (float) densityDpiStandard);

                if (widthInDp >= 600) {
                    fontConfig.densityDpi = deviceDensity;
                } else {
                    // Picks a density that makes the full width come out as 411.428 dp: 720 px
                    // gives (int)(720 / 411.428 × 160) = 280 dpi, and 720 / (280 / 160) ≈ 411.4
                    // dp.
                    fontConfig.densityDpi = (int) (dm.widthPixels / 411.428F * 160);
                }
            }
        } catch (Exception e) {
            fontConfig.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
        }
        super.attachBaseContext(newBase.createConfigurationContext(fontConfig));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences("StatusSaver", MODE_PRIVATE);
        String currentLang = prefs.getString("lan", "en");

        // Force locale
        Locale setLocale = new Locale(currentLang);
        Locale.setDefault(setLocale);
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(setLocale);
        res.updateConfiguration(config, res.getDisplayMetrics());

        EdgeToEdge.enable(this);
        setContentView(R.layout.dialog_trans_activity);

        View rootView = findViewById(R.id.autoApprove);

        InsetsListener insetsListener = new InsetsListener();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


        RelativeLayout backLay = findViewById(R.id.autoApprove);
        backLay.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

    }
}
