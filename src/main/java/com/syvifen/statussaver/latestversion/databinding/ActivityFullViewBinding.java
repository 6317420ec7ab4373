/*
 * Typed access to the views of the activity_full_view layout: a close image, delete, share and
 * WhatsApp-share buttons, the footer and a ViewPager. The views reach the public final fields only
 * through the protected constructor, which a concrete subclass calls with views it has already
 * found. The static inflate and bind methods pass the layout id to ViewDataBinding, which creates
 * that subclass, and the result is cast to this type. The overloads without a component argument
 * fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.syvifen.statussaver.latestversion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.syvifen.statussaver.latestversion.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityFullViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imClose;

  @NonNull
  public final FloatingActionButton imDelete;

  @NonNull
  public final FloatingActionButton imShare;

  @NonNull
  public final FloatingActionButton imWhatsappShare;

  @NonNull
  public final LinearLayout lnrFooter;

  @NonNull
  public final ViewPager vpView;

  /**
   * Stores each view exactly as received, with no lookups or checks, and passes the component,
   * root and local field count to ViewDataBinding.
   */
  protected ActivityFullViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imClose, FloatingActionButton imDelete, FloatingActionButton imShare,
      FloatingActionButton imWhatsappShare, LinearLayout lnrFooter, ViewPager vpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imClose = imClose;
    this.imDelete = imDelete;
    this.imShare = imShare;
    this.imWhatsappShare = imWhatsappShare;
    this.lnrFooter = lnrFooter;
    this.vpView = vpView;
  }

  @NonNull
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_full_view into root, attaching it only when attachToRoot is true, and
    // returns the binding built for that layout; the cast holds because that binding extends this
    // class.
    return (ActivityFullViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root and false, so the view comes back detached and gets no layout params from a
    // parent.
    return (ActivityFullViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_view, null, false, component);
  }

  @NonNull
  public static ActivityFullViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullViewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_full_view; the inherited bind resolves the binding
    // from the component, the view and the layout id.
    return (ActivityFullViewBinding)bind(component, view, R.layout.activity_full_view);
  }
}
