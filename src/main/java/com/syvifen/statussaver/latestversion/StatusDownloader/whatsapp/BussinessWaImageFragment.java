/*
 * Shows the non-video statuses from BusinessWAStatusActivty.bussinessstatusObjectsList in a
 * three-column grid. onCreateView refills the static statusObjectsList1 with every URI whose
 * string lacks ".mp4". It then either shows the grid and lets Mediumbanner set up the banner area,
 * or shows the nostatus view when nothing is left. MoviesAdapter is handed that same list object,
 * loads each Uri into its cell with Glide, and on a tap starts ShowWAStatusActivity with the
 * tapped URI string. loadInterAdmob_ID1 puts an AppLovin interstitial in front of that same
 * navigation and navigates directly whenever the ad cannot run.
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
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.ads.StatusConstant;

import java.util.ArrayList;

public class BussinessWaImageFragment extends Fragment {

    private RecyclerView recyclerView;
    private MoviesAdapter mAdapter;
    private LinearLayout nostatus;
    private RelativeLayout addcontain;


    /**
     * Static, so one list outlives each fragment instance; it is cleared and refilled on every
     * onCreateView, and the adapter reads this object directly rather than a copy.
     */
    public static ArrayList<Uri> statusObjectsList1 = new ArrayList<>();
    LinearLayout adContainer;
    FrameLayout fl_shimemr;
    View include;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wa_status, container, false);
        adContainer = root.findViewById(R.id.banner_container);
        fl_shimemr = root.findViewById(R.id.fl_shimemr);
        addcontain=root.findViewById(R.id.addcontain);
        include = root.findViewById(R.id.include);
        recyclerView = root.findViewById(R.id.recycler_view);
        // Clearing first stops repeated view creation from appending the same URIs again; any
        // adapter already built on this list sees the cleared contents too.
        statusObjectsList1.clear();


        // Keeps entries whose URI string has no ".mp4" anywhere in it, and the match is
        // case-sensitive. For example [a.jpg, b.mp4, c.png] becomes [a.jpg, c.png], in source
        // order.
        if (BusinessWAStatusActivty.bussinessstatusObjectsList.size() > 0) {
            for (int j = 0; j < BusinessWAStatusActivty.bussinessstatusObjectsList.size(); j++) {
                if (!(BusinessWAStatusActivty.bussinessstatusObjectsList.get(j).toString().contains(".mp4"))) {
                    statusObjectsList1.add(BusinessWAStatusActivty.bussinessstatusObjectsList.get(j));
                }
            }
        }

        nostatus = root.findViewById(R.id.nostatus);
        // The banner is set up only when there is something to show; with an empty list the
        // include block is hidden, nostatus is shown and no adapter is attached.
        if (statusObjectsList1.size() > 0) {
            include.setVisibility(View.VISIBLE);
            Mediumbanner();
            // Three columns per row, so index 3 is the first cell of the second row.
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
     * Calls Constant.SmallBannerID1 only when the device is online, the ad status reads "on" in
     * any letter case, and the banner id is non-empty. Every other case gives addcontain fresh
     * full-width, wrap-height params and hides the fl_shimemr placeholder.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(getActivity())) {
            if (Constant.getAD_STATUS(getActivity()).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinBanner_ID1(getActivity()).equalsIgnoreCase("")) {
                    Constant.SmallBannerID1(getActivity(), adContainer,fl_shimemr);
                } else {
                    // The new params object carries no RelativeLayout rules or margins, so any set
                    // on addcontain earlier are dropped; the ActionBar.LayoutParams sizes are the
                    // inherited ViewGroup.LayoutParams constants.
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
     * Keeps the reference to the list it is given, so later changes to that list show up here on
     * the next count or bind.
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

            // Both the download control and the play icon get their visibility set on every bind,
            // so a recycled holder never keeps the previous row's state.
            holder.tv_download.setVisibility(View.GONE);
            if (moviesList.get(position).toString().contains(".mp4")) {
                holder.iv_play.setVisibility(View.VISIBLE);
            } else {
                holder.iv_play.setVisibility(View.GONE);
            }

            // Glide is scoped to the hosting activity and loads the Uri object itself.
            Glide.with(getActivity()).load(moviesList.get(position))
                    .into(holder.title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is the final bind-time index captured by this listener.
                    CallIntent(getActivity(), ShowWAStatusActivity.class,position);

                }
            });
        }

        @Override
        public int getItemCount() {
            return moviesList.size();
        }

        /**
         * Sends only the tapped item's URI string under "ImageDataFile"; pos must be a valid index
         * into moviesList, or get throws IndexOutOfBoundsException.
         */
        public void CallIntent(Context main, Class<?> start,int pos) {
            Intent mIntent = new Intent(main, start);
            mIntent.putExtra("ImageDataFile", moviesList.get(pos).toString());
            main.startActivity(mIntent);
        }


        /**
         * Navigates straight to navactivity when offline, when the ad status is not "on", or when
         * the interstitial id is empty. Otherwise a non-cancelable full-screen dialog covers the
         * screen while the ad loads. Navigation then follows once the ad closes, or once loading
         * or display fails.
         */
        private void loadInterAdmob_ID1(Class<?> navactivity,int pos) {
            if (Constant.isOnline(getActivity())) {
                if (Constant.getAD_STATUS(getActivity()).equalsIgnoreCase("on")) {
                    if (!Constant.getAppLovinInter_ID1(getActivity()).equals("")) {
                        Dialog dialog = new Dialog(getActivity(), R.style.full_screen_dialog);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.adload_dialog, null);
                        dialog.setContentView(view);
                        dialog.setCancelable(false);
                        dialog.show();
                        // The window is sized after show(), filling the screen in both directions.
                        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
                        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Constant.getAppLovinInter_ID1(getActivity()), getActivity());
                        Log.d("AdDebug", "onAdLoaded: "+ Constant.getAppLovinInter_ID1(getActivity()));
                        interstitialAd.setListener(new MaxAdViewAdListener() {


                            @Override
                            public void onAdLoaded(MaxAd maxAd) {
                                Log.d("AdDebug", "onAdLoaded: ");
                                // The ad is shown as soon as it loads; the dialog stays up until
                                // onAdDisplayed dismisses it.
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
                                // Resets the shared click counter in StatusConstant before
                                // navigating; the dialog was already dismissed in onAdDisplayed.
                                StatusConstant.btn_click = 0;
                                CallIntent(getActivity(), navactivity,pos);
                            }


                            @Override
                            public void onAdLoadFailed(String s, MaxError maxError) {

                                Log.d("AdDebug", "onAdLoadFailed: "+maxError.getCode());
                                // Both failure callbacks dismiss the dialog and still navigate, so
                                // a failed ad does not hold back the tapped item's screen.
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
