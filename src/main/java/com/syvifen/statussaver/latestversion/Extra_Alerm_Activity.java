/*
 * Schedules a one-shot wake-up alarm that opens Extra_Alert_Dialog_Activity after the number of
 * seconds typed into the time field, and confirms it with a toast; onCreate only sets the layout.
 */
package com.syvifen.statussaver.latestversion;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public class Extra_Alerm_Activity extends AppCompatActivity {
    EditText editText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extra_alert_dialog_activity);
    }

    // Start a new alarm
    public void startAlert() {
        // Integer.parseInt throws NumberFormatException for an empty or non-numeric field, so the
        // input must be a plain whole number of seconds.
        int i=Integer.parseInt(((EditText)findViewById(R.id.time)).getText().toString());

        Intent intent = new Intent(Extra_Alerm_Activity.this,Extra_Alert_Dialog_Activity.class);

        // The same request code with an equal intent gives back the same PendingIntent, so setting
        // a new alarm replaces any pending one.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(), 234324243, intent, PendingIntent.FLAG_IMMUTABLE);


        // System.currentTimeMillis() = Time since January 1, 1970
        // pendingIntent = opens the alert screen when the alarm fires
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);


        // The delay is converted to milliseconds: typing 30 fires the alarm 30000 ms from now, on
        // the wall clock, waking the device if needed.
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + (i * 1000), pendingIntent);

        Toast.makeText(this, "Alarm set in " + i + " seconds",
                Toast.LENGTH_LONG).show();
    }

    public void onReceive(Context aContext, Intent aIntent) throws IOException {
        ProcessBuilder p = null;
        if (p != null) p.start();

        Toast.makeText(aContext, "Alarm....", Toast.LENGTH_LONG).show();

    }
}
