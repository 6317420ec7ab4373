/*
 * Concrete binding for slidingimages_layout. A single mapBindings pass fills nine slots: the root
 * RelativeLayout in slot 0 and the eight views with ids in slots 1 to 8. The parent receives these
 * in its own parameter order. The layout has no variables or observed fields, so executeBindings
 * only clears the dirty flag. invalidateAll sets that flag, and the constructor calls it last, so
 * a new binding reports pending bindings until executeBindings runs.
 */
package com.syvifen.statussaver.latestversion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvifen.statussaver.latestversion.R;

public class SlidingimagesLayoutBindingImpl extends SlidingimagesLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots by id: im_fullViewImage gets 1 and tv_download gets 8, with slot 0 kept for
     * the root, giving an array size of 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 1 marks a pending rebind and 0 marks none; the constructor's -1 is replaced immediately by
     * invalidateAll.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist here, so any id reports success and nothing is kept.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.im_fullViewImage, 1);
        sViewsWithIds.put(R.id.im_vpPlay, 2);
        sViewsWithIds.put(R.id.rel_share, 3);
        sViewsWithIds.put(R.id.im_share, 4);
        sViewsWithIds.put(R.id.tv_share, 5);
        sViewsWithIds.put(R.id.rel_delete, 6);
        sViewsWithIds.put(R.id.im_delete, 7);
        sViewsWithIds.put(R.id.tv_download, 8);
    }

    public SlidingimagesLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SlidingimagesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's parameter order, not slot order: imDelete is slot 7 from
        // R.id.im_delete, tvShare is slot 5 and tvDownload is slot 8.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (RelativeLayout) bindings[6], (RelativeLayout) bindings[3], (TextView) bindings[8], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Writes happen under this object's monitor, matching the locked read in
        // hasPendingBindings and the locked reset in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
