/*
 * Concrete binding for activity_storystatus that finds the layout's fourteen views once and passes
 * them to ActivityStorystatusBinding. With no variables or observed fields, its only state is the
 * dirty flag. invalidateAll sets the flag, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package com.syvifen.statussaver.latestversion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.R;

public class ActivityStorystatusBindingImpl extends ActivityStorystatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids get slots 1 to 14 and slot 0 is the root, so the mapBindings size below is 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.SwitchLogin, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.titletext, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.login, 6);
        sViewsWithIds.put(R.id.tvLogin, 7);
        sViewsWithIds.put(R.id.instaimg, 8);
        sViewsWithIds.put(R.id.title1, 9);
        sViewsWithIds.put(R.id.tvViewStories, 10);
        sViewsWithIds.put(R.id.tvViewStories1, 11);
        sViewsWithIds.put(R.id.RVUserList, 12);
        sViewsWithIds.put(R.id.pr_loading_bar, 13);
        sViewsWithIds.put(R.id.RVStories, 14);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityStorystatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityStorystatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameters. For example, RVStories comes from slot
        // 14 but is the first argument, and RVUserList comes from slot 12 as the second. A swapped
        // index would hand a field a view of the wrong type, and the cast would throw.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[12]
            , (Switch) bindings[2]
            , (ImageView) bindings[5]
            , (View) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[6]
            , (ProgressBar) bindings[13]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Unlike the other bindings shown, the root's tag is cleared here rather than set to a
        // layout name.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding in the dirty state with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single bit 1, which is still
                // nonzero and so still counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, although this layout holds no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated because nothing is bound to expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
