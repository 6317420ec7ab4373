/*
 * Hosts the saved-files screen. Each of four tabs writes the static foldername, restyles the tab
 * row and replaces the container with a fresh CreationFragment, which reads foldername when it
 * builds its view. Back, from both the toolbar arrow and the system key, goes to mShowCustomAds
 * instead of closing the screen; that method sets isFromLinkAdClick and opens a link in a Chrome
 * custom tab. When the activity returns to the foreground, onRestart sees the flag, clears it and
 * starts StatusActivity; mShowCustomAds calls onRestart itself if the tab fails to open.
 */
package com.syvifen.statussaver.latestversion.Creation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.StatusDownloader.StatusActivity;
import com.syvifen.statussaver.latestversion.ads.Constant;

public class MyStatusActivity extends AppCompatActivity {

    ImageView back;
    RelativeLayout whtsapp,fb,insta,trending;
    TextView whtsapp_icon,instaicon,fb_icon,trending_icon;

    /**
     * Static, so it outlives this activity; CreationFragment reads it to pick the folder it lists.
     */
    public static String foldername = "Whatsapp";
    /**
     * Set by mShowCustomAds and consumed by onRestart, so only a restart that follows a link-ad
     * attempt starts StatusActivity.
     */
    public static boolean isFromLinkAdClick = false;
    /**
     * Set true after a successful custom-tab launch and again in onRestart; nothing in this class
     * reads it.
     */
    public static boolean isFromApp=false;
    private LinearLayout banner_container,banner_native;
    private FrameLayout native_detail;
    RelativeLayout addcontain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the locale is already set when the layout is inflated.
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_mystatus);


        fb = findViewById(R.id.fb);
        insta = findViewById(R.id.insta);
        whtsapp = findViewById(R.id.whtsapp);
        trending = findViewById(R.id.trending);

        whtsapp_icon = findViewById(R.id.whtsapp_icon);
        instaicon = findViewById(R.id.instaicon);
        fb_icon = findViewById(R.id.fb_icon);
        trending_icon = findViewById(R.id.trending_icon);


        back = findViewById(R.id.back);

        // Resets the static field left over from an earlier screen. It must come before
        // loadFragment so that the first fragment lists the Whatsapp folder.
        foldername = "Whatsapp";

        loadFragment(new CreationFragment());

        // Each tab handler follows the same order: it writes foldername, marks its own tab
        // selected with white text, marks the other three unselected with green text, and then
        // loads a new fragment. foldername must be written first because the new fragment reads it
        // when its view is created.
        whtsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                foldername = "Whatsapp";
                whtsapp.setBackground(getResources().getDrawable(R.drawable.selectedbg));
                fb.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                insta.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                trending.setBackground(getResources().getDrawable(R.drawable.unselected_bg));

                whtsapp_icon.setTextColor(getResources().getColor(R.color.white));
                instaicon.setTextColor(getResources().getColor(R.color.green));
                fb_icon.setTextColor(getResources().getColor(R.color.green));
                trending_icon.setTextColor(getResources().getColor(R.color.green));

                loadFragment(new CreationFragment());
            }
        });

        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                foldername = "Insta";
                insta.setBackground(getResources().getDrawable(R.drawable.selectedbg));
                fb.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                whtsapp.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                trending.setBackground(getResources().getDrawable(R.drawable.unselected_bg));

                instaicon.setTextColor(getResources().getColor(R.color.white));
                whtsapp_icon.setTextColor(getResources().getColor(R.color.green));
                fb_icon.setTextColor(getResources().getColor(R.color.green));
                trending_icon.setTextColor(getResources().getColor(R.color.green));

                loadFragment(new CreationFragment());
            }
        });


        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                foldername = "Facebook";
                fb.setBackground(getResources().getDrawable(R.drawable.selectedbg));
                whtsapp.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                insta.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                trending.setBackground(getResources().getDrawable(R.drawable.unselected_bg));

                fb_icon.setTextColor(getResources().getColor(R.color.white));
                instaicon.setTextColor(getResources().getColor(R.color.green));
                whtsapp_icon.setTextColor(getResources().getColor(R.color.green));
                trending_icon.setTextColor(getResources().getColor(R.color.green));

                loadFragment(new CreationFragment());

            }
        });


        trending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                foldername = "Trending";
                trending.setBackground(getResources().getDrawable(R.drawable.selectedbg));
                fb.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                insta.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                whtsapp.setBackground(getResources().getDrawable(R.drawable.unselected_bg));

                trending_icon.setTextColor(getResources().getColor(R.color.white));
                instaicon.setTextColor(getResources().getColor(R.color.green));
                fb_icon.setTextColor(getResources().getColor(R.color.green));
                whtsapp_icon.setTextColor(getResources().getColor(R.color.green));

                loadFragment(new CreationFragment());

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
     * replace removes whatever fragment is in R.id.container and adds this one. commit is
     * asynchronous, so the fragment's view, and its read of the folder name, come after this
     * method returns.
     */
    private void loadFragment(Fragment fragment) {
        // load fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * The URL comes from Constant.getAds_AllInter. The flag is set before the launch so that
     * onRestart can recognise the return from the tab.
     */
    public void mShowCustomAds() {
        isFromLinkAdClick = true;
        CustomTabsIntent.Builder customTabIntent = new CustomTabsIntent.Builder();
        customTabIntent.setToolbarColor(ContextCompat.getColor(this, R.color.green));
        if (!openCustomTab(this, customTabIntent.build(), Uri.parse(Constant.getAds_AllInter(this)))) {
            // No browser took the link: go on at once, as on the return from it.
            onRestart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A restart for any other reason finds the flag false and does nothing extra.
        if (isFromLinkAdClick) {
            //LinkAd click
            isFromLinkAdClick = false;
            isFromApp = true;
            Constant.CallIntent(this, StatusActivity.class);
        }
    }
    /**
     * Static, so the caller passes the context; on success it also sets isFromApp before returning
     * true.
     */
    public static boolean openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri) {

        try {
            // Forces the Chrome package. If the launch throws, no tab opens and false is
            // returned.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(context, uri);
            isFromApp = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Back press opens the link ad instead of closing the screen
    @Override
    public void onBackPressed() {
        // Also reached from the back arrow, whose listener calls onBackPressed. The super method
        // is never called, so back never finishes this activity.
        mShowCustomAds();
    }
}
