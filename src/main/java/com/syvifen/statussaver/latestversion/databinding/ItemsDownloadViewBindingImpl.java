/*
 * Concrete binding for items_download_view. It finds the root CardView and the five views with ids
 * in one pass and hands them to the abstract parent. A single dirty flag records whether a rebind
 * is pending. The layout declares no variables and observes no fields, so executeBindings writes
 * nothing to the views and only clears the flag that invalidateAll sets. The constructor ends with
 * invalidateAll, so a new binding reports pending bindings until executeBindings runs.
 */
package com.syvifen.statussaver.latestversion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvifen.statussaver.latestversion.R;

public class ItemsDownloadViewBindingImpl extends ItemsDownloadViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * the ids take slots 1 to 5 and the array size passed below is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Value 1 means a rebind is pending and 0 means none is; the constructor's -1 lasts only until
     * invalidateAll replaces it.
     */
    private long mDirtyFlags;
    private final CardView mboundView0;

    /**
     * The parent receives a field count of 0, so there are no observed fields and no change can
     * need a rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no variables, so any id is reported as set while nothing is stored.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.rl_main, 1);
        sViewsWithIds.put(R.id.RLM, 2);
        sViewsWithIds.put(R.id.pcw, 3);
        sViewsWithIds.put(R.id.iv_play, 4);
        sViewsWithIds.put(R.id.tv_download, 5);
    }

    public ItemsDownloadViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemsDownloadViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: RLM comes from slot 2
        // because R.id.RLM was put at 2, and tvDownload comes from slot 5.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[1], (LinearLayout) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        // Clears the root's existing tag just before setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Every access to the flag happens under this object's monitor, so invalidateAll,
        // hasPendingBindings and executeBindings see one consistent value across threads.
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
