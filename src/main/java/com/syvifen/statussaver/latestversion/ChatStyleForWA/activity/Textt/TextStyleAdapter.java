/*
 * Binds each text style entry to a row that shows the shared preview text rendered in that style.
 * Each entry holds its glyphs separated by "~~~". onBindViewHolder maps every preview character
 * through Utils.getRerutnCharacter to an index into that entry's glyphs. filter replaces
 * TextMainActivity.text and rebinds every row, since all rows render from that one static value
 * rather than from per-row state.
 */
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

    public TextStyleAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_text, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        StringBuilder sb = new StringBuilder();
        // Each style entry holds the styled glyphs separated by "~~~"; map every preview char to its glyph
        String[] split = this.list[position].split("~~~");
        // Walks every character of the shared text, e.g. if the lookup gives 3 for a character,
        // the row appends split[3]; every index returned must be below the entry's glyph count.
        for (int i = 0; i < TextMainActivity.text.length(); i++) {
            int index = Utils.getRerutnCharacter(String.valueOf(TextMainActivity.text.charAt(i)));
            if (index == -1) {
                // Characters the lookup rejects with -1 show as a space, so the row keeps one
                // output piece per input character.
                sb.append(" ");
            } else {
                sb.append(split[index]);
            }
        }
        holder.txtItemText.setText(sb.toString());
    }

    public int getItemCount() {
        return this.list.length;
    }

    public void filter(String query) {
        TextMainActivity.text = "";
        // An empty query restores "Preview", so rows never render an empty string.
        if (query.length() == 0) {
            TextMainActivity.text = "Preview";
        } else {
            TextMainActivity.text = query;
        }
        // Every row depends on the changed text, so the whole list is rebound.
        notifyDataSetChanged();
    }
}
