/*
 * Attaches itself to the list when created and sets a click listener on each row as it attaches,
 * turning taps into adapter positions for one callback.
 */
package com.syvifen.statussaver.latestversion.ChatStyleForWA;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on a RecyclerView's rows with their adapter position: every row attached to the
 * list gets a click listener.
 */
public class ItemClickSupport implements RecyclerView.OnChildAttachStateChangeListener {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Registering here means addTo alone wires the list; the callback can be set later, and
        // taps before that are dropped.
        recyclerView.addOnChildAttachStateChangeListener(this);
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        return new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // This replaces any click listener the adapter set on the row's root view.
        view.setOnClickListener(v -> {
            // The position is looked up at tap time, so a row rebound since it attached still
            // reports its current item; NO_POSITION, as during a removal, is skipped.
            int position = recyclerView.getChildAdapterPosition(v);
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        });
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
    }
}
