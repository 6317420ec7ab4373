/*
 * Collects up to four hobby extras in a fixed order, then formats them with four other extras into
 * one extra_login_details string on a TextView built in code.
 */
package com.syvifen.statussaver.latestversion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/** Shows what Extra_DemoForm_Activity sent: name, address, gender, city and the checked hobbies. */
public class Extra_Login_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        List<String> hobbies = new ArrayList<>();
        for (String key : new String[]{"read", "write", "sing", "play"}) {
            // Only extras that are present count; for example, extras read and play alone give
            // their two values joined as "x, y", and none gives an empty string.
            if (i.getStringExtra(key) != null) hobbies.add(i.getStringExtra(key));
        }
        TextView details = new TextView(this);
        // The padding is in pixels, not dp, so it looks smaller on dense screens.
        details.setPadding(48, 48, 48, 48);
        details.setTextSize(18);
        details.setText(getString(R.string.extra_login_details, i.getStringExtra("name"),
                i.getStringExtra("address"), i.getStringExtra("gender"), i.getStringExtra("city"),
                TextUtils.join(", ", hobbies)));
        setContentView(details);
    }
}
