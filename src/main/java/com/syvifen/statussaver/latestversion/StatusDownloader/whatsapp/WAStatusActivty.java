/*
 * Builds the status screen in a fixed order: apply the language, set the layout, scan the status
 * folder into the shared static list, and only then attach the two-page pager. Because of this
 * order, the list is filled before any page fragment is created. The folder, the list and the page
 * fragments come from three overridable hooks, which are all a subclass changes; the scan, title,
 * back button and tabs are shared.
 */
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
 * The statuses in the folder BuildConfig.url names under external storage, newest first, in two
 * tabs: WaImageFragment shows the images and WaVideoFragment the videos of statusObjectsList.
 * BusinessWAStatusActivty does the same for WhatsApp Business through the three methods below.
 */
public class WAStatusActivty extends AppCompatActivity {
    /**
     * Static, so it outlives each activity instance, and every scan rewrites it in place.
     */
    public static ArrayList<Uri> statusObjectsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any configuration it sets is already in effect when the
        // layout and its strings inflate.
        Constant.setLocale(this, Constant.get_lang(this));
        setContentView(R.layout.activity_wa_status_tabs);

        loadStatuses();

        TextView title = findViewById(R.id.txt_title);
        // A null title leaves the title from the layout in place.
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
        // With this behaviour only the visible page reaches the resumed state; the other page
        // stays started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return page(position);
            }

            @Override
            public int getCount() {
                // Position 0 is images and position 1 is videos, matching both page() and the
                // titles.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.images : R.string.videos);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    protected String folder() {
        return BuildConfig.url;
    }

    protected ArrayList<Uri> list() {
        return statusObjectsList;
    }

    protected Fragment page(int position) {
        return position == 0 ? new WaImageFragment() : new WaVideoFragment();
    }

    private void loadStatuses() {
        // Cleared because the static list survives from an earlier visit; without this, each
        // reopening would append the same files again.
        list().clear();
        // The folder is appended as text, so folder() must start with a separator. A missing or
        // unreadable folder makes listFiles return null, which leaves the list empty.
        File[] files = new File(Environment.getExternalStorageDirectory() + folder()).listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are reversed for descending order: a file modified at 2000 comes
                // before one modified at 1000.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            // .nomedia and other hidden entries are not statuses.
            if (file.isFile() && !file.getName().startsWith(".")) {
                list().add(Uri.fromFile(file));
            }
        }
    }
}
