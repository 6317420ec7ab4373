/*
 * Shows one image, read from the file path in the "PathVideo" extra, with a share button, a back
 * button and a banner slot. onCreate binds the views first and then calls Mediumbanner, which
 * either fills the banner container or collapses the ad area. It then loads the image with Glide
 * and wires the two buttons. Back finishes the activity.
 */
package com.syvifen.statussaver.latestversion.Creation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;

import java.io.File;

public class ShowImageActivity extends AppCompatActivity {
    ImageView back, share;
    ImageView showimg;
    LinearLayout adContainer;
    FrameLayout fl_shimemr;
    private RelativeLayout addcontain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.setLocale(ShowImageActivity.this, Constant.get_lang(ShowImageActivity.this));
        setContentView(R.layout.activity_show_image2);
        showimg = (ImageView) findViewById(R.id.showimg);
        share = (ImageView) findViewById(R.id.share);
        back = (ImageView) findViewById(R.id.back);
        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        addcontain = findViewById(R.id.addcontain);
        // Must run after the findViewById calls above, because Mediumbanner reads adContainer,
        // fl_shimemr and addcontain.
        Mediumbanner();

        // The image path arrives under the same "PathVideo" key that the video player reads.
        final String imagePath = getIntent().getStringExtra("PathVideo");
        // Glide loads asynchronously into showimg, and the request is bound to this activity's
        // lifecycle.
        Glide.with(ShowImageActivity.this).load(imagePath).into(showimg);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.play_more_app) + getPackageName());
                // As in the video player, the shared stream is a file-scheme URI made from the raw
                // path.
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                startActivity(Intent.createChooser(sendIntent, "Share to"));
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Checks three conditions in order: the device is online, the ad status equals "on" ignoring
     * case, and the banner ID is non-empty. Only when all three pass are the containers handed to
     * Constant.SmallBannerID1. Any failed check makes addcontain full width with wrap-content
     * height and hides fl_shimemr. For example, online with status "ON" and ID "" collapses the
     * area.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                // The getter's result is dereferenced directly, so it must not return null.
                if (!Constant.getAppLovinBanner_ID1(this).equalsIgnoreCase("")) {
                    Constant.SmallBannerID1(this, adContainer, fl_shimemr);
                } else {
                    addcontain.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                addcontain.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            addcontain.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            fl_shimemr.setVisibility(View.GONE);
        }
    }
}
