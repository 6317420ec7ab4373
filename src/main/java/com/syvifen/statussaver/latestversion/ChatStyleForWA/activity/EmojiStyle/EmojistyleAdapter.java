/*
 * Binds an array of "category~~emoji" strings to RecyclerView rows: each entry is split on the
 * "~~" separator, and the two parts fill the two text views of an inflated item_emoji row.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.EmojiStyle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.Utils;
import com.syvifen.statussaver.latestversion.R;

public class EmojistyleAdapter extends RecyclerView.Adapter<EmojistyleAdapter.ViewHolder> {

    String[] list;
    Context context;
    int width=(Utils.getScreenWidth())/2;
    int height=(Utils.getScreenHeight())/2;

    public EmojistyleAdapter(Context context, String[] list){
        this.context=context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each entry must contain "~~". For "Happy~~:-)", split[0] is "Happy" and split[1] is
        // ":-)". An entry without the separator gives a one-element array, so split[1] throws.
        String[] split=list[position].split("~~");
        holder.txtEmojiCat.setText(split[0]);
        holder.txtEmoji.setText(split[1]);
        // Selecting the text view lets it run a marquee if its layout enables one.
        holder.txtEmoji.setSelected(true);
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtEmojiCat;
        TextView txtEmoji;
        public ViewHolder(View itemView) {
            super(itemView);
            txtEmojiCat=itemView.findViewById(R.id.txtEmojiCatId);
            txtEmoji=itemView.findViewById(R.id.txtEmojiId);
        }
    }

}
