/*
 * Gives typed access to the four views with ids in the items_downloaded layout: RLM,
 * imageViewPlay, pcw and rlMain. Instances come from inflating that layout or from wrapping a view
 * that is already inflated. Every factory resolves through ViewDataBinding with
 * R.layout.items_downloaded, and the resulting subclass sets the final fields once in the
 * protected constructor.
 */
package com.syvifen.statussaver.latestversion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvifen.statussaver.latestversion.R;

public abstract class ItemsDownloadedBinding extends ViewDataBinding {
    public final RelativeLayout RLM;
    public final ImageView imageViewPlay;
    public final ImageView pcw;
    public final RelativeLayout rlMain;

    /**
     * Each reference is set only here and never reassigned, so reading a field always yields the
     * view found when the binding was built.
     */
    protected ItemsDownloadedBinding(Object component, View root, int fieldCount, RelativeLayout RLM, ImageView imageViewPlay, ImageView pcw, RelativeLayout rlMain) {
        super(component, root, fieldCount);
        this.RLM = RLM;
        this.imageViewPlay = imageViewPlay;
        this.pcw = pcw;
        this.rlMain = rlMain;
    }

    /**
     * Supplies the default component; with attachToRoot false, root only provides layout params,
     * and the caller still adds the view to a parent.
     */
    public static ItemsDownloadedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemsDownloadedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemsDownloadedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.items_downloaded, root, attachToRoot, component);
    }

    /**
     * No parent is given and nothing is attached, so the returned root must be added to a
     * container before layout params from a parent apply.
     */
    public static ItemsDownloadedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemsDownloadedBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemsDownloadedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.items_downloaded, null, false, component);
    }

    /**
     * Reuses an existing items_downloaded view rather than inflating a new one.
     */
    public static ItemsDownloadedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemsDownloadedBinding bind(View view, Object component) {
        return (ItemsDownloadedBinding) bind(component, view, R.layout.items_downloaded);
    }
}
