/*
 * Plays one video full screen from the file path in the "PathVideo" intent extra and lets the user
 * share that file or leave. All the work happens in onCreate. It applies the locale and window
 * flags before inflating the layout, attaches a MediaController to the VideoView, and starts
 * playback inside a try block. It then wires the share and back buttons. Back, whether from the
 * button or the system, only finishes the activity.
 */
package com.syvifen.statussaver.latestversion.Creation;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;

import java.io.File;

public class MyStatusVideoPlayerActivity extends AppCompatActivity {

    ImageView back, share;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Constant.setLocale(MyStatusVideoPlayerActivity.this, Constant.get_lang(MyStatusVideoPlayerActivity.this));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mystatus_video_player);

        VideoView pv = findViewById(R.id.videoView);
        share = findViewById(R.id.share);
        back = findViewById(R.id.back);

        // If the extra is missing, Uri.parse(null) throws inside the try block and playback is
        // skipped. The share handler below still captures this same value.
        final String videoPath = getIntent().getStringExtra("PathVideo");

        try {
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(pv);
            Uri videoUri = Uri.parse(videoPath);
            pv.setMediaController(mediaController);
            pv.setVideoURI(videoUri);
            // Calling start before preparation is allowed: VideoView records the playing target
            // state and begins once the media is prepared.
            pv.start();


            pv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                }
            });
            pv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("video/*");
                // The resource string and the package name are joined with no separator between
                // them.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.play_more_app) + getPackageName());
                // The stream is a file-scheme URI built straight from the raw path, so the path
                // must name a readable local file.
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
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

    /**
     * Does not call super; the back button's handler routes here too, so both paths end in
     * finish().
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
