/*
 * Builds preview rows for name decorations: each style string in the array is wrapped around the
 * shared NameMainActivity.text, and filter swaps that shared text and redraws every row.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Namee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.R;

public class NameAdapter extends RecyclerView.Adapter<NameAdapter.ViewHolder> {

    String[] list;
    Context context;

    public NameAdapter(Context context, String[] list){
        this.context=context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The row text is the style, then the current name, then the style reversed, so style "ab"
        // with name "Ann" shows "abAnnba".
        String s=list[position];
        StringBuilder sb=new StringBuilder(s);
        String s1=NameMainActivity.text;
        String s2=sb.reverse().toString();
        holder.txtItemName.setText(s+s1+s2);
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    /**
     * An empty query restores the "Preview" placeholder. The value is stored in the static field
     * so that both this adapter and NameMainActivity.CallIntent read it.
     */
    public void filter(String text) {
        NameMainActivity.text = "";
        if (text.length() == 0){
            NameMainActivity.text = "Preview";
        }else {
            NameMainActivity.text = text;
        }
        // Every row embeds the text, so all rows are rebound rather than a range.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItemName;
        TextView txtItemName;
        public ViewHolder(View itemView) {
            super(itemView);
            llItemName=itemView.findViewById(R.id.llItemNameId);
            txtItemName=itemView.findViewById(R.id.txtItemNameId);
        }
    }

}
