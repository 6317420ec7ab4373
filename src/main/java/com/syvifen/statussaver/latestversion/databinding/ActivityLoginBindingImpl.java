/*
 * Concrete binding for the activity_login layout that finds a SwipeRefreshLayout and a WebView
 * once and passes them to ActivityLoginBinding. The layout has no variables or observed fields, so
 * the dirty flag alone tracks whether a rebind is pending. invalidateAll sets the flag, and
 * executeBindings only clears it.
 */
package com.syvifen.statussaver.latestversion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvifen.statussaver.latestversion.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the RelativeLayout root, and the two ids take slots 1 and 2, so mapBindings is
        // given a size of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The refresh layout comes from slot 1 and the WebView from slot 2, matching the parent
        // constructor's order; no local fields are observed.
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[1]
            , (WebView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is tagged with this layout's name.
        this.mboundView0.setTag("layout/activity_login_0");
        setRootTag(root);
        // Leaves the binding dirty, so a rebind is queued as soon as it exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used; it stays set until executeBindings runs.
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
        // No variable ids belong to this layout, yet every call reports success and keeps nothing.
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
            // Clears the pending state and changes nothing in the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
