/*
 * Gates entry to the app on media or storage read permission, then routes to the next screen. On
 * API 33 and above the required set is READ_MEDIA_IMAGES and READ_MEDIA_VIDEO. On API 23–32 it is
 * the external storage read/write pair. Below API 23 nothing is checked. Both onResume and the
 * done button call arePermissionDenied. When nothing is missing, next() picks the following screen
 * from flags held by Constant and closes this one. Otherwise the button requests the set for the
 * running version under its own request code, and onRequestPermissionsResult only reacts to the
 * matching code.
 */
package com.syvifen.statussaver.latestversion.ads;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.syvifen.statussaver.latestversion.Hint.Hint1_Activity;
import com.syvifen.statussaver.latestversion.R;

public class AppPermissionActivity extends AppCompatActivity {

    /**
     * Request code paired with PERMISSIONS. Below API 33, onRequestPermissionsResult ignores any
     * other code.
     */
    private static final int REQUEST_PERMISSIONS = 1234;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int REQUEST_PERMISSIONS2 = 123;
    /**
     * Set checked and requested on API 33 and above, under REQUEST_PERMISSIONS2 rather than
     * REQUEST_PERMISSIONS.
     */
    private static final String[] PERMISSIONS1 = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_permission);

        RelativeLayout btnDone = findViewById(R.id.btn_done);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below API 23 arePermissionDenied returns false, so those devices always go
                // straight to next() and never reach the request branches.
                if (!arePermissionDenied()) {
                    next();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Log.e("PermissionDebug", "onClick: ==============>33");
                        requestPermissions(PERMISSIONS1, REQUEST_PERMISSIONS2);

                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking on every resume lets a user who granted the permissions while this screen
        // was in the background move on without pressing the button.
        if (!arePermissionDenied()) {
            next();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // An empty grantResults leaves the screen as it is; neither recreate nor next runs.
            if (requestCode == REQUEST_PERMISSIONS2 && grantResults.length > 0) {
                // The decision re-queries every permission in the set instead of reading
                // grantResults, so a single missing permission is enough to take the recreate
                // branch.
                if (arePermissionDenied()) {
                    // A denial restarts the screen
                    recreate();
                } else {
                    next();
                }
            }

        } else {
            if (requestCode == REQUEST_PERMISSIONS && grantResults.length > 0) {
                if (arePermissionDenied()) {
                    recreate();
                } else {
                    next();
                }
            }
        }
    }

    private void next() {
        // Routing: guide not done opens Hint1_Activity. Guide and language both done go to
        // StartActivity through Constant.CallIntent. Guide done but language not done opens
        // OneTimeLangActivity when getis_lang equals "true" ignoring case, else StartActivity.
        if (Constant.getguide(this)) {
            if (Constant.getlangdone(this)) {
                Constant.CallIntent(this, StartActivity.class);
            } else {
                if (Constant.getis_lang(this).equalsIgnoreCase("true")) {
                    startActivity(new Intent(AppPermissionActivity.this, OneTimeLangActivity.class));
                } else {
                    startActivity(new Intent(AppPermissionActivity.this, StartActivity.class));
                }
            }
        } else {
            startActivity(new Intent(this, Hint1_Activity.class));
        }
        // Finishing after any of the three starts keeps this screen off the back stack, so back
        // from the next screen does not return here.
        finish();
    }

    /**
     * Returns true at the first permission of the running version's set that is not granted, false
     * when all are granted or below API 23.
     */
    private boolean arePermissionDenied() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            for (String permission : PERMISSIONS1) {
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : PERMISSIONS) {
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;

    }

}
