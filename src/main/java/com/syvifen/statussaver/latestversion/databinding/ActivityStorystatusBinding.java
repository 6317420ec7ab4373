/*
 * Typed access to the fourteen views of the activity_storystatus layout: two RecyclerViews, a
 * login Switch and login containers, several titles and labels, a back image, a progress bar and a
 * view typed only as View. A concrete subclass finds them and hands them to the protected
 * constructor, which stores each one in a public final field. The static inflate overloads inflate
 * the layout through ViewDataBinding.inflateInternal, and bind wraps a view that already holds it.
 * In both cases the framework builds the subclass and the result is cast to this type. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.syvifen.statussaver.latestversion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvifen.statussaver.latestversion.R;

public abstract class ActivityStorystatusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RVStories;

  @NonNull
  public final RecyclerView RVUserList;

  @NonNull
  public final Switch SwitchLogin;

  @NonNull
  public final ImageView back;

  /**
   * Declared only as View, so callers must cast it to reach anything more specific.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ImageView instaimg;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final ProgressBar prLoadingBar;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView titletext;

  @NonNull
  public final RelativeLayout tvLogin;

  @NonNull
  public final TextView tvViewStories;

  @NonNull
  public final TextView tvViewStories1;

  /**
   * Parameter order sets which view each field receives, so a subclass must pass the views in
   * exactly this order. The local field count goes up to ViewDataBinding unchanged.
   */
  protected ActivityStorystatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView RVStories, RecyclerView RVUserList, Switch SwitchLogin, ImageView back,
      View include, ImageView instaimg, LinearLayout login, ProgressBar prLoadingBar,
      RelativeLayout title, TextView title1, TextView titletext, RelativeLayout tvLogin,
      TextView tvViewStories, TextView tvViewStories1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RVStories = RVStories;
    this.RVUserList = RVUserList;
    this.SwitchLogin = SwitchLogin;
    this.back = back;
    this.include = include;
    this.instaimg = instaimg;
    this.login = login;
    this.prLoadingBar = prLoadingBar;
    this.title = title;
    this.title1 = title1;
    this.titletext = titletext;
    this.tvLogin = tvLogin;
    this.tvViewStories = tvViewStories;
    this.tvViewStories1 = tvViewStories1;
  }

  @NonNull
  public static ActivityStorystatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorystatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root's layout params apply whether or not it is attached; attaching happens only when
    // attachToRoot is true and root is non-null.
    return (ActivityStorystatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_storystatus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStorystatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorystatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned view has no parent and no parent-derived layout
    // params.
    return (ActivityStorystatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_storystatus, null, false, component);
  }

  @NonNull
  public static ActivityStorystatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStorystatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to have been inflated from activity_storystatus, since this layout id is
    // passed to the inherited bind.
    return (ActivityStorystatusBinding)bind(component, view, R.layout.activity_storystatus);
  }
}
