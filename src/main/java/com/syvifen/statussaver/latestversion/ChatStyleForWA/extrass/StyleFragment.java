/*
 * Each style fragment turns its input into a finished string before the fragment is created and
 * stores it, with an optional label, in the fragment's arguments. onCreateView reads them back and
 * wires copy and share to that same string.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA.extrass;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.syvifen.statussaver.latestversion.R;

/**
 * One page of a chat-style pager: the styled result shown large, an optional label, and copy and
 * share buttons. The four style fragments build their result and hand it over with args().
 */
public class StyleFragment extends Fragment {

    /**
     * The values go in arguments, not fields, because the framework restores arguments when it
     * recreates the fragment, so the page survives rotation.
     */
    protected static <T extends StyleFragment> T args(T fragment, String styled, String label) {
        Bundle bundle = new Bundle();
        bundle.putString("styled", styled);
        bundle.putString("label", label);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_style, container, false);
        // requireArguments throws for a fragment not built through args().
        String styled = requireArguments().getString("styled");
        String label = requireArguments().getString("label");
        ((TextView) view.findViewById(R.id.txtStyleId)).setText(styled);
        TextView txtLabel = view.findViewById(R.id.txtLabelId);
        txtLabel.setText(label);
        // A null label, as the art, name and text pages pass, hides the label line; emoji pages
        // show their count.
        txtLabel.setVisibility(label == null ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.copy).setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard gets the exact shown string, decorations and glyphs included.
            cm.setPrimaryClip(ClipData.newPlainText("Style", styled));
            Toast.makeText(requireContext(), R.string.style_copied, Toast.LENGTH_SHORT).show();
        });
        view.findViewById(R.id.share).setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, styled);
            // The chooser lets the user pick the target app each time; only plain text is shared.
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        });
        return view;
    }
}
