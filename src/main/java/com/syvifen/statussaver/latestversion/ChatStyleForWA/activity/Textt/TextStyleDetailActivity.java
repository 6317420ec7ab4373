/*
 * Pages through text styles starting at the one tapped in the list, each page a TextStyleFragment
 * built from the passed text and one style entry. onCreate reads the "position", "text" and "size"
 * extras. AsyncTaskBase then loads the text_styles array off the main thread and installs a
 * ViewPager with TextPagerAdapter on the main thread. Page i shows entry position + i, so the page
 * count is size - position. Back returns to TextMainActivity through Constant.CallIntent.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Textt;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.TransformerOutSlide;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;

public class TextStyleDetailActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    String[] list;
    TextView tittle;
    ImageView back;
    /**
     * Index of the tapped style; it is the offset added to every pager index.
     */
    int position = 0;
    String text;
    /**
     * Count of style entries sent by the list screen; 0 when the extra is absent.
     */
    int size;
    Toolbar toolbarTextDetail;
    FrameLayout native_detail;
    LinearLayout adContainer;
    FrameLayout fl_shimemr;
    private RelativeLayout addcontain;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Constant.setLocale(TextStyleDetailActivity.this, Constant.get_lang(this));
        setContentView(R.layout.activity_textdetail);
        tittle = findViewById(R.id.tittle);
        back = findViewById(R.id.back);
        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        native_detail = findViewById(R.id.native_detail);
        addcontain = findViewById(R.id.addcontain);
        // The ad area is set up before the extras are read; it depends only on the views found
        // above.
        Mediumbanner();
        findViewById();
        tittle.setText(getString(R.string.title_text));
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        // getStringExtra gives null when the extra is absent, and that null would be handed to
        // every fragment.
        text = intent.getStringExtra("text");
        size = intent.getIntExtra("size", 0);
        // The pager is built only after the array loads, because getItem indexes list.
        new AsyncTaskBase().execute();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home item takes the same route as back, and super is still called
        // afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onBackPressed() {
        // super is not called; navigation is handed to Constant.CallIntent with TextMainActivity.
        Constant.CallIntent(TextStyleDetailActivity.this, TextMainActivity.class);


    }

    /**
     * Empty no-argument overload; onCreate calls it and it does nothing.
     */
    private void findViewById() {
    }

    /**
     * These three listener callbacks are empty; the activity is still registered as the pager's
     * listener.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    private class AsyncTaskBase extends AsyncTask<Void, Void, Void> {
        private AsyncTaskBase() {
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public Void doInBackground(Void... voids) {
            TextStyleDetailActivity.this.list = TextStyleDetailActivity.this.getResources().getStringArray(R.array.text_styles);
            return null;
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // This resolves to the activity's findViewById(int), not the empty overload.
            ViewPager viewPager = findViewById(R.id.pgrTextDetailId);
            TextPagerAdapter textPagerAdapter = new TextPagerAdapter(getSupportFragmentManager());
            viewPager.setOnPageChangeListener(TextStyleDetailActivity.this);
            viewPager.setAdapter(textPagerAdapter);
            // setPageMargin takes pixels, so pages are separated by a 20-pixel gap.
            viewPager.setPageMargin(20);
            // Passing true reverses the drawing order while TransformerOutSlide animates the
            // pages.
            viewPager.setPageTransformer(true, new TransformerOutSlide());
        }
    }

    private class TextPagerAdapter extends FragmentPagerAdapter {

        public TextPagerAdapter(@NonNull FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Example: with position 5 and size 30 there are 25 pages; page 0 shows entry 5 and
            // page 24 shows entry 29, the last entry.
            return TextStyleFragment.content(TextStyleDetailActivity.this.text, TextStyleDetailActivity.this.list[TextStyleDetailActivity.this.position + position]);
        }

        @Override
        public int getCount() {
            // Pages cover only the entries from the tapped one to the end of the array.
            return size - position;
        }
    }

    /**
     * Without a connection, with ads switched off, or with an empty native ID, the container
     * becomes MATCH_PARENT by WRAP_CONTENT and the shimmer is set to GONE.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinNativeMedium_ID1(this).equalsIgnoreCase("")) {
                    // Only this branch hands native_detail, not the banner container, and the
                    // shimmer to Constant.MediumNative.
                    Constant.MediumNative(this, native_detail, fl_shimemr);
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
}
