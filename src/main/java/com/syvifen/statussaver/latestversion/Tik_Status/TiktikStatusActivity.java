/*
 * Finds every folder on external storage that directly holds video files by walking storage on a
 * single background thread, then posts the result back to the main thread, where the folder list
 * is built. A tap on a folder swaps the folder list for a three-column grid of that folder's
 * videos, and back swaps them again before leaving for StatusActivity. Saving copies a video on
 * the same executor, so saves wait behind an unfinished walk and run one at a time. The videos map
 * is only written on the main thread.
 */
package com.syvifen.statussaver.latestversion.Tik_Status;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvifen.statussaver.latestversion.R;
import com.syvifen.statussaver.latestversion.StatusDownloader.StatusActivity;
import com.syvifen.statussaver.latestversion.Tik_Status.data.MediaFolder;
import com.syvifen.statussaver.latestversion.Tik_Status.data.PropertiesModel;
import com.syvifen.statussaver.latestversion.Tik_Status.data.VideoModel;
import com.syvifen.statussaver.latestversion.ads.Constant;
import com.syvifen.statussaver.latestversion.databinding.ItemsDownloadView1Binding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Trending: the device's video folders (a walk of external storage, hidden folders and Android/
 * left out), then a folder's videos; Download saves a copy into Download/GB Version/Trending, the
 * folder My downloads' Trending tab lists. A tap on a video shows its properties.
 */
public class TiktikStatusActivity extends AppCompatActivity {
    /**
     * Matched against the lower-cased file name, so the case used in the name does not matter.
     */
    static final String[] VIDEO = {".mp4", ".3gp", ".mkv", ".webm"};

