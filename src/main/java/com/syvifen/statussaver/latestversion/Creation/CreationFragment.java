/*
 * Lists the entries of one download subfolder in a three-column grid and, when there are any, asks
 * for a banner ad. onCreateView binds the views and then calls getAllFiles, which reads the static
 * MyStatusActivity.foldername at that moment, so the folder shown is whichever tab was selected
 * when this fragment's view was made. getAllFiles chooses between the empty-state view and the
 * grid. Only the non-empty path reaches Mediumbanner, which either hands the ad containers to
 * Constant.SmallBannerID1 or collapses the ad area.
 */
package com.syvifen.statussaver.latestversion.Creation;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.ads.Constant;

import java.io.File;
import java.util.ArrayList;

public class CreationFragment extends Fragment {


    RecyclerView rv;
    private ArrayList<File> fileArrayList;
    private DownloadListAdapter fileListAdapter;
    LinearLayout txt_novideo;

    LinearLayout adContainer;
    FrameLayout fl_shimemr;
    View include;
    private RelativeLayout addcontain;

    public CreationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_creation, container, false);

        rv = view.findViewById(R.id.rv);
        adContainer = view.findViewById(R.id.banner_container);
        fl_shimemr = view.findViewById(R.id.fl_shimemr);
        addcontain = view.findViewById(R.id.addcontain);
        include = view.findViewById(R.id.include);
        txt_novideo = view.findViewById(R.id.txt_novideo);

        // Must run after the findViewById calls above, since getAllFiles and Mediumbanner touch
        // txt_novideo, include, rv and the ad views.
        getAllFiles();


        return view;
    }

    private void getAllFiles() {
        fileArrayList = new ArrayList<>();
        // The path is Downloads/GB Version/<foldername>. listFiles gives null when that path is
        // missing or is not a directory, which leads to the else branch below.
        File downloadsFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/GB Version/" + MyStatusActivity.foldername);
        File[] filesArr = downloadsFolder.listFiles();
        if (filesArr != null){
            // Every entry is added without filtering, so subfolders also appear as grid items.
            for (File singleFile : filesArr) {
                fileArrayList.add(singleFile);
            }
            // A folder that exists but is empty shows the empty-state view yet still gets an
            // adapter, over an empty list, so the grid shows nothing.
            if(filesArr.length == 0){
                txt_novideo.setVisibility(View.VISIBLE);
                include.setVisibility(View.GONE);
            }else {
                txt_novideo.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                include.setVisibility(View.VISIBLE);
                Mediumbanner();
            }
            Log.d("SANU121", "getAllFiles: " + fileArrayList.size());
            rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            fileListAdapter = new DownloadListAdapter(getActivity(), fileArrayList);
            rv.setAdapter(fileListAdapter);


        }else {
            // No adapter is set and no banner is requested on this path, so the freshly inflated
            // rv stays without an adapter.
            txt_novideo.setVisibility(View.VISIBLE);
            include.setVisibility(View.GONE);
            Log.d("SANU121", "getAllFiles222: ");
        }


    }

    /**
     * A banner loads only when the device is online, the ad status is "on" (in any letter case)
     * and the banner id is non-empty. Each of the three other outcomes runs the same steps:
     * addcontain gets full width and wrap-content height, and the shimmer frame is hidden.
     */
    private void Mediumbanner() {
        if (Constant.isOnline(getActivity())) {
            if (Constant.getAD_STATUS(getActivity()).equalsIgnoreCase("on")) {
                if (!Constant.getAppLovinBanner_ID1(getActivity()).equalsIgnoreCase("")) {
                    Constant.SmallBannerID1(getActivity(), adContainer, fl_shimemr);
                } else {
                    RelativeLayout.LayoutParams adContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(adContainerParams);
                    fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams adContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(adContainerParams);
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams adContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(adContainerParams);
            fl_shimemr.setVisibility(View.GONE);
        }
    }
}
