/*
 * Shows the chosen name style and every later style as swipeable pages, each previewing the same
 * name. onCreate reads the start position, the name text and the total count from the intent. A
 * background task then loads the name_style array and, when done, attaches a FragmentPagerAdapter
 * whose pages come from NameStyleFragment.content. A native ad is requested into native_detail
 * when ads are allowed, and back returns to NameMainActivity.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Namee;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.TransformerOutSlide;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;

public class NameStyleDetailActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

   Toolbar toolbarNameDetail;
    int position=0;
    int size;
    String text;
    String[] list;
    LinearLayout adContainer;
    FrameLayout native_detail;
    FrameLayout fl_shimemr;
    TextView tittle;

    private RelativeLayout addcontain;
    ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_namedetail);
        tittle=findViewById(R.id.tittle);
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must come after tittle is assigned, since it sets that view's text.
        findViewById();

        Intent intent=getIntent();
        // The extras are read before the task starts so that onPostExecute builds the pager with
        // the right offset and count.
        position=intent.getIntExtra("position",0);
        text=intent.getStringExtra("text");
        size=intent.getIntExtra("size",0);

        new AsyncTaskBase().execute();

        adContainer = findViewById(R.id.banner_container);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        native_detail = findViewById(R.id.native_detail);
        addcontain = findViewById(R.id.addcontain);
        // Called after native_detail, fl_shimemr and addcontain are found, because it uses them.
        Mediumbanner();

    }

    private void findViewById() {
        tittle.setText(getString(R.string.title_name));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back opens NameMainActivity through Constant.CallIntent instead of calling super.
        Constant.CallIntent(NameStyleDetailActivity.this, NameMainActivity.class);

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

    private class AsyncTaskBase extends AsyncTask<Void,Void,Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Read on a worker thread. The pager, which indexes this array, is built on the main
            // thread in onPostExecute.
            list=getResources().getStringArray(R.array.name_style);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            ViewPager viewPager= findViewById(R.id.pgrNameDetailId);
            NameDetailPagerAdapter adapter=new NameDetailPagerAdapter(getSupportFragmentManager());
            viewPager.setOnPageChangeListener(NameStyleDetailActivity.this);
            viewPager.setAdapter(adapter);
            // Leaves 20 pixels between adjacent pages, and the true argument draws pages in
            // reverse order for the slide transformer.
            viewPager.setPageMargin(20);
            viewPager.setPageTransformer(true,new TransformerOutSlide());
        }
    }

    private class NameDetailPagerAdapter extends FragmentPagerAdapter {

        public NameDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Page i shows the style i places after the tapped one, so page 0 is the style that
            // was clicked.
            return NameStyleFragment.content(text, list[position + i]);
        }

        @Override
        public int getCount() {
            // Only styles from the tapped one onward get pages: with size 30 and position 5 there
            // are 25 pages, the last showing list[29]. Size comes from the list activity, so it
            // must match the length of list.
            return size-position;
        }
    }


    /**
     * A medium native ad goes into native_detail only when the device is online, the ad status is
     * "on" in any letter case and a native ID is set. Otherwise addcontain is resized to wrap its
     * content and the shimmer is hidden.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinNativeMedium_ID1(this).equalsIgnoreCase("")) {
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
