/*
 * Lists the captions of the category named by the caller. onCreate reads the CAPTION_HEADER extra
 * and shows it as the title. It then matches the name, ignoring case, against twelve names to pick
 * a string array resource, and hands that array to a CaptionAdapter in a RecyclerView. A medium
 * native ad is then loaded under the same online and ad-status checks as in CaptionActivity, and
 * the back key goes to CaptionActivity.
 */
package com.syvifen.statussaver.latestversion.caption;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.caption.adapter.CaptionAdapter;

public class CaptionMainActivity extends AppCompatActivity {
    RecyclerView rv;
    CaptionAdapter shayariAdapter;
    ImageView back;
    TextView titletext;
    String[] stringArray;
    /**
     * Holds the category name from the intent extra, which also serves as the title text.
     */
    String array;
    LinearLayout adContainer;
    FrameLayout fl_shimemr, native_detail;
    private RelativeLayout addcontain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_caption);

        back = findViewById(R.id.back);
        titletext = findViewById(R.id.titletext);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        // The extra must be set. If it is missing, array is null and the first equalsIgnoreCase
        // call below throws.
        array = intent.getStringExtra("CAPTION_HEADER");
        // The title shows the raw extra, so a tap on the moti row shows motivation.
        titletext.setText(array);

        // A name that matches none of the branches leaves stringArray null when it is passed to
        // the adapter.
        if (array.equalsIgnoreCase("best")) {
            stringArray = getResources().getStringArray(R.array.best);
            Log.d("ANJALII", "onCreate: " + stringArray.length);
        } else if (array.equalsIgnoreCase("clever")) {
            stringArray = getResources().getStringArray(R.array.clever);
        } else if (array.equalsIgnoreCase("cool")) {
            stringArray = getResources().getStringArray(R.array.cool);
        } else if (array.equalsIgnoreCase("cute")) {
            stringArray = getResources().getStringArray(R.array.cute);
        } else if (array.equalsIgnoreCase("fitness")) {
            stringArray = getResources().getStringArray(R.array.fitness);
        } else if (array.equalsIgnoreCase("funny")) {
            stringArray = getResources().getStringArray(R.array.funny);
        } else if (array.equalsIgnoreCase("life")) {
            stringArray = getResources().getStringArray(R.array.life);
        } else if (array.equalsIgnoreCase("love")) {
            stringArray = getResources().getStringArray(R.array.love);
        } else if (array.equalsIgnoreCase("motivation")) {
            stringArray = getResources().getStringArray(R.array.motivation);
        } else if (array.equalsIgnoreCase("sad")) {
            stringArray = getResources().getStringArray(R.array.sad);
        } else if (array.equalsIgnoreCase("selfie")) {
            stringArray = getResources().getStringArray(R.array.selfie);
        } else if (array.equalsIgnoreCase("song")) {
            stringArray = getResources().getStringArray(R.array.song);
        }

        rv = findViewById(R.id.rv);
        // With no orientation given, LinearLayoutManager lays the list out vertically, one caption
        // per row.
        rv.setLayoutManager(new LinearLayoutManager(this));
        shayariAdapter = new CaptionAdapter(this, stringArray);
        rv.setAdapter(shayariAdapter);

        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        addcontain = findViewById(R.id.addcontain);
        native_detail = findViewById(R.id.native_detail);

        // Called last, because it needs fl_shimemr, addcontain and native_detail to be looked up
        // first.
        Mediumbanner();
    }

    @Override
    public void onBackPressed() {
        Constant.CallIntent(CaptionMainActivity.this, CaptionActivity.class);
    }

    /**
     * Uses the same three checks as in CaptionActivity. If they pass, Constant.MediumNative fills
     * native_detail. Otherwise addcontain gets full width and wrap-content height, and the shimmer
     * placeholder is hidden.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(CaptionMainActivity.this)) {
            if (Constant.getAD_STATUS(CaptionMainActivity.this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinNativeMedium_ID1(CaptionMainActivity.this).equalsIgnoreCase("")) {
                    Constant.MediumNative(CaptionMainActivity.this, native_detail, fl_shimemr);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(params);
                    fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
            fl_shimemr.setVisibility(View.GONE);
        }
    }
}
