/*
 * Gives typed access to the eight views with ids in the slidingimages_layout layout: four
 * ImageViews, two RelativeLayouts and two TextViews. They cover the full image, a play icon, and
 * share and delete controls with their labels. Instances come from inflating the layout or from
 * wrapping a view already inflated from it. All factories go through ViewDataBinding with
 * R.layout.slidingimages_layout, and the resulting subclass assigns the final fields once in the
 * protected constructor.
 */
package com.syvifen.statussaver.latestversion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvifen.statussaver.latestversion.R;

public abstract class SlidingimagesLayoutBinding extends ViewDataBinding {
    public final ImageView imDelete;
    public final ImageView imFullViewImage;
    public final ImageView imShare;
    public final ImageView imVpPlay;
    public final RelativeLayout relDelete;
    public final RelativeLayout relShare;
    public final TextView tvDownload;
    public final TextView tvShare;

    /**
     * Each of the eight references is assigned only here and is final, so callers always read the
     * views found when the binding was created.
     */
    protected SlidingimagesLayoutBinding(Object component, View root, int fieldCount, ImageView imDelete, ImageView imFullViewImage, ImageView imShare, ImageView imVpPlay, RelativeLayout relDelete, RelativeLayout relShare, TextView tvDownload, TextView tvShare) {
        super(component, root, fieldCount);
        this.imDelete = imDelete;
        this.imFullViewImage = imFullViewImage;
        this.imShare = imShare;
        this.imVpPlay = imVpPlay;
        this.relDelete = relDelete;
        this.relShare = relShare;
        this.tvDownload = tvDownload;
        this.tvShare = tvShare;
    }

    /**
     * Passes the default component; when attachToRoot is false, root only supplies layout params
     * and attaching the view is left to the caller.
     */
    public static SlidingimagesLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SlidingimagesLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SlidingimagesLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slidingimages_layout, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must place the returned root
     * in a container.
     */
    public static SlidingimagesLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SlidingimagesLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return (SlidingimagesLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slidingimages_layout, null, false, component);
    }

    /**
     * Binds an existing slidingimages_layout view instead of inflating a fresh one.
     */
    public static SlidingimagesLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SlidingimagesLayoutBinding bind(View view, Object component) {
        return (SlidingimagesLayoutBinding) bind(component, view, R.layout.slidingimages_layout);
    }
}
