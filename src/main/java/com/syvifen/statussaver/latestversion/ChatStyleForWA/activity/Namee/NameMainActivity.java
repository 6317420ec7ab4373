/*
 * Lists decorated-name styles with a live preview of the typed name, and opens the detail screen
 * for a tapped style. onCreate sets up the ad banner and toolbar, then a background task reads the
 * name_style string array and, back on the main thread, creates the NameAdapter and the row click
 * handler. Typing in the toolbar search view pushes the text through NameAdapter.filter into the
 * static text field. The adapter renders that field, and CallIntent forwards it as an extra
 * together with the tapped position and the array length. The interstitial path in
 * loadInterAdmob_ID1 navigates through the same CallIntent once the ad closes or fails.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Namee;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class NameMainActivity extends AppCompatActivity {

    Toolbar toolbarNameSearch;
    /**
     * Shared with NameAdapter: rows and the outgoing intent both read it. Because it is static, it
     * keeps its last value across instances of this activity.
     */
    public static String text="Preview";
    String[] split;
    /**
     * Filled by the background task and null until doInBackground has run, so getItemCount and
     * CallIntent need the load to have finished.
     */
    String[] list;
    NameAdapter adapter;
    ImageView txtBackName;
    LinearLayout adContainer;
    ImageView back;

    private LinearLayout adContainerView;
    FrameLayout fl_shimemr;
    /**
     * The last tapped row, written by the click listener.
     */
    int pos;
    private RelativeLayout addcontain;
    private RelativeLayout loader;
    private int ad_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.setLocale(NameMainActivity.this, Constant.get_lang(this));
        setContentView(R.layout.activity_name_main);
        back = findViewById(R.id.back);
        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        addcontain = findViewById(R.id.addcontain);
        // Runs after adContainer, fl_shimemr and addcontain are looked up, since the banner logic
        // uses all three.
        Mediumbanner();
        findViewById();

        // The adapter and click handling are set up when this task finishes, not here.
        new AsynTaskBase().execute();


    }

    private void findViewById() {
        toolbarNameSearch=findViewById(R.id.toolbarNameSearchId);
        setSupportActionBar(toolbarNameSearch);
        getSupportActionBar().setTitle("Preview");
        txtBackName=findViewById(R.id.back);
        txtBackName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view,menu);
        MenuItem item=menu.findItem(R.id.action_search);
        SearchView searchView= (SearchView) item.getActionView();
        searchView.setQueryHint("Enter Name");
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        // The search field inside the SearchView is styled directly so that typed text and the
        // hint show in white.
        EditText searchEditText = (EditText)searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView, since the previews
                // already follow each change.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke refreshes every preview. The adapter is assigned in the task's
                // onPostExecute, so that must have run before text changes arrive.
                adapter.filter(newText);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back starts WaStylistActivity as a new activity with position 0 instead of calling
        // super, so this activity is not finished here.
        CallIntent(this, WaStylistActivity.class, 0);
    }

    private class AsynTaskBase extends AsyncTask<Void,Void,Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Runs on a worker thread, so only the array is read here. Views are touched in
            // onPostExecute on the main thread.
            list=getResources().getStringArray(R.array.name_style);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapter = new NameAdapter(NameMainActivity.this, list);
            RecyclerView recyclerView = findViewById(R.id.nameRecyclerId);
            recyclerView.setLayoutManager(new LinearLayoutManager(NameMainActivity.this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // The position is the index into list, which the detail screen uses as its
                    // first page.
                    pos = position;
                    CallIntent(NameMainActivity.this, NameStyleDetailActivity.class, position);
                }
            });
        }
    }

    /**
     * The length of the loaded style array. It is sent as "size" so the detail pager can work out
     * how many pages follow the tapped style.
     */
    public int getItemCount() {
        return list.length;
    }



    private void Mediumbanner() {
        // The banner is requested only when the device is online, the ad status is "on" in any
        // letter case and a banner ID is set. Every other branch resizes addcontain to wrap its
        // content and hides the shimmer placeholder.
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinBanner_ID1(this).equalsIgnoreCase("")) {
                    Constant.SmallBannerID1(this, adContainer, fl_shimemr);
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(layoutParams);
                    fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(layoutParams);
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(layoutParams);
            fl_shimemr.setVisibility(View.GONE);
        }
    }

    private void loadInterAdmob_ID1(final Class<?> navactivity, int pos) {
        // Shows an interstitial before opening navactivity at pos. When offline, when ads are off
        // or when no interstitial ID is set, it navigates at once.
        if (Constant.isOnline(NameMainActivity.this)) {
            if (Constant.getAD_STATUS(NameMainActivity.this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinInter_ID1(this).equals("")) {
                    // A full-screen dialog that back cannot cancel stays up while the interstitial
                    // loads. It is dismissed once the ad is displayed, or when loading or display
                    // fails.
                    Dialog dialog;
                    dialog = new Dialog(this, R.style.full_screen_dialog);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                    MaxInterstitialAd interstitialAd;
                    interstitialAd = new MaxInterstitialAd(Constant.getAppLovinInter_ID1(this), this);
                    Log.d("ROMA", "onAdLoaded: " + Constant.getAppLovinInter_ID1(this));
                    interstitialAd.setListener(new MaxAdViewAdListener() {

                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            Log.d("ROMA", "onAdLoaded: ");
                            // The ad is shown as soon as it loads, and navigation waits for
                            // onAdHidden.
                            interstitialAd.showAd();

                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                            Log.d("ROMA", "onAdDisplayed: ");

                            dialog.dismiss();
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            Log.d("ROMA", "onAdHidden: ");
                            StatusConstant.btn_click = 0;
                            // Navigation happens only after the user closes the ad.
                            CallIntent(NameMainActivity.this, navactivity, pos);


                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {


                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            Log.d("ROMA", "onAdLoadFailed: " + error.getCode());

                            // A failed load or display still navigates, so the user is not left on
                            // the loading dialog.
                            dialog.dismiss();
                            CallIntent(NameMainActivity.this, navactivity, pos);

                        }

                        @Override

                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            Log.d("ROMA", "onAdDisplayFailed: " + error.getCode());

                            dialog.dismiss();
                            CallIntent(NameMainActivity.this, navactivity, pos);


                        }

                        @Override
                        public void onAdExpanded(MaxAd ad) {


                        }

                        @Override
                        public void onAdCollapsed(MaxAd ad) {


                        }
                    });
                    interstitialAd.loadAd();
                } else {

                    CallIntent(NameMainActivity.this, navactivity, pos);
                }
            } else {
                CallIntent(NameMainActivity.this, navactivity, pos);
            }
        } else {
            CallIntent(NameMainActivity.this, navactivity, pos);
        }
    }

    public void CallIntent(Context context, Class<?> cls, int positon) {
        Intent ToCall = new Intent(context, cls);
        // These are the extras read by NameStyleDetailActivity: the start index, the name to
        // preview and the total style count. getItemCount requires list to be loaded.
        ToCall.putExtra("position", positon);
        ToCall.putExtra("text", text);
        ToCall.putExtra("size", getItemCount());
        context.startActivity(ToCall);
    }
}
