/*
 * Shows a swipeable pager of art-style entries, one fragment per string in the art_style array,
 * under a fixed title with a banner ad slot below. onCreate applies the saved locale, inflates the
 * layout, wires the back button, starts a background task and then sets up the ad slot. The task
 * fills the shared list field, and only its onPostExecute builds the pager adapter, because the
 * adapter reads list for both its count and its pages. The back button, the toolbar home item and
 * the system back key all open WaStylistActivity through Constant.CallIntent.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.ArtStyle;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.WaStylistActivity;
import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.TransformerOutSlide;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;

public class ArtStyleDetailActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    Toolbar toolbarArtDetail;
    TextView tittle;
    ImageView back;
    /**
     * Holds the art_style entries, written by AsyncTaskBase; it stays null until the background
     * step has run.
     */
    String[] list;

    LinearLayout adContainer;
    private RelativeLayout addcontain;
    FrameLayout fl_shimemr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so that strings in the inflated layout use
        // the chosen language.
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_artdetail);

        back = findViewById(R.id.back);
        tittle = findViewById(R.id.tittle);
        findViewById();
        tittle.setText(getString(R.string.title_arts));

        // The pager is not built here; AsyncTaskBase.onPostExecute builds it once list is loaded.
        new AsyncTaskBase().execute();


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adContainer =  findViewById(R.id.banner_container);
        fl_shimemr =  findViewById(R.id.fl_shimemr);
        addcontain = (RelativeLayout) findViewById(R.id.addcontain);
        // Must run after adContainer, fl_shimemr and addcontain are looked up, because every
        // branch of Mediumbanner uses them.
        Mediumbanner();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item goes through the overridden onBackPressed, so it ends on the same
        // screen as the back button.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back opens WaStylistActivity instead of the
        // default back behaviour.
        Constant.CallIntent(this, WaStylistActivity.class);
    }

    private void findViewById() {
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * doInBackground runs on a worker thread; onPostExecute runs on the main thread, where it is
     * safe to touch the views.
     */
    private class AsyncTaskBase extends AsyncTask<Integer, Void, Void>
    {

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Integer... ignored)
        {
            list = getResources().getStringArray(R.array.art_style);
            return null;
        }


        @Override
        public void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            // This resolves to the activity's findViewById(int); the private no-argument
            // findViewById does not match this call.
            ViewPager viewPager = (ViewPager)findViewById(R.id.pgrArtDetailId);
            ArtPagerAdapter adapter = new ArtPagerAdapter(getSupportFragmentManager());
            viewPager.setOnPageChangeListener(ArtStyleDetailActivity.this);
            viewPager.setAdapter(adapter);
            // Leaves a 20-pixel gap between pages; the true argument asks the pager to draw pages
            // from last to first for the transformer.
            viewPager.setPageMargin(20);
            viewPager.setPageTransformer(true, new TransformerOutSlide());
        }
    }

    private class ArtPagerAdapter extends FragmentPagerAdapter
    {
        public ArtPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Each page gets the array entry at its own index.
            return ArtStyleFragment.content(list[position]);
        }

        @Override
        public int getCount()
        {
            // list is non-null here because the adapter is only created after the task has filled
            // it.
            return list.length;
        }
    }
    /**
     * A banner is loaded only when the device is online, AD_STATUS equals "on" ignoring case, and
     * the banner id is non-empty. Any other case, for example offline or an empty id, sizes
     * addcontain to full width and content height and hides the fl_shimemr placeholder.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinBanner_ID1(this).equalsIgnoreCase("")) {
                    Constant.SmallBannerID1(this, adContainer, fl_shimemr);
                }else{
                    // Replacing the params sizes the ad container to its content height, and
                    // hiding fl_shimemr removes the loading placeholder.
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

}