    RecyclerView rvFolders;
    RecyclerView rvVideos;
    TextView txtNoVideo;
    View progress;
    /**
     * Keyed by folder path; the TreeMap keeps folders sorted by that path string, which is the
     * order the folder list shows.
     */
    final Map<String, List<VideoModel>> videos = new TreeMap<>();
    /**
     * A single worker thread, so the storage walk and each save run one after another in the order
     * they were queued.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiktik_status);
        rvFolders = findViewById(R.id.rv_folders);
        rvVideos = findViewById(R.id.rv_videos);
        txtNoVideo = findViewById(R.id.txt_novideo);
        progress = findViewById(R.id.pr_loading_bar);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        rvFolders.setLayoutManager(new LinearLayoutManager(this));
        rvVideos.setLayoutManager(new GridLayoutManager(this, 3));
        progress.setVisibility(View.VISIBLE);
        executor.execute(() -> {
            // The walk fills its own map off the main thread, and only the posted block copies it
            // into videos, so the shared map is never touched from two threads.
            Map<String, List<VideoModel>> found = new TreeMap<>();
            walk(Environment.getExternalStorageDirectory(), found);
            handler.post(() -> {
                videos.putAll(found);
                progress.setVisibility(View.GONE);
                List<MediaFolder> folders = new ArrayList<>();
                for (Map.Entry<String, List<VideoModel>> e : videos.entrySet()) {
                    // The display name is the folder's last path segment: a key ending in
                    // /Movies/Clips shows as Clips.
                    MediaFolder folder = new MediaFolder(new File(e.getKey()).getName(), e.getKey());
                    folder.setNumberOfMediaFiles(e.getValue().size());
                    folders.add(folder);
                }
                // Shown when no folder on storage directly holds a matching video.
                txtNoVideo.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
                rvFolders.setAdapter(new FolderAdapter(folders));
            });
        });
    }

    /**
     * Walks depth-first and files each video under the path of the folder that directly contains
     * it. A folder whose videos sit only in its subfolders therefore gets no entry of its own. An
     * unreadable directory makes listFiles return null and is skipped.
     */
    void walk(File dir, Map<String, List<VideoModel>> found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Hidden names are skipped for both files and folders, so nothing under a dot-folder
            // is reached.
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) {
                // Only the top-level Android folder is excluded; a folder named Android deeper
                // down is still walked.
                if (!f.equals(new File(Environment.getExternalStorageDirectory(), "Android"))) walk(f, found);
            } else if (isVideo(f.getName())) {
                List<VideoModel> list = found.get(dir.getPath());
                // The list is created when the first video in a folder is found.
                if (list == null) found.put(dir.getPath(), list = new ArrayList<>());
                // Duration and size are read here, during the walk, so every video is opened by
                // MediaMetadataRetriever before any folder appears.
                list.add(new VideoModel(f.getPath(), duration(f), Formatter.formatShortFileSize(this, f.length())));
            }
        }
    }

    static boolean isVideo(String name) {
        // CLIP.MP4 lower-cases to clip.mp4 and matches .mp4; Locale.ROOT keeps the lower-casing
        // independent of the device language.
        for (String ext : VIDEO) if (name.toLowerCase(Locale.ROOT).endsWith(ext)) return true;
        return false;
    }

    /**
     * Gives minutes and seconds, with minutes not wrapped at an hour: 3,725,000 ms gives 3725000 /
     * 60000 = 62 and 3725 % 60 = 5, so 62:05. An unreadable file or an absent duration (parseLong
     * of null throws) returns an empty string.
     */
    static String duration(File f) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(f.getPath());
            long ms = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            return String.format(Locale.ROOT, "%02d:%02d", ms / 60000, ms / 1000 % 60);
        } catch (Exception e) {
            return "";
        } finally {
            // Release failures are swallowed here so they cannot replace the value already being
            // returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    void openFolder(MediaFolder folder) {
        rvFolders.setVisibility(View.GONE);
        rvVideos.setVisibility(View.VISIBLE);
        // The folder's path is the same map key used when the folder list was built, so the lookup
        // finds that folder's list.
        rvVideos.setAdapter(new VideoAdapter(videos.get(folder.getPath())));
    }

    /**
     * Copies the video into Download/GB Version/Trending under the same file name, and a file of
     * that name already there is overwritten. The paths are worked out on the calling thread; only
     * the copy runs on the executor.
     */
    void save(VideoModel video) {
        File source = new File(video.getStrVideoPath());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GB Version/Trending");
        File target = new File(dir, source.getName());
        executor.execute(() -> {
            // A video that already lives in the target folder counts as saved without copying,
            // since opening a file for output onto itself would truncate it first.
            boolean saved = target.equals(source);
            if (!saved) {
                dir.mkdirs();
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read reports the end of the stream. Any
                    // IOException leaves saved false, so the failure message is shown.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    saved = true;
                } catch (IOException ignored) {
                }
            }
            // An effectively final copy, which the lambda below needs.
            boolean done = saved;
            handler.post(() -> {
                // Only a successful save is passed to the media scanner, so other apps can find
                // the new file.
                if (done) MediaScannerConnection.scanFile(this, new String[]{target.getPath()}, null, null);
                Toast.makeText(this, done ? R.string.story_saved : R.string.save_failed, Toast.LENGTH_SHORT).show();
            });
        });
    }

    /**
     * Runs entirely on the main thread, including the metadata read.
     */
    void showProperties(VideoModel video) {
        File f = new File(video.getStrVideoPath());
        PropertiesModel p = new PropertiesModel();
        p.setFileName(f.getName());
        p.setLocation(f.getParent());
        p.setSize(video.getStrSize());
        p.setDuration(video.getStrDuration());
        // Takes the text after the last dot, upper-cased: clip.mp4 gives MP4. A name with no dot
        // gives the whole name, because lastIndexOf returns -1.
        p.setFormat(f.getName().substring(f.getName().lastIndexOf('.') + 1).toUpperCase(Locale.ROOT));
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(f.getPath());
            // Width and height are joined as WxH, for example 1080x1920; any exception during the
            // read leaves the resolution empty.
            p.setResolution(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    + "x" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            retriever.release();
        } catch (Exception e) {
            p.setResolution("");
        }
        // Shows one line per property, in this order: name, folder, size, duration, resolution,
        // format.
        new AlertDialog.Builder(this).setTitle(R.string.properties)
                .setMessage(p.getFileName() + "\n" + p.getLocation() + "\n" + p.getSize() + "\n" + p.getDuration()
                        + "\n" + p.getResolution() + "\n" + p.getFormat())
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void onBackPressed() {
        // Inside a folder, back returns to the folder list instead of leaving the screen.
        if (rvVideos.getVisibility() == View.VISIBLE) {
            rvVideos.setVisibility(View.GONE);
            rvFolders.setVisibility(View.VISIBLE);
            return;
        }
        // From the folder list, back opens StatusActivity through Constant.CallIntent and closes
        // this screen.
        Constant.CallIntent(this, StatusActivity.class);
        finish();
    }

    /**
     * An inner class, so a row tap can call openFolder on this activity.
     */
    class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {
        final List<MediaFolder> folders;

        FolderAdapter(List<MediaFolder> folders) {
            this.folders = folders;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_media_folder, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MediaFolder folder = folders.get(position);
            ((TextView) holder.itemView.findViewById(R.id.folder_name)).setText(folder.getDisplayName());
            ((TextView) holder.itemView.findViewById(R.id.folder_count)).setText(String.valueOf(folder.getNumberOfMediaFiles()));
            // Each tap opens the folder bound to that row.
            holder.itemView.setOnClickListener(v -> openFolder(folder));
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }

        /**
         * Keeps no view references, so the two text views are looked up on every bind.
         */
        class Holder extends RecyclerView.ViewHolder {
            Holder(View view) {
                super(view);
            }
        }
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
        final List<VideoModel> list;

        VideoAdapter(List<VideoModel> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemsDownloadView1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            VideoModel video = list.get(position);
            // Glide is given the local video path and shows a still frame of the video as the
            // thumbnail.
            Glide.with(TiktikStatusActivity.this).load(video.getStrVideoPath()).into(holder.binding.pcw);
            holder.binding.ivPlay.setVisibility(View.VISIBLE);
            // A tap on the item opens the properties dialog, while the download view starts a
            // save.
            holder.binding.RLM.setOnClickListener(v -> showProperties(video));
            holder.binding.tvDownload.setOnClickListener(v -> save(video));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemsDownloadView1Binding binding;

            Holder(ItemsDownloadView1Binding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
