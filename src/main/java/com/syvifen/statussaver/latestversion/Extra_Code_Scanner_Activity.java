/*
 * Activity meant to act on a scanned code value: its button opens an email screen or a link,
 * depending on isEmail and intentData. onResume calls initialiseDetectorsAndSources, whose body is
 * empty, and onPause releases cameraSource only when one exists. The nested BarcodeDetector,
 * CameraSource and Barcode classes are private to this activity; they have empty constructors, an
 * empty release and two public fields on Barcode.
 */
package com.syvifen.statussaver.latestversion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Extra_Code_Scanner_Activity extends AppCompatActivity {
    SurfaceView surfaceView;
    TextView txtBarcodeValue;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    Button btnAction;
    String intentData = "";
    boolean isEmail = false;
    private static final int REQUEST_CAMERA_PERMISSION = 201;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extra_alert_dialog_activity);
    }

    private void initViews() {
        txtBarcodeValue = findViewById(R.id.action_container);
        surfaceView = findViewById(R.id.action_container);
        btnAction = findViewById(R.id.action_container);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // intentData starts empty, and while it stays empty a click does nothing. When
                // isEmail is true, the value goes to Extra_Alert_Dialog_Activity under the key
                // email_address; otherwise it is opened as a URI with ACTION_VIEW.
                if (intentData.length() > 0) {
                    if (isEmail)
                        startActivity(new Intent(Extra_Code_Scanner_Activity.this, Extra_Alert_Dialog_Activity.class)
                                .putExtra("email_address", intentData));
                    else {
                        // If no installed app handles the URI, startActivity throws
                        // ActivityNotFoundException; Uri.parse does not check the string.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intentData)));
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // No camera source is ever created, so guard the release
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initialiseDetectorsAndSources();
    }

    private void initialiseDetectorsAndSources() {
    }
    private class  BarcodeDetector
    {

        public class Builder{
            public Builder(Extra_Code_Scanner_Activity extra_code_scanner_activity) {

            }
        }
    }
   
    private class  CameraSource
    {
        public void release() {

        }
        public  class  Builder
        {
            public Builder(Extra_Code_Scanner_Activity extra_code_scanner_activity, BarcodeDetector barcodeDetector) {

            }
        }
    }
    private class  Barcode
    {
     public String displayValue;
     public boolean email;
     
    }
}
