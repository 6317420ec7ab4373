/*
 * Builds a three-column grid of image statuses. When the view is created, it copies every URI from
 * WAStatusActivty.statusObjectsList whose string lacks ".mp4" into the static statusObjectsList1,
 * and the inner adapter draws each one with Glide. A non-empty list shows the grid and asks for a
 * banner ad, while an empty one shows only the no-status panel. Tapping a cell starts
 * ShowWAStatusActivity through CallIntent with that cell's URI string. The adapter holds the
 * static list itself rather than a copy, so clearing and refilling it in a later onCreateView
 * changes what an existing adapter reads.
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
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.ads.StatusConstant;

import java.util.ArrayList;

public class WaImageFragment extends Fragment {
    /**
     * Static, so every instance of this fragment shares one list that outlives any view. It is
     * cleared and rebuilt each time onCreateView runs.
     */
    public static ArrayList<Uri> statusObjectsList1 = new ArrayList<>();
    /**
     * Banner container, handed to Constant.SmallBannerID1 together with the shimmer placeholder
     * when a banner is requested.
     */
    LinearLayout adContainer;
    FrameLayout fl_shimemr;
    /**
     * Wrapper of the grid and ad area, shown only when at least one image passed the filter.
     */
    View include;
    private RecyclerView recyclerView;
    private MoviesAdapter mAdapter;
    /**
     * Ad area whose layout params are reset to full width and content height whenever no banner is
     * requested.
     */
    private RelativeLayout addcontain;
    private LinearLayout nostatus;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view looked up below comes from this layout, which WaVideoFragment inflates too,
        // so these ids must exist in fragment_wa_status or the later calls on them fail.
        View view = inflater.inflate(R.layout.fragment_wa_status, container, false);

        adContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        fl_shimemr = (FrameLayout) view.findViewById(R.id.fl_shimemr);
        addcontain = view.findViewById(R.id.addcontain);
        include = view.findViewById(R.id.include);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // Keep only the image statuses (everything that is not an .mp4)
        statusObjectsList1.clear();
        // The size check only guards the loop; an empty source leaves statusObjectsList1 empty and
        // leads to the no-status branch below.
        if (WAStatusActivty.statusObjectsList.size() > 0) {
            for (int i = 0; i < WAStatusActivty.statusObjectsList.size(); i++) {
                // A case-sensitive substring test on the whole URI string: ".../a.jpg" is kept,
                // ".../b.mp4" is dropped, any URI with ".mp4" anywhere in it is dropped, and
                // ".../c.MP4" is kept as an image.
                if (!WAStatusActivty.statusObjectsList.get(i).toString().contains(".mp4")) {

                    statusObjectsList1.add(WAStatusActivty.statusObjectsList.get(i));
                }
            }

        }
        nostatus = (LinearLayout) view.findViewById(R.id.nostatus);
        if (statusObjectsList1.size() > 0) {
            include.setVisibility(View.VISIBLE);
            // The banner is requested only when there is something to show, so an empty grid never
            // asks for an ad.
            Mediumbanner();
            // Three cells per row; seven images give rows of 3, 3 and 1.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);

            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            mAdapter = new MoviesAdapter(statusObjectsList1);
            recyclerView.setAdapter(mAdapter);

            nostatus.setVisibility(View.GONE);
        } else {
            nostatus.setVisibility(View.VISIBLE);
            include.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * A banner loads only when the device is online, the ad status equals "on" ignoring case, and
     * the banner ID is not empty. Each of the other three cases takes the same fallback: the ad
     * area is resized to full width and content height and the shimmer is hidden, so no space
     * stays reserved for an ad.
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

            } else{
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
     * Adapter over a list of status URIs; each position indexes straight into that list, so it
     * must match what the list held when the cell was bound.
     */
    public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {

        private ArrayList<Uri> moviesList = new ArrayList<>();

        public MoviesAdapter(ArrayList<Uri> moviesList) {
            this.moviesList = moviesList;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * title is the thumbnail, iv_play the play overlay and tv_download a download control
             * that this grid hides.
             */
            public ImageView title, iv_play;
            public LinearLayout tv_download;

            public MyViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.pcw);
                iv_play = view.findViewById(R.id.iv_play);
                tv_download = view.findViewById(R.id.tv_download);
            }
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_download_view, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // The shared item layout carries a download control; it is hidden on every bind
            // because recycled holders keep their earlier visibility.
            holder.tv_download.setVisibility(View.GONE);

            // This fragment's list holds no ".mp4" entries, so here the else branch always runs
            // and the play icon is hidden.
            if (moviesList.get(position).toString().contains(".mp4")) {
                holder.iv_play.setVisibility(View.VISIBLE);
            } else {
                holder.iv_play.setVisibility(View.GONE);
            }
            // Glide loads the URI into the thumbnail and ties the request to the hosting
            // activity's lifecycle.
            Glide.with(getActivity())
                    .load(moviesList.get(position)).into(holder.title);

            // The listener captures position as it was at bind time and passes it to CallIntent.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the viewer directly, without going through loadInterAdmob_ID1.
                    CallIntent(getActivity(), ShowWAStatusActivity.class, position);

                }
            });
        }

        @Override
        public int getItemCount() {
            return moviesList.size();
        }

        // Shows an interstitial ad (if enabled) before opening the given activity
        private void loadInterAdmob_ID1(Class<?>navactivity, int pos) {
            // If the device is offline, ads are off or the interstitial ID is empty, navigation
            // happens at once; only when all three checks pass does the user wait behind a loading
            // dialog.
            if (Constant.isOnline(getActivity())) {
                if (Constant.getAD_STATUS(getActivity()).equalsIgnoreCase("on")) {
                    if (!Constant.getAppLovinInter_ID1(getActivity()).equals("")) {

                        // A full-screen, non-cancelable dialog covers the grid while the ad loads,
                        // so no further tap can land. It is dismissed on display, on load failure
                        // or on display failure.
                        final Dialog dialog = new Dialog(getActivity(), R.style.full_screen_dialog);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.adload_dialog, null);
                        dialog.setContentView(view);
                        dialog.setCancelable(false);
                        dialog.show();
                        // The window is sized after show() so that the dialog fills the screen.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Constant.getAppLovinInter_ID1(getActivity()), getActivity());
                        Log.d("ADS_TAG", "onAdLoaded: "+Constant.getAppLovinInter_ID1(getActivity()));
                        // The listener is attached before loadAd so no callback is missed. Success
                        // runs onAdLoaded, then onAdDisplayed, then onAdHidden; a failure runs one
                        // of the two failed callbacks instead. Either way CallIntent runs with the
                        // same class and position.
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
                                // Shows the ad as soon as it is ready; the dialog stays up until
                                // the ad is on screen.
                                interstitialAd.showAd();
                            }

                            @Override
                            public void onAdDisplayed(MaxAd ad) {
                                Log.d("ADS_TAG", "onAdDisplayed: ");
                                dialog.dismiss();
                            }

                            @Override
                            public void onAdHidden(MaxAd ad) {
                                Log.d("ADS_TAG", "onAdHidden: ");
                                // Resets the shared click counter in StatusConstant once the ad
                                // closes.
                                StatusConstant.btn_click=0;

                                // Navigation waits until the user closes the ad.
                                CallIntent(getActivity(),navactivity,pos);
                            }

                            @Override
                            public void onAdClicked(MaxAd ad) {

                            }

                            @Override
                            public void onAdLoadFailed(String adUnitId, MaxError error) {

                                Log.d("ADS_TAG", "onAdLoadFailed: "+error.getCode());

                                dialog.dismiss();
                                CallIntent(getActivity(),navactivity,pos);
                            }

                            @Override
                            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                Log.d("ADS_TAG", "onAdDisplayFailed: "+error.getCode());
                                dialog.dismiss();
                                CallIntent(getActivity(),navactivity,pos);
                            }

                        });


                        interstitialAd.loadAd();


                    } else {
                        CallIntent(getActivity(),navactivity,pos);
                    }

                } else {
                    CallIntent(getActivity(),navactivity,pos);
                }

            } else {
                CallIntent(getActivity(),navactivity,pos);
            }

        }

        /**
         * Sends only the tapped URI as a string. A pos outside moviesList throws
         * IndexOutOfBoundsException before any activity starts.
         */
        public void CallIntent(Context main, Class<?> start,int pos) {
            Intent in = new Intent(main, start);
            // ShowWAStatusActivity reads the URI string under "ImageDataFile". WaVideoFragment
            // sends its whole list to the video viewer instead.
            in.putExtra("ImageDataFile", moviesList.get(pos).toString());
            main.startActivity(in);

        }
    }
}
