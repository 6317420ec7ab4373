package com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvifen.statussaver.latestversion.BuildConfig;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.StatusDownloader.StatusActivity;
import com.syvifen.statussaver.latestversion.ads.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The statuses in the folder BuildConfig.url_second names under external storage, newest first, in two
 * tabs: BussinessWaImageFragment shows the images and BussinessWaVideoFragment the videos of bussinessstatusObjectsList.
 */
public class BusinessWAStatusActivty extends AppCompatActivity {
    public static ArrayList<Uri> bussinessstatusObjectsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_wa_status_tabs);

        loadStatuses();

        TextView title = findViewById(R.id.txt_title);
        if (StatusActivity.titlename != null) {
            title.setText(StatusActivity.titlename);
        }
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new BussinessWaImageFragment() : new BussinessWaVideoFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.images : R.string.videos);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    private void loadStatuses() {
        bussinessstatusObjectsList.clear();
        File[] files = new File(Environment.getExternalStorageDirectory() + BuildConfig.url_second).listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            // .nomedia and other hidden entries are not statuses.
            if (file.isFile() && !file.getName().startsWith(".")) {
                bussinessstatusObjectsList.add(Uri.fromFile(file));
            }
        }
    }
}
