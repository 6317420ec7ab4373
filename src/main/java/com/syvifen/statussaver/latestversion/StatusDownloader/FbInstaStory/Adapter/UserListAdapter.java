/*
 * Lists the users held in a JSON array, one row per entry. Each row shows the entry's "name" and
 * has Glide load its "picture", appended to baseUrl. A tap reports only the name to the onUser
 * callback, so whatever handles it tells users apart by name alone, and two entries with the same
 * name pass the same string.
 */
package com.syvifen.statussaver.latestversion.StatusDownloader.FbInstaStory.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvifen.statussaver.latestversion.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.function.Consumer;

/** The users with stories (name and picture); a tap passes the user's name on. */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {
    private final Activity activity;
    private final String baseUrl;
    private final JSONArray users;
    private final Consumer<String> onUser;

    public UserListAdapter(Activity activity, String baseUrl, JSONArray users, Consumer<String> onUser) {
        this.activity = activity;
        this.baseUrl = baseUrl;
        this.users = users;
        this.onUser = onUser;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.items_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Entries must be JSON objects, since optJSONObject returns null for anything else.
        JSONObject user = users.optJSONObject(position);
        // A missing name reads as an empty string, and that is also what a tap would pass on.
        String name = user.optString("name");
        holder.name.setText(name);
        // The picture path is joined to baseUrl as plain text, so baseUrl must carry any
        // separator.
        Glide.with(activity).load(baseUrl + user.optString("picture")).into(holder.picture);
        holder.itemView.setOnClickListener(v -> onUser.accept(name));
    }

    @Override
    public int getItemCount() {
        return users.length();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView name;

        /**
         * Both child views are looked up once here and reused on every bind.
         */
        ViewHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.user_pic);
            name = view.findViewById(R.id.user_name);
        }
    }
}
