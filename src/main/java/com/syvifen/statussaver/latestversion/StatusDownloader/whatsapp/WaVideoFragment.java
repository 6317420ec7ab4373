/*
 * Filters video statuses into their own grid. onCreateView copies every source URI whose string
 * contains ".mp4" into this class's own static statusObjectsList1 and fills a three-column grid
 * through the inner adapter. It then shows either the grid with a banner request or the no-status
 * panel. Tapping a cell sends the whole list, as strings, plus the tapped index to
 * Video_View_Activity, so the viewer can move between videos. The filter is the exact complement
 * of WaImageFragment's, and both read the same WAStatusActivty.statusObjectsList, so every source
 * URI lands in exactly one of the two grids.
 */
package com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.syvifen.statussaver.latestversion.Activity.Video_View_Activity;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.ads.StatusConstant;

import java.util.ArrayList;

/**
 * Grid of the video statuses (URIs containing ".mp4") from WAStatusActivty.statusObjectsList. It
 * uses the same layout as WaImageFragment, and a tap opens Video_View_Activity.
 */
public class WaVideoFragment extends Fragment {


    /**
     * Banner container and empty-state panel, both found in the layout shared with
     * WaImageFragment.
     */
    LinearLayout adContainer, nostatus;
    FrameLayout fl_shimemr;
    View include;
    /**
     * Static and rebuilt on every onCreateView, so all instances share the most recently filtered
     * list; it is a different list from WaImageFragment's field of the same name.
     */
    public static ArrayList<Uri> statusObjectsList1 = new ArrayList<>();
    private RecyclerView recyclerView;
    private MoviesAdapter mAdapter;
    private RelativeLayout addcontain;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wa_status, container, false);

        // Logs the size of the unfiltered source, before the ".mp4" filter runs.
        Log.d("DEV_TAG","size112: "+ WAStatusActivty.statusObjectsList.size());

        adContainer = view.findViewById(R.id.banner_container);
        fl_shimemr = view.findViewById(R.id.fl_shimemr);
        addcontain = view.findViewById(R.id.addcontain);
        include = view.findViewById(R.id.include);

        // Keep only the video statuses (.mp4)
        statusObjectsList1.clear();
        if (WAStatusActivty.statusObjectsList.size() > 0) {
            for (int i = 0; i < WAStatusActivty.statusObjectsList.size(); i++) {
                // Case-sensitive substring test: ".../b.mp4" lands here, while ".../c.MP4" and
                // ".../a.jpg" go to the image grid instead.
                if (WAStatusActivty.statusObjectsList.get(i).toString().contains(".mp4")) {

                    statusObjectsList1.add(WAStatusActivty.statusObjectsList.get(i));
                }
            }
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        nostatus = (LinearLayout) view.findViewById(R.id.nostatus);
        // A non-empty list shows the grid and requests a banner; an empty one shows only the
        // no-status panel and never asks for an ad.
        if (statusObjectsList1.size() > 0) {
            include.setVisibility(View.VISIBLE);
            Mediumbanner();

            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);

            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The adapter keeps a reference to the static list, not a copy, so refilling it in a
            // later onCreateView changes what this adapter reads.
            mAdapter = new MoviesAdapter(statusObjectsList1);
            recyclerView.setAdapter(mAdapter);
            nostatus.setVisibility(View.GONE);
        } else {
            include.setVisibility(View.GONE);
            nostatus.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Runs the same three checks as the image grid: online, ad status "on" ignoring case, and a
     * non-empty banner ID. Only when all hold is the banner loaded into adContainer with
     * fl_shimemr as its placeholder; otherwise the ad area shrinks to content height and the
     * placeholder is hidden.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(getActivity())) {
            if (Constant.getAD_STATUS(getActivity()).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinBanner_ID1(getActivity()).equalsIgnoreCase("")) {
                    Constant.SmallBannerID1(getActivity(), adContainer, fl_shimemr);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(params);
                    fl_shimemr.setVisibility(View.GONE);
                }

            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
            fl_shimemr.setVisibility(View.GONE);
        }

    }

    /**
     * Adapter for video cells. It reads the list passed to its constructor directly, and
     * CallIntent converts that same list to strings on each tap.
     */
    public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {

        private ArrayList<Uri> moviesList = new ArrayList<>();

        public MoviesAdapter(ArrayList<Uri> moviesList) {
            this.moviesList = moviesList;
        }

        /**
         * Holds one cell of items_download_view: the thumbnail, the play overlay and the download
         * control.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView title, iv_play;
            public LinearLayout tv_download;

            public MyViewHolder(View view) {
                super(view);
                title = (ImageView) view.findViewById(R.id.pcw);
                iv_play = (ImageView) view.findViewById(R.id.iv_play);
                tv_download = (LinearLayout) view.findViewById(R.id.tv_download);
            }
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_download_view, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Hidden on every bind because recycled holders keep their earlier visibility.
            holder.tv_download.setVisibility(View.GONE);

            // Every entry here contains ".mp4", so the play overlay is always shown in this grid.
            if (moviesList.get(position).toString().contains(".mp4")) {
                holder.iv_play.setVisibility(View.VISIBLE);
            } else {
                holder.iv_play.setVisibility(View.GONE);
            }
            // Glide loads the video URI into the same ImageView that the image grid uses for
            // pictures.
            Glide.with(getActivity())
                    .load(moviesList.get(position)).into(holder.title);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Videos open in Video_View_Activity, unlike images, which open in
                    // ShowWAStatusActivity.
                    CallIntent(getActivity(), Video_View_Activity.class, position);

                }
            });
        }

        @Override
        public int getItemCount() {
            return moviesList.size();
        }

        /**
         * The viewer gets the URI strings of the whole grid under "VIDEO_LIST" and the tapped index.
         */
        public void CallIntent(Context main, Class<?> start, int pos) {
            // A fresh string list is built on every tap. For example, with three videos, tapping
            // the second cell sends a list of three strings and position 1.
            Intent in = new Intent(main, start);
            ArrayList<String> videoList = new ArrayList<>();
            for (Uri uri : moviesList) {
                videoList.add(uri.toString());
            }
            in.putStringArrayListExtra("VIDEO_LIST", videoList);
            // An index into VIDEO_LIST, not into the unfiltered source list.
            in.putExtra("position", pos);
            main.startActivity(in);

        }

        // Shows an interstitial ad (if enabled) before opening the given activity
        private void loadInterAdmob_ID1(Class<?> navactivity, int pos) {
            // Being offline, having ads off or an empty interstitial ID each skip the ad and open
            // the viewer directly.
            if (Constant.isOnline(getActivity())) {
                if (Constant.getAD_STATUS(getActivity()).equalsIgnoreCase("on")) {
                    if (!Constant.getAppLovinInter_ID1(getActivity()).equals("")) {

                        final Dialog dialog = new Dialog(getActivity(), R.style.full_screen_dialog);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.adload_dialog, null);
                        dialog.setContentView(view);
                        // Being non-cancelable, the loading dialog ignores back presses while the
                        // ad loads.
                        dialog.setCancelable(false);
                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                        // A new interstitial is created on each call from the stored ID and the
                        // current activity.
                        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Constant.getAppLovinInter_ID1(getActivity()), getActivity());
                        Log.d("ADS_TAG", "onAdLoaded: " + Constant.getAppLovinInter_ID1(getActivity()));
                        // Callbacks run in the order loaded, displayed, hidden on success, or end
                        // in one failed callback; every outcome ends by calling CallIntent with
                        // the same class and position.
                        interstitialAd.setListener(new MaxAdViewAdListener() {
                            @Override
                            public void onAdExpanded(MaxAd ad) {

                            }

                            @Override
                            public void onAdCollapsed(MaxAd ad) {

                            }

                            @Override
                            public void onAdLoaded(MaxAd ad) {
                                Log.d("ADS_TAG", "onAdLoaded: ");
                                interstitialAd.showAd();
                            }

                            @Override
                            public void onAdDisplayed(MaxAd ad) {
                                Log.d("ADS_TAG", "onAdDisplayed: ");
                                // The dialog is dismissed only once the ad is on screen, so the
                                // grid does not flash in between.
                                dialog.dismiss();
                            }

                            @Override
                            public void onAdHidden(MaxAd ad) {
                                Log.d("ADS_TAG", "onAdHidden: ");
                                // Clears the shared click counter once the ad closes, then opens
                                // the viewer.
                                StatusConstant.btn_click = 0;

                                CallIntent(getActivity(), navactivity, pos);
                            }

                            @Override
                            public void onAdClicked(MaxAd ad) {

                            }

                            @Override
                            public void onAdLoadFailed(String adUnitId, MaxError error) {

                                Log.d("ADS_TAG", "onAdLoadFailed: " + error.getCode());
                                // After a load failure the user still reaches the viewer, just
                                // without an ad.
                                dialog.dismiss();
                                CallIntent(getActivity(), navactivity, pos);
                            }

                            @Override
                            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                Log.d("ADS_TAG", "onAdDisplayFailed: " + error.getCode());
                                dialog.dismiss();
                                // A display failure is handled the same way: dismiss, then
                                // navigate.
                                CallIntent(getActivity(), navactivity, pos);
                            }

                        });


                        // Loading starts only after the listener is attached.
                        interstitialAd.loadAd();


                    } else {
                        CallIntent(getActivity(), navactivity, pos);
                    }

                } else {
                    CallIntent(getActivity(), navactivity, pos);
                }

            } else {
                CallIntent(getActivity(), navactivity, pos);
            }

        }
    }
}
