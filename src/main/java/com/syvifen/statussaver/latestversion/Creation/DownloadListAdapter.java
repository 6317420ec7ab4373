/*
 * Backs the grid of saved files. Each cell shows its file through Glide and overlays a play icon
 * on names ending in .mp4. A tap starts MyStatusVideoPlayerActivity for .mp4 files and
 * ShowImageActivity for everything else, passing the file path. CallIntent is the one launch
 * point, used both by the tap handler and by loadInterAdmob_ID1, which puts an AppLovin
 * interstitial behind a blocking loading dialog before the launch. Every tap raises the static
 * StatusConstant.btn_click counter, which the interstitial path resets to 0 after its ad closes.
 */
package com.syvifen.statussaver.latestversion.Creation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.ads.StatusConstant;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

// Extends the Adapter class to RecyclerView.Adapter
// and implement the unimplemented methods
public class  DownloadListAdapter
        extends
        RecyclerView.Adapter<DownloadListAdapter.ViewHolder> {


    // Array List that we will display on list format
    private ArrayList<File> fileArrayList;

    private LayoutInflater layoutInflater;
    private Activity context;


    /**
     * Keeps a reference to the caller's list rather than a copy; position lookups in binding and
     * in CallIntent go to that same list.
     */
    public DownloadListAdapter(Activity activity, ArrayList<File> fileArrayList){
        this.context = activity;
        this.fileArrayList = fileArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_downloaded, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // get single file object
        final File file = fileArrayList.get(position);


        // Any exception while working out the extension or starting the Glide load is swallowed,
        // leaving the cell's image and play icon as they were.
        try {
            // A name with no dot gives the whole name as its extension, so it shows as an image.
            String extension = file.getName().substring(Math.max(file.getName().lastIndexOf("."), 0));
            // The match is case-sensitive: a name ending in ".MP4" gets no play icon and is opened
            // as an image.
            if (extension.equals(".mp4")) {
                holder.imageView_play.setVisibility(View.VISIBLE);
            } else {
                holder.imageView_play.setVisibility(View.GONE);
            }

            Glide.with(context).load(file.getPath()).into(holder.pc);
        } catch (Exception ignored) {
        }

        // The listener captures the bind-time file and position. It works out the extension again
        // with the same rule, so the screen it opens matches the play icon.
        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Static counter that is only raised here; onAdHidden below sets it back to 0.
                StatusConstant.btn_click++;
                String path = file.getName();
                String extension = path.substring(Math.max(path.lastIndexOf("."), 0));
                if (extension.equals(".mp4")) {
                    CallIntent(context,MyStatusVideoPlayerActivity.class,position);
                } else {
                    CallIntent(context,ShowImageActivity.class,position);
                }

            }
        });
    }

    /**
     * Images and videos both travel under the "PathVideo" key. The position indexes fileArrayList,
     * so it must still be in range when the tap or ad callback arrives.
     */
    private void CallIntent(Activity context, final Class<?> navActivity, int position) {
        Intent intent = new Intent(context, navActivity);
        intent.putExtra("PathVideo", fileArrayList.get(position).getPath());
        context.startActivity(intent);
    }

    /**
     * Treats size as bytes and steps by 1024, with two decimals. For example, 512 gives "0.50 Kb",
     * 1536 gives 1536/1024 = "1.50 Kb" and 5,242,880 gives "5.00 Mb". Anything from 1024^4 up
     * returns an empty string.
     */
    public String getStringSizeLengthFile(long size) {

        DecimalFormat df = new DecimalFormat("0.00");

        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;


        if (size < sizeMb)
            return df.format(size / sizeKb) + " Kb";
        else if (size < sizeGb)
            return df.format(size / sizeMb) + " Mb";
        else if (size < sizeTerra)
            return df.format(size / sizeGb) + " Gb";

        return "";

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        if (fileArrayList == null){
            return 0;
        }
        return fileArrayList.size();
    }

    public void onFileClick(File file, View view) {

    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pc;
        ImageView imageView_play;
        RelativeLayout rlMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Initialize the views
            pc = itemView.findViewById(R.id.pcw);
            rlMain = itemView.findViewById(R.id.rl_main);
            imageView_play = itemView.findViewById(R.id.imageView_play);
        }
    }

    /**
     * Shows an interstitial before navigating only when the device is online, the ad status is
     * "on" and the interstitial id is non-empty; otherwise it goes straight to CallIntent. On the
     * ad path the loading dialog cannot be cancelled, so it stays up until the ad displays or
     * fails. A load failure, a display failure or the ad closing each lead to one CallIntent.
     */
    private void loadInterAdmob_ID1(final Class<?> navActivity, int position) {
        if (Constant.isOnline(context)) {
            if (Constant.getAD_STATUS(context).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinInter_ID1(context).equals("")) {

                    Dialog dialog = new Dialog(context, R.style.full_screen_dialog);
                    View view_dialog = LayoutInflater.from(context).inflate(R.layout.adload_dialog, null);
                    dialog.setContentView(view_dialog);
                    dialog.setCancelable(false);

                    dialog.show();
                    // Fills the screen so the loading layout covers the whole window while the ad
                    // loads.
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                    MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Constant.getAppLovinInter_ID1(context), context);
                    Log.d("ROMA", "onAdLoaded: " + Constant.getAppLovinInter_ID1(context));
                    interstitialAd.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            Log.d("ROMA", "onAdLoaded: ");
                            // The ad is shown as soon as it loads; the dialog stays up until
                            // onAdDisplayed dismisses it.
                            interstitialAd.showAd();
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                            Log.d("ROMA", "onAdDisplayed: ");
                            dialog.dismiss();
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            Log.d("ROMA", "onAdHidden: ");
                            // Navigation waits until the ad is closed, and the tap counter starts
                            // again from 0.
                            StatusConstant.btn_click = 0;
                            CallIntent(context,navActivity,position);
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            // When no ad loads, the dialog is closed and the user still reaches
                            // the target screen.
                            Log.d("ROMA", "onAdLoadFailed: " + error.getCode());
                            dialog.dismiss();
                            CallIntent(context,navActivity,position);
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            Log.d("ROMA", "onAdDisplayFailed: " + error.getCode());
                            dialog.dismiss();
                            CallIntent(context,navActivity,position);
                        }

                        @Override
                        public void onAdCollapsed(MaxAd ad) {

                        }

                        @Override
                        public void onAdExpanded(MaxAd ad) {

                        }
                    });

                    interstitialAd.loadAd();
                } else {
                    CallIntent(context,navActivity,position);
                }
            } else {
                CallIntent(context,navActivity,position);
            }
        } else {
            CallIntent(context,navActivity,position);
        }
    }

}
