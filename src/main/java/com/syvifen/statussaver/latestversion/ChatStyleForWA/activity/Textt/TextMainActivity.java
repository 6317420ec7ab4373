/*
 * Shows a searchable list of text styles, each row rendering the current preview text in that
 * style, and opens a detail screen for the tapped style. onCreate applies the locale and layout,
 * sets up the ad area and toolbar, then starts LoadAsynTask. That task reads the text_styles
 * string array off the main thread and then builds TextStyleAdapter and the RecyclerView on the
 * main thread. The static field text is the shared state: the search box writes it through the
 * adapter's filter, the adapter reads it when binding rows, and CallIntent passes it on.
 * CallIntent also sends the list size, so the array must be loaded before it runs.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Textt;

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
import android.view.ViewGroup;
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

public class TextMainActivity extends AppCompatActivity {

    TextStyleAdapter adapter;
    /**
     * Style entries from R.array.text_styles; null until LoadAsynTask's background step assigns
     * it, so getItemCount and CallIntent must not run before that.
     */
    String[] list;
    Toolbar toolbarTextSearch;
    ImageView txtTextBack;
    /**
     * Static, so every reader sees the same preview text, and it keeps the last query across
     * instances of this activity; it starts as "Preview".
     */
    public static String text = "Preview";
    /**
     * pos and split are both written on each row tap.
     */
    int pos;
    String[] split;
    LinearLayout adContainer;
    FrameLayout fl_shimemr, nativelay;
    private RelativeLayout addcontain;
    private int ad_id;
    private LinearLayout adContainerView;
    private RelativeLayout loader;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Constant.setLocale(TextMainActivity.this, Constant.get_lang(this));
        setContentView(R.layout.activity_textmain);
        // These three lookups must come before Mediumbanner, which reads all three fields.
        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        addcontain = findViewById(R.id.addcontain);
        Mediumbanner();
        findViewById();
        // The adapter is only created in this task's onPostExecute, so until then adapter stays
        // null.
        new LoadAsynTask().execute();
    }

    /**
     * Number of style entries; sent as the "size" extra, which the detail screen uses to size its
     * pager.
     */
    public int getItemCount() {
        return this.list.length;
    }

    /**
     * Private no-argument overload, separate from the Activity's findViewById(int); it installs
     * the toolbar and wires the back icon.
     */
    private void findViewById() {
        this.toolbarTextSearch = findViewById(R.id.toolbarTextSearchId);
        setSupportActionBar(this.toolbarTextSearch);
        getSupportActionBar().setTitle("Preview");
        this.txtTextBack =  findViewById(R.id.back);
        this.txtTextBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The back icon takes the same route as system back, which opens
                // WaStylistActivity.
                TextMainActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Without a connection, with ads switched off, or with an empty banner ID, the container
     * becomes MATCH_PARENT by WRAP_CONTENT and the shimmer placeholder is set to GONE.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinBanner_ID1(this).equalsIgnoreCase("")) {
                    // Only this branch, online with ads "on" in any letter case and a non-empty
                    // banner ID, hands the container and shimmer to Constant.SmallBannerID1.
                    Constant.SmallBannerID1(this, adContainer, fl_shimemr);
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    this.addcontain.setLayoutParams(layoutParams);
                    this.fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                this.addcontain.setLayoutParams(layoutParams);
                this.fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            this.addcontain.setLayoutParams(layoutParams);
            this.fl_shimemr.setVisibility(View.GONE);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint("Enter Text");
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        // Reaches the SearchView's inner text field so its colors can be changed.
        EditText editText = (EditText) searchView.findViewById(R.id.search_src_text);
        // White for both the typed text and the hint.
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.WHITE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                // Every keystroke rewrites the shared preview text and rebinds all rows, once
                // LoadAsynTask has made the adapter.
                if (TextMainActivity.this.adapter != null) TextMainActivity.this.adapter.filter(newText);
                return true;
            }

            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on each keystroke.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * super is not called, so this activity is not finished here; it starts WaStylistActivity with
     * position 0 instead.
     */
    public void onBackPressed() {
        CallIntent(this, WaStylistActivity.class, 0);
    }

    private class LoadAsynTask extends AsyncTask<Void, Void, Void> {
         private LoadAsynTask() {
        }

         public void onPreExecute() {
            super.onPreExecute();
        }

        public Void doInBackground(Void... voids) {
            // Runs on a background thread; the array it writes is read on the main thread in
            // onPostExecute.
            TextMainActivity.this.list = TextMainActivity.this.getResources().getStringArray(R.array.text_styles);
            return null;
        }

         public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter is given the same array reference that CallIntent's size is taken from.
            TextMainActivity.this.adapter = new TextStyleAdapter(TextMainActivity.this, TextMainActivity.this.list);
            RecyclerView recyclerView = (RecyclerView) TextMainActivity.this.findViewById(R.id.textRecyclerId);
            recyclerView.setLayoutManager(new LinearLayoutManager(TextMainActivity.this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(TextMainActivity.this.adapter);
            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                    // Keeps the tapped entry split on "~~" and its index for this activity.
                    TextMainActivity.this.split = TextMainActivity.this.list[position].split("~~");
                    TextMainActivity.this.pos = position;
                    // Removes spaces from the shared preview text before it is sent, e.g. "Hello
                    // World" becomes "HelloWorld"; because text is static, the list rows also
                    // render the spaceless text on their next rebind.
                    TextMainActivity.text = TextMainActivity.text.replace(" ", "");
                    // Taps go straight to the detail screen, not through the interstitial path
                    // below.
                    TextMainActivity.this.CallIntent(TextMainActivity.this, TextStyleDetailActivity.class, position);
                }
            });
        }
    }

    /**
     * Each path ends in CallIntent. Offline, ads off or an empty interstitial ID navigates at
     * once. Otherwise a full-screen dialog that cannot be cancelled covers the screen while the ad
     * loads. It is dismissed when the ad is displayed or when loading or display fails, and those
     * two failures then navigate. After a shown ad closes, onAdHidden navigates.
     */
    private void loadInterAdmob_ID1(final Class<?> cls, final int position) {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinInter_ID1(this).equals("")) {
                    final Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Constant.getAppLovinInter_ID1(this), this);
                    Log.d("ROMA", "onAdLoaded: " + Constant.getAppLovinInter_ID1(this));
                    interstitialAd.setListener(new MaxAdViewAdListener() {
                        public void onAdClicked(MaxAd maxAd) {
                        }

                        public void onAdCollapsed(MaxAd maxAd) {
                        }

                        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                            Log.d("ROMA", "onAdDisplayFailed: " + maxError.getCode());
                            dialog.dismiss();
                            TextMainActivity.this.CallIntent(TextMainActivity.this, cls, position);
                        }

                        public void onAdExpanded(MaxAd maxAd) {
                        }

                        public void onAdHidden(MaxAd maxAd) {
                            Log.d("ROMA", "onAdHidden: ");
                            StatusConstant.btn_click = 0;
                            TextMainActivity.this.CallIntent(TextMainActivity.this, cls, position);
                        }

                        public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                            Log.d("ROMA", "onAdLoadFailed: " + maxError.getCode());
                            dialog.dismiss();
                            TextMainActivity.this.CallIntent(TextMainActivity.this, cls, position);
                        }

                        public void onAdLoaded(MaxAd maxAd) {
                            Log.d("ROMA", "onAdLoaded: ");
                            // The ad is shown as soon as it loads; the covering dialog stays up
                            // until onAdDisplayed.
                            interstitialAd.showAd();
                        }

                        public void onAdDisplayed(MaxAd maxAd) {
                            Log.d("ROMA", "onAdDisplayed: ");
                            dialog.dismiss();
                        }
                    });
                    interstitialAd.loadAd();
                } else {
                    CallIntent(this, cls, position);
                }
            } else {
                CallIntent(this, cls, position);
            }
        } else {
            CallIntent(this, cls, position);
        }
    }

    /**
     * Text is read from the static field at call time, and size comes from getItemCount, which
     * needs list loaded.
     */
    public void CallIntent(Context context, Class<?> cls, int position) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("position", position);
        intent.putExtra("text", text);
        intent.putExtra("size", getItemCount());
        context.startActivity(intent);
    }
}
