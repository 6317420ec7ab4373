/*
 * Concrete binding for items_downloaded. It collects the root CardView and four views with ids in
 * a single mapBindings pass and passes them up to the abstract parent. A dirty flag tracks pending
 * rebinds. With no variables and no observed fields, executeBindings only resets that flag.
 * Because the constructor finishes with invalidateAll, hasPendingBindings is true for a new
 * instance until the first executeBindings.
 */
package com.syvifen.statussaver.latestversion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvifen.statussaver.latestversion.R;

public class ItemsDownloadedBindingImpl extends ItemsDownloadedBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings: slot 0 is the root, and the ids fill slots 1 to 4, which is why
     * 5 is the array size below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 1 marks a pending rebind and 0 marks none; the -1 set in the constructor is overwritten at
     * once by invalidateAll.
     */
    private long mDirtyFlags;
    private final CardView mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no layout variables, so every variable id is accepted without storing anything.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.rl_main, 1);
        sViewsWithIds.put(R.id.RLM, 2);
        sViewsWithIds.put(R.id.pcw, 3);
        sViewsWithIds.put(R.id.imageView_play, 4);
    }

    public ItemsDownloadedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemsDownloadedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: imageViewPlay takes slot 4 because
        // R.id.imageView_play was put at 4, while pcw takes slot 3.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        // Clears the root tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Locking on this object keeps writes here consistent with the reads in hasPendingBindings
        // and the reset in executeBindings.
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
