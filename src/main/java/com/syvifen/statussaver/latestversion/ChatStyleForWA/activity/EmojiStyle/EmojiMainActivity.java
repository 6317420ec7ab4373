/*
 * Lists emoji categories from the cat_name array in a two-column grid and opens
 * EmojiStyleDetailActivity for the tapped category. onCreate applies the locale, binds views,
 * fills the native ad slot, wires back, and starts a background task that loads list. The task's
 * onPostExecute builds the adapter and the click handler. A tap first splits the entry on "~~"
 * into the shared split field, and only then calls CallIntent, which reads split[0] as the title
 * and passes the tapped position. loadInterAdmob_ID1 covers the screen with a loading dialog while
 * an AppLovin interstitial loads, and navigates after the ad closes or fails. It also navigates at
 * once when the device is offline, ads are off, or no interstitial id is set.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.EmojiStyle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.ItemClickSupport;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.WaStylistActivity;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.ads.StatusConstant;

public class EmojiMainActivity extends AppCompatActivity {
    Toolbar toolbarEmoji;
    RecyclerView recyclerView;
    EmojistyleAdapter adapter;
    /**
     * Category entries from cat_name, loaded on a worker thread by AsynTaskBase.
     */
    String[] list;
    /**
     * Set by the click handler to the last tapped grid position.
     */
    int pos;
    /**
     * Parts of the last tapped entry split on "~~"; CallIntent reads split[0], so this must be set
     * before CallIntent runs, or that read throws a NullPointerException.
     */
    String[] split;
    LinearLayout adContainer;
    private RelativeLayout addcontain;
    FrameLayout fl_shimemr,native_detail;
    ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before inflation so that layout strings use the chosen language.
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_emoji_main);
        back = findViewById(R.id.back);

        adContainer =  findViewById(R.id.banner_container);
        fl_shimemr =  findViewById(R.id.fl_shimemr);
        addcontain = (RelativeLayout) findViewById(R.id.addcontain);
        native_detail = findViewById(R.id.native_detail);
        // Runs after all four ad views are looked up, since every branch of Mediumbanner touches
        // addcontain or fl_shimemr.
        Mediumbanner();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The grid and its click handler are built in onPostExecute after list is filled.
        new AsynTaskBase().execute();


    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item reuses the overridden onBackPressed.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
    /**
     * Loads a medium native ad into native_detail only if the device is online, AD_STATUS is "on"
     * ignoring case, and the native id is non-empty. In every other case it sizes addcontain to
     * full width and content height and hides the fl_shimemr placeholder.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinNativeMedium_ID1(this).equalsIgnoreCase("")) {
                    Constant.MediumNative(this, native_detail, fl_shimemr);
                }else{
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(params);
                    fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
                fl_shimemr.setVisibility(View.GONE);
            }
        }else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
            fl_shimemr.setVisibility(View.GONE);
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; back always opens WaStylistActivity.
        Constant.CallIntent(this, WaStylistActivity.class);

    }
    /**
     * Every path ends in CallIntent: when any gate fails, when the ad fails to load, when it fails
     * to display, or when the user closes it. On success, the dialog is dismissed at display and
     * navigation waits for onAdHidden.
     */
    private void loadInterAdmob_ID1(final Class<?> navactivity, int pos) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinInter_ID1(this).equals("")) {
                    // A full-screen, non-cancelable dialog blocks input while the ad loads; only
                    // the load-failure, display-failure and displayed callbacks dismiss it.
                    Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    // The window size is set after show() so that the dialog fills the screen.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Constant.getAppLovinInter_ID1(this),EmojiMainActivity.this);
                    Log.d("ROMA", "onAdLoaded: "+ Constant.getAppLovinInter_ID1(this) );
                    interstitialAd.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            Log.d("ROMA", "onAdLoaded: ");
                            // The ad is shown as soon as it loads, and the dialog stays up until
                            // onAdDisplayed.
                            interstitialAd.showAd();

                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            Log.d("ROMA", "onAdLoadFailed: "+error.getCode());
                            // On load failure the dialog is dismissed before navigating, so the
                            // user is not left behind a blocking overlay.
                            dialog.dismiss();
                            CallIntent(EmojiMainActivity.this, navactivity, pos);


                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            Log.d("ROMA", "onAdDisplayFailed: "+error.getCode());
                            dialog.dismiss();
                            CallIntent(EmojiMainActivity.this, navactivity, pos);

                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                            Log.d("ROMA", "onAdDisplayed: ");
                           // Only the dialog closes here; the next screen opens in onAdHidden once
                           // the user closes the ad.
                           dialog.dismiss();


                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            Log.d("ROMA", "onAdHidden: ");
                            // Resets the shared StatusConstant.btn_click counter to 0 before
                            // navigating.
                            StatusConstant.btn_click = 0;
                            CallIntent(EmojiMainActivity.this, navactivity, pos);

                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }



                        @Override
                        public void onAdExpanded(MaxAd ad) {

                        }

                        @Override
                        public void onAdCollapsed(MaxAd ad) {

                        }
                    });
                    // Starts the request; the listener above drives the dialog and the navigation
                    // from here on.
                    interstitialAd. loadAd();
                } else {
                    // With no interstitial id configured, it skips the ad and navigates directly.
                    CallIntent(EmojiMainActivity.this, navactivity, pos);
                }
            } else {
                CallIntent(EmojiMainActivity.this, navactivity, pos);
            }
        } else {
            CallIntent(EmojiMainActivity.this, navactivity, pos);
        }
    }

    /**
     * Builds an explicit Intent with "title" taken from split[0] and "position" taken from the
     * argument, the two extras EmojiStyleDetailActivity reads. For example, a tap on grid position
     * 2 whose entry is "A~~B" sends title "A" and position 2.
     */
    public void CallIntent(Context main, Class<?> start, int pos) {
        Log.d("FINNYYY", "CallIntent: " + start);
        Intent intent = new Intent(main, start);
        intent.putExtra("title", split[0]);
        intent.putExtra("position", pos);
        main.startActivity(intent);
    }

    private class AsynTaskBase extends AsyncTask<Void, Void, Void>
    {

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... v)
        {
            // Reads into the shared field; onPostExecute uses it only after this returns.
            list = getResources().getStringArray(R.array.cat_name);
            return null;
        }

        @Override
        public void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            adapter = new EmojistyleAdapter(EmojiMainActivity.this, list);
            recyclerView = (RecyclerView)findViewById(R.id.recyclerEmojiId);
            // Two columns, so entries fill left to right in rows of two.
            recyclerView.setLayoutManager(new GridLayoutManager(EmojiMainActivity.this, 2));
            recyclerView.setAdapter(adapter);

            // ItemClickSupport attaches one tap handler for the recycler's rows and reports the
            // adapter position of each tap.
            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener()
            {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v)
                {
                    // Entries are "title~~..."; the title goes to the detail screen
                    split = list[position].split("~~");
                    // If an entry has no "~~", split returns the whole entry as its only element,
                    // so split[0] is still set.
                    pos=position;
                    // The position sent is the index in cat_name, and the detail screen maps it
                    // onto a category array.
                    CallIntent(EmojiMainActivity.this, EmojiStyleDetailActivity.class,position);

                }
            });

        }
    }
}
