/*
 * Turns each entry of a JSON array of stories into one page. The position picks the entry, and the
 * entry's "url" is appended to baseUrl for display and sharing. Its "video" flag decides whether
 * the play button shows. The adapter keeps no state beyond what the constructor receives, and
 * saving is left to the onSave callback, which gets the relative path rather than the full URL.
 */
package com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvifen.statussaver.latestversion.databinding.SlidingimagesLayoutBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.function.Consumer;

/**
 * A user's stories, one sliding page each (slidingimages_layout): the picture (a play button on
 * videos), Share, and Download, which passes the story's path on to be saved.
 */
public class ShowImagesAdapter extends RecyclerView.Adapter<ShowImagesAdapter.ViewHolder> {
    private final Activity activity;
    private final String baseUrl;
    /**
     * Read by position on every bind, and its length is the page count.
     */
    private final JSONArray stories;
    private final Consumer<String> onSave;

    public ShowImagesAdapter(Activity activity, String baseUrl, JSONArray stories, Consumer<String> onSave) {
        this.activity = activity;
        this.baseUrl = baseUrl;
        this.stories = stories;
        this.onSave = onSave;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SlidingimagesLayoutBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Entries must be JSON objects: optJSONObject returns null for anything else, and the
        // optString call below needs a non-null object.
        JSONObject story = stories.optJSONObject(position);
        String path = story.optString("url");
        // The two parts are joined as plain text with no separator added: baseUrl B and url
        // p/1.jpg give Bp/1.jpg. A missing "url" gives an empty path, so the page loads baseUrl
        // itself.
        String url = baseUrl + path;
        boolean video = story.optBoolean("video");
        Glide.with(activity).load(url).into(holder.binding.imFullViewImage);
        // Set on every bind, because a recycled holder may still show the previous story's state.
        holder.binding.imVpPlay.setVisibility(video ? View.VISIBLE : View.GONE);
        holder.binding.imVpPlay.setOnClickListener(v -> activity.startActivity(
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")));
        holder.binding.relShare.setOnClickListener(v -> activity.startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null)));
        // The relDelete view acts as the save control here, and it hands over path, not the full
        // url.
        holder.binding.relDelete.setOnClickListener(v -> onSave.accept(path));
    }

    @Override
    public int getItemCount() {
        return stories.length();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SlidingimagesLayoutBinding binding;

        ViewHolder(SlidingimagesLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
