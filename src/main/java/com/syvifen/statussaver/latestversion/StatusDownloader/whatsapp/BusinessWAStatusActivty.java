package com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.syvifen.statussaver.latestversion.BuildConfig;

import java.util.ArrayList;

/**
 * The WhatsApp Business statuses (the folder BuildConfig.url_second names) in two tabs:
 * BussinessWaImageFragment shows the images and BussinessWaVideoFragment the videos of
 * bussinessstatusObjectsList.
 */
public class BusinessWAStatusActivty extends WAStatusActivty {
    public static ArrayList<Uri> bussinessstatusObjectsList = new ArrayList<>();

    @Override
    protected String folder() {
        return BuildConfig.url_second;
    }

    @Override
    protected ArrayList<Uri> list() {
        return bussinessstatusObjectsList;
    }

    @Override
    protected Fragment page(int position) {
        return position == 0 ? new BussinessWaImageFragment() : new BussinessWaVideoFragment();
    }
}
