/*
 * Shows the video statuses from BusinessWAStatusActivty.bussinessstatusObjectsList in a
 * three-column grid. onCreateView logs the source size and refills the static statusObjectsList1
 * with every URI whose string contains ".mp4". It then shows the grid and sets up the banner
 * through Mediumbanner, or shows the nostatus view when the list is empty. MoviesAdapter keeps
 * that same list object and draws each Uri with Glide. On a tap it opens Video_View_Activity with
 * every grid URI string plus the tapped index. loadInterAdmob_ID1 puts an AppLovin interstitial in
 * front of that navigation and navigates directly when the ad cannot run.
 */
package com.syvifen.statussaver.latestversion.StatusDownloader.whatsapp;

import android.app.ActionBar;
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

public class BussinessWaVideoFragment extends Fragment {

    private RecyclerView recyclerView;
    private MoviesAdapter mAdapter;
    LinearLayout nostatus;
    private RelativeLayout addcontain;

    /**
     * Static, so one list outlives each fragment instance; it is rebuilt on every onCreateView and
     * handed to the adapter by reference.
     */
    public static ArrayList<Uri> statusObjectsList1 = new ArrayList<>();
    LinearLayout adContainer;
    FrameLayout fl_shimemr;
    View include;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wa_status, container, false);
        // Logs the unfiltered source size, before any ".mp4" selection.
        Log.d("StatusDebug", "size112: " + BusinessWAStatusActivty.bussinessstatusObjectsList.size());

        adContainer = root.findViewById(R.id.banner_container);
        fl_shimemr = root.findViewById(R.id.fl_shimemr);
        addcontain=root.findViewById(R.id.addcontain);
        include = root.findViewById(R.id.include);
        // Clearing first stops repeated view creation from appending the same videos again; an
        // adapter already holding this list sees the cleared contents as well.
        statusObjectsList1.clear();
        // Keeps only entries whose URI string contains ".mp4" anywhere, case-sensitively. For
        // example [a.jpg, b.mp4, c.mp4] becomes [b.mp4, c.mp4], while a name ending ".MP4" would
        // be left out.
        if (BusinessWAStatusActivty.bussinessstatusObjectsList.size() > 0) {
            for (int j = 0; j < BusinessWAStatusActivty.bussinessstatusObjectsList.size(); j++) {
                if (BusinessWAStatusActivty.bussinessstatusObjectsList.get(j).toString().contains(".mp4")) {
                    statusObjectsList1.add(BusinessWAStatusActivty.bussinessstatusObjectsList.get(j));
                }
            }
        }

        recyclerView = root.findViewById(R.id.recycler_view);
        nostatus = root.findViewById(R.id.nostatus);
        // With no videos, no adapter is attached and no banner is requested; the include block is
        // hidden and nostatus is shown.
        if (statusObjectsList1.size() > 0) {
            include.setVisibility(View.VISIBLE);
            Mediumbanner();
            // Three columns per row, so index 3 opens the second row.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            mAdapter = new MoviesAdapter(statusObjectsList1);
            recyclerView.setAdapter(mAdapter);
            nostatus.setVisibility(View.GONE);
        } else {
            include.setVisibility(View.GONE);
            nostatus.setVisibility(View.VISIBLE);
        }

        return root;
    }


    /**
     * Requests the banner through Constant.SmallBannerID1 only when online, the ad status is "on"
     * in any letter case, and the banner id is non-empty. Every other case collapses addcontain to
     * full-width, wrap-height params and hides the fl_shimemr placeholder.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(getActivity())) {
            if (Constant.getAD_STATUS(getActivity()).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinBanner_ID1(getActivity()).equalsIgnoreCase("")) {
                    Constant.SmallBannerID1(getActivity(), adContainer,fl_shimemr);
                } else {
                    // The fresh params carry no RelativeLayout rules or margins, so any previously
                    // set on addcontain are dropped.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(params);
                    fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
            fl_shimemr.setVisibility(View.GONE);
        }

    }
    /**
     * Holds the reference it is given, so the list it reads is the fragment's static
     * statusObjectsList1 when built from onCreateView.
     */
    public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {
        private ArrayList<Uri> moviesList = new ArrayList<>();

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView title;
            public ImageView iv_play;
            public LinearLayout tv_download;


            public MyViewHolder(View view) {
                super(view);
                title =  view.findViewById(R.id.pcw);
                iv_play = view.findViewById(R.id.iv_play);
                tv_download = view.findViewById(R.id.tv_download);

            }
        }

        public MoviesAdapter(ArrayList<Uri> moviesList) {
            this.moviesList = moviesList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.items_download_view, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Visibilities are set on every bind, so a recycled holder cannot keep another row's
            // download control or play icon state.
            holder.tv_download.setVisibility(View.GONE);
            // URIs containing ".mp4" get the play icon; the rest have it hidden.
            if (moviesList.get(position).toString().contains(".mp4")) {
                holder.iv_play.setVisibility(View.VISIBLE);
            } else {
                holder.iv_play.setVisibility(View.GONE);
            }
            // Glide is scoped to the hosting activity and loads straight from the Uri.
            Glide.with(getActivity()).load(moviesList.get(position))
                    .into(holder.title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The captured position is the bind-time index and is passed on as the
                    // viewer's starting item.
                    CallIntent(getActivity(), Video_View_Activity.class,position);

                }
            });
        }

        @Override
        public int getItemCount() {
            return moviesList.size();
        }
        public void CallIntent(Context main, Class<?> start,int pos) {
            Intent mIntent = new Intent(main, start);
            // The viewer gets the URI strings of the whole grid under "VIDEO_LIST" and the tapped index.
            ArrayList<String> videoList = new ArrayList<>();
            // The strings are taken in grid order, so the index still matches. For example,
            // tapping the second of [x.mp4, y.mp4] sends both strings and position 1.
            for (Uri uri : moviesList) {
                videoList.add(uri.toString());
            }
            mIntent.putStringArrayListExtra("VIDEO_LIST", videoList);
            mIntent.putExtra("position", pos);
            main.startActivity(mIntent);

        }

        /**
         * Navigates directly when offline, when the ad status is not "on", or when the
         * interstitial id is empty. Otherwise a non-cancelable full-screen dialog stays up while
         * the interstitial loads, and CallIntent runs after the ad closes or after a load or
         * display failure.
         */
        private void loadInterAdmob_ID1(Class<?> navactivity, int pos) {
            if (Constant.isOnline(getActivity())) {
                if (Constant.getAD_STATUS(getActivity()).equalsIgnoreCase("on")) {
                    if (!Constant.getAppLovinInter_ID1(getActivity()).equals("")) {
                        Dialog dialog = new Dialog(getActivity(), R.style.full_screen_dialog);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.adload_dialog, null);
                        dialog.setContentView(view);
                        dialog.setCancelable(false);
                        dialog.show();
                        // Sizing is applied after show(), so the dialog window fills the screen
                        // both ways.
                        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
                        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Constant.getAppLovinInter_ID1(getActivity()), getActivity());
                        Log.d("AdDebug", "onAdLoaded: "+ Constant.getAppLovinInter_ID1(getActivity()));
                        interstitialAd.setListener(new MaxAdViewAdListener() {


                            @Override
                            public void onAdLoaded(MaxAd maxAd) {
                                Log.d("AdDebug", "onAdLoaded: ");
                                // The ad is shown the moment it loads; onAdDisplayed then removes
                                // the loading dialog.
                                interstitialAd.showAd();
                            }

                            @Override
                            public void onAdDisplayed(MaxAd maxAd) {

                                Log.d("AdDebug", "onAdDisplayed: ");
                                dialog.dismiss();
                            }


                            @Override
                            public void onAdHidden(MaxAd maxAd) {
                                Log.d("AdDebug", "onAdHidden: ");
                                // Resets the shared StatusConstant click counter, then opens the
                                // viewer with the full list and pos.
                                StatusConstant.btn_click = 0;
                                CallIntent(getActivity(), navactivity,pos);
                            }


                            @Override
                            public void onAdLoadFailed(String s, MaxError maxError) {

                                Log.d("AdDebug", "onAdLoadFailed: "+maxError.getCode());
                                // Failure still dismisses the dialog and navigates, so a missing
                                // ad never stops the tapped video from opening.
                                dialog.dismiss();
                                CallIntent(getActivity(), navactivity,pos);

                            }

                            @Override
                            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                                Log.d("AdDebug", "onAdDisplayFailed: "+maxError.getCode());
                                dialog.dismiss();
                                CallIntent(getActivity(), navactivity,pos);
                            }

                            @Override
                            public void onAdClicked(MaxAd maxAd) {

                            }

                            @Override
                            public void onAdCollapsed(MaxAd maxAd) {

                            }

                            @Override
                            public void onAdExpanded(MaxAd maxAd) {

                            }
                        });
                        interstitialAd.loadAd();
                    } else {
                        CallIntent(getActivity(), navactivity,pos);
                    }
                } else {
                    CallIntent(getActivity(), navactivity,pos);
                }
            } else {
                CallIntent(getActivity(), navactivity,pos);
            }
        }

    }


}
