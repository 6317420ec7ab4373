/*
 * Typed access to the views of the items_download_view1 layout: a CardView, two RelativeLayouts, a
 * thumbnail and a play ImageView, and a download LinearLayout. A concrete subclass supplies the
 * views through the protected constructor, which keeps them in public final fields. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which builds the subclass, and
 * the result is cast to this type. Overloads lacking a component take the one from
 * DataBindingUtil.getDefaultComponent().
 */
package com.syvifen.statussaver.latestversion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvifen.statussaver.latestversion.R;

public abstract class ItemsDownloadView1Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RLM;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView pcw;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final LinearLayout tvDownload;

  /**
   * Each argument lands in the field of the same name, so callers must keep this exact order.
   */
  protected ItemsDownloadView1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RLM, CardView cv, ImageView ivPlay, ImageView pcw, RelativeLayout rlMain,
      LinearLayout tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RLM = RLM;
    this.cv = cv;
    this.ivPlay = ivPlay;
    this.pcw = pcw;
    this.rlMain = rlMain;
    this.tvDownload = tvDownload;
  }

  @NonNull
  public static ItemsDownloadView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies the default component before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsDownloadView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding the
    // framework pairs with items_download_view1.
    return (ItemsDownloadView1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.items_download_view1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsDownloadView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsDownloadView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the inflated view is returned detached and takes no layout params from a
    // parent.
    return (ItemsDownloadView1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.items_download_view1, null, false, component);
  }

  @NonNull
  public static ItemsDownloadView1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsDownloadView1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds this layout, resolving through the inherited bind with the
    // component and layout id.
    return (ItemsDownloadView1Binding)bind(component, view, R.layout.items_download_view1);
  }
}
