package com.syvifen.statussaver.latestversion.ChatStyleForWA.activity.Textt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass.Utils;
import com.syvifen.statussaver.latestversion.R;

/**
 * Every row renders the same static preview text in a different style from list.
 */
public class TextStyleAdapter extends RecyclerView.Adapter<TextStyleAdapter.ViewHolder> {
    Context context;
    String[] list;

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItemClick;
        TextView txtItemText;

        public ViewHolder(View view) {
            super(view);
            this.llItemClick = view.findViewById(R.id.llItemClickId);
            this.txtItemText = view.findViewById(R.id.txtItemTextId);
        }
    }

    public TextStyleAdapter(Context context2, String[] strArr) {
        this.context = context2;
        this.list = strArr;
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_text, viewGroup, false));
    }

    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        StringBuilder sb = new StringBuilder();
        // Each style entry holds the styled glyphs separated by "~~~"; map every preview char to its glyph
        String[] split = this.list[i].split("~~~");
        // One output entry per preview character: "Preview" yields seven glyphs.
        for (int i2 = 0; i2 < TextMainActivity.text.length(); i2++) {
            int rerutnCharacter = Utils.getRerutnCharacter(String.valueOf(TextMainActivity.text.charAt(i2)));
            // -1 means the character has no styled form and becomes a space; any other value
            // indexes split, so it must stay below split.length.
            if (rerutnCharacter == -1) {
                sb.append(" ");
            } else {
                sb.append(split[rerutnCharacter]);
            }
        }
        viewHolder.txtItemText.setText(sb.toString());
    }

    public int getItemCount() {
        return this.list.length;
    }

    /**
     * An empty query restores "Preview". notifyDataSetChanged is needed because every row depends
     * on the shared text, not on per-item data.
     */
    public void filter(String str) {
        TextMainActivity.text = "";
        if (str.length() == 0) {
            TextMainActivity.text = "Preview";
        } else {
            TextMainActivity.text = str;
        }
        notifyDataSetChanged();
    }
}
