package com.syvifen.statussaver.latestversion;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows an alert: the address the code scanner read (extra "email_address"), or else the alarm.
 * Closing the alert ends the screen.
 */
public class Extra_Alert_Dialog_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = getIntent().getStringExtra("email_address");
        new AlertDialog.Builder(this)
                .setMessage(email != null ? email : getString(R.string.extra_alarm))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
