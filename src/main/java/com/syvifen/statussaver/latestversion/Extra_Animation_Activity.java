/*
 * Plays view animations on the image with id imageView. Each of the six public methods loads one
 * animation resource from R.anim and starts it on that image. They share no state and can be
 * called in any order.
 */
package com.syvifen.statussaver.latestversion;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Extra_Animation_Activity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extra_alert_dialog_activity);
    }
    /**
     * Taking a View parameter gives these methods the public void name(View) shape that
     * android:onClick in a layout requires.
     */
    public void clockwise(View view)
    {
        ImageView img = findViewById(R.id.imageView);
        // The animation is loaded afresh on every call, and startAnimation replaces any animation
        // already running on the image, so a second tap restarts or switches the effect.
        Animation ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clockwise);
        img.startAnimation(ani);
    }

    public void zoom(View view)
    {
        ImageView img = findViewById(R.id.imageView);
        Animation ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.myanimation);
        img.startAnimation(ani);
    }

    public void fade(View view)
    {
        ImageView img = findViewById(R.id.imageView);
        Animation ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);
        img.startAnimation(ani);
    }

    public void blink(View view)
    {
        ImageView img = findViewById(R.id.imageView);
        Animation ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        img.startAnimation(ani);
    }

    public void move(View view)
    {
        ImageView img = findViewById(R.id.imageView);
        Animation ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
        img.startAnimation(ani);
    }

    public void slide(View view)
    {
        ImageView img = findViewById(R.id.imageView);
        Animation ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide);
        img.startAnimation(ani);
    }
}
