/*
 * Shows an array of caption strings in a RecyclerView, one row per string, where each row offers a
 * share button and a copy button. onCreateViewHolder inflates items_caption, and ViewHolder looks
 * up the text view and the two button containers once. onBindViewHolder then sets the text and
 * wires both click handlers to the string at the bound position. The Activity given to the
 * constructor is the context those handlers use to start the share chooser and to reach the
 * clipboard.
 */
package com.syvifen.statussaver.latestversion.caption.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.R;

public class CaptionAdapter extends RecyclerView.Adapter<CaptionAdapter.ViewHolder> {
    private Activity context;
    private LayoutInflater layoutInflater;

    /**
     * Kept by reference, not copied, and getItemCount returns its length, so each string is one
     * row and an empty array shows no rows.
     */
    String[] shayrilist;

    public CaptionAdapter(Activity activity, String[] listshayari) {
        this.context = activity;
        this.shayrilist = listshayari;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent gives the row the parent's layout params, and attachToRoot false
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_caption, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.statusname.setText(shayrilist[position]);
        // Listeners are replaced on every bind, so a recycled holder acts on the row it now shows,
        // indexed by the position captured for this bind.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareit = new Intent(android.content.Intent.ACTION_SEND);
                shareit.setType("text/plain");
                shareit.putExtra(Intent.EXTRA_SUBJECT, "Whats Status");
                String sAux = shayrilist[position];
                shareit.putExtra(Intent.EXTRA_TEXT, sAux);
                // createChooser always shows the app picker titled "Share via", even if the user
                // set a default app for plain-text sends.
                context.startActivity(Intent.createChooser(shareit, "Share via"));
            }
        });
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Status Copy to Clipboard", Toast.LENGTH_LONG).show();
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "Status" is only the clip's label; the copied content is the row's string.
                cm.setPrimaryClip(ClipData.newPlainText("Status", shayrilist[position]));
            }
        });
    }

    @Override
    public int getItemCount() {
        return shayrilist.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView statusname;
        LinearLayout copy, share;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            statusname = itemView.findViewById(R.id.statusname);
            copy = itemView.findViewById(R.id.copy);
            share = itemView.findViewById(R.id.share);

        }
    }
}
