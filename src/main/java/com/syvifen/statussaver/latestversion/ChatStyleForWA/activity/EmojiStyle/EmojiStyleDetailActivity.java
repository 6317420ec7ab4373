/*
 * Shows the emojis of one category as swipeable pages, each with its text and an "n / total"
 * counter. The title and the category position come from the Intent extras "title" and "position",
 * with position defaulting to 0. The position goes to a background task that picks one of 24
 * category arrays into the shared list field. That task's onPostExecute then builds the pager,
 * whose adapter reads list for its count and pages. Back opens EmojiMainActivity, and the banner
 * slot follows the same online, AD_STATUS and id checks as the other screens.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.EmojiStyle;

import android.content.Intent;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.TransformerOutSlide;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;

public class EmojiStyleDetailActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    TextView tittle;
    ImageView back;
    /**
     * The selected category's entries, written by LoadAsyncTask; it stays null until the task has
     * run.
     */
    String[] list;
    LinearLayout adContainer;
    private RelativeLayout addcontain;
    FrameLayout fl_shimemr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so that inflated strings use the chosen
        // language.
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_emojidetail);

        tittle = findViewById(R.id.tittle);
        back = findViewById(R.id.back);
        adContainer =  findViewById(R.id.banner_container);
        fl_shimemr =  findViewById(R.id.fl_shimemr);
        addcontain = (RelativeLayout) findViewById(R.id.addcontain);
        // Runs after the three ad views are looked up, because each branch of Mediumbanner uses
        // them.
        Mediumbanner();
        findViewById();

        Intent intnt = getIntent();
        // The title comes straight from the caller's "title" extra, which EmojiMainActivity fills
        // from the tapped entry's text before "~~".
        tittle.setText(intnt.getStringExtra("title"));

        // A missing "position" extra defaults to 0, which selects cat_love. The value is wrapped
        // in an Integer array so that doInBackground can read it as params[0].
        new LoadAsyncTask().execute(new Integer[]{intnt.getIntExtra("position", 0)});

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; back opens EmojiMainActivity through
        // Constant.CallIntent.
        Constant.CallIntent(this, EmojiMainActivity.class);
    }

    private void findViewById() {
    }

    /**
     * The array is chosen on a worker thread, and the pager is built on the main thread in
     * onPostExecute.
     */
    private class LoadAsyncTask extends AsyncTask<Integer, Void, Void>
    {

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Integer... params)
        {
            // The category position picks the emoji array to show
            switch (params[0])
            {
                // Case N must match entry N of cat_name, because the caller passes its grid index.
                // A position outside 0 to 23 matches no case and leaves list unset.
                case 0:
                    list = getResources().getStringArray(R.array.cat_love);
                    break;
                case 1:
                    list = getResources().getStringArray(R.array.cat_sad);
                    break;
                case 2:
                    list = getResources().getStringArray(R.array.cat_sorry);
                    break;
                case 3:
                    list = getResources().getStringArray(R.array.cat_happy);
                    break;
                case 4:
                    list = getResources().getStringArray(R.array.cat_surprised);
                    break;
                case 5:
                    list = getResources().getStringArray(R.array.cat_scared);
                    break;
                case 6:
                    list = getResources().getStringArray(R.array.cat_sing_music);
                    break;
                case 7:
                    list = getResources().getStringArray(R.array.cat_dance);
                    break;
                case 8:
                    list = getResources().getStringArray(R.array.cat_smug);
                    break;
                case 9:
                    list = getResources().getStringArray(R.array.cat_failure);
                    break;
                case 10:
                    list = getResources().getStringArray(R.array.cat_newyear);
                    break;
                case 11:
                    list = getResources().getStringArray(R.array.cat_animals);
                    break;
                case 12:
                    list = getResources().getStringArray(R.array.cat_weapon);
                    break;
                case 13:
                    list = getResources().getStringArray(R.array.cat_flag);
                    break;
                case 14:
                    list = getResources().getStringArray(R.array.cat_evil);
                    break;
                case 15:
                    list = getResources().getStringArray(R.array.cat_number);
                    break;
                case 16:
                    list = getResources().getStringArray(R.array.cat_angry);
                    break;
                case 17:
                    list = getResources().getStringArray(R.array.cat_bye);
                    break;
                case 18:
                    list = getResources().getStringArray(R.array.cat_confused);
                    break;
                case 19:
                    list = getResources().getStringArray(R.array.cat_kiss);
                    break;
                case 20:
                    list = getResources().getStringArray(R.array.cat_shy);
                    break;
                case 21:
                    list = getResources().getStringArray(R.array.cat_tired);
                    break;
                case 22:
                    list = getResources().getStringArray(R.array.cat_wink);
                    break;
                case 23:
                    list = getResources().getStringArray(R.array.cat_other);
                    break;
            }
            // The result travels through the list field, not the return value, so the task returns
            // null.
            return null;
        }

        @Override
        public void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            // This resolves to the activity's findViewById(int), not the private no-argument
            // method.
            ViewPager viewPager = findViewById(R.id.pgrEmojiId);
            EmojiPagerAdapter adapter = new EmojiPagerAdapter(getSupportFragmentManager());
            viewPager.setOnPageChangeListener(EmojiStyleDetailActivity.this);
            viewPager.setAdapter(adapter);
            // Leaves a 20-pixel gap between pages; the true argument has the pager draw pages in
            // reverse order for the transformer.
            viewPager.setPageMargin(20);
            viewPager.setPageTransformer(true, new TransformerOutSlide());
        }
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

    private class EmojiPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem runs
         * only for a position that has no fragment yet.
         */
        public EmojiPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // The counter is 1-based: with 12 entries, position 0 shows "1 / 12" and position 11
            // shows "12 / 12".
            int count = list.length;
            return EmojiStyleFragment.content(list[position], (position + 1) + " / " + count);
        }

        @Override
        public int getCount()
        {
            // list is filled before this adapter is created, so the count is the size of the
            // chosen category.
            return list.length;
        }
    }

    /**
     * A banner loads only when the device is online, AD_STATUS is "on" ignoring case, and the
     * banner id is non-empty. Otherwise, as when offline, addcontain gets full width and content
     * height and the fl_shimemr placeholder is hidden.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(this)) {
            if (Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinBanner_ID1(this).equalsIgnoreCase("")) {
                    Constant.SmallBannerID1(this, adContainer, fl_shimemr);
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
}
