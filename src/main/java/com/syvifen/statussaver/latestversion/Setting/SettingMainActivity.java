/*
 * Applies the saved language before inflating, then wires three taps. Back closes the screen, the
 * language row opens LanguageActivity and the privacy row opens Privacy_Policy_Activity, both on
 * top of this screen.
 */
package com.syvifen.statussaver.latestversion.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syvifen.statussaver.latestversion.Activity.Privacy_Policy_Activity;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.ads.LanguageActivity;

/**
 * Settings, opened from the home screen: change the language or read the privacy policy. Back
 * returns to the home screen under it.
 */
public class SettingMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale must be set before setContentView, or the layout's strings load in the
        // previous language.
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_setting);

        ImageView back = findViewById(R.id.back);
        RelativeLayout language = findViewById(R.id.rl_language);
        RelativeLayout privacy = findViewById(R.id.rl_privacy);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish, not a new home intent, so the home screen already beneath is reused.
                finish();
            }
        });
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without finish, so Back from the language screen comes back here.
                startActivity(new Intent(SettingMainActivity.this, LanguageActivity.class));
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingMainActivity.this, Privacy_Policy_Activity.class));
            }
        });
    }
}
