/*
 * Gives typed access to the five views with ids in the items_download_view layout, and builds
 * instances either by inflating that layout or by wrapping a view that is already inflated. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.items_download_view. The
 * concrete subclass produced there fills the final fields once, through the protected constructor,
 * so callers only read them.
 */
package com.syvifen.statussaver.latestversion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvifen.statussaver.latestversion.R;

public abstract class ItemsDownloadViewBinding extends ViewDataBinding {
    public final RelativeLayout RLM;
    public final ImageView ivPlay;
    public final ImageView pcw;
    public final RelativeLayout rlMain;
    public final LinearLayout tvDownload;

    /**
     * Fields are set only here and are final, so a binding keeps the same view references for its
     * whole life; fieldCount goes to the base class unchanged.
     */
    protected ItemsDownloadViewBinding(Object component, View root, int fieldCount, RelativeLayout RLM, ImageView ivPlay, ImageView pcw, RelativeLayout rlMain, LinearLayout tvDownload) {
        super(component, root, fieldCount);
        this.RLM = RLM;
        this.ivPlay = ivPlay;
        this.pcw = pcw;
        this.rlMain = rlMain;
        this.tvDownload = tvDownload;
    }

    /**
     * Uses the default component from DataBindingUtil; as with LayoutInflater, when attachToRoot
     * is false the parent only supplies layout params and the caller must add the view.
     */
    public static ItemsDownloadViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemsDownloadViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemsDownloadViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.items_download_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root has no parent layout
     * params until the caller places it in a container.
     */
    public static ItemsDownloadViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemsDownloadViewBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemsDownloadViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.items_download_view, null, false, component);
    }

    /**
     * Wraps a view already inflated from items_download_view instead of inflating a new one.
     */
    public static ItemsDownloadViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemsDownloadViewBinding bind(View view, Object component) {
        return (ItemsDownloadViewBinding) bind(component, view, R.layout.items_download_view);
    }
}
