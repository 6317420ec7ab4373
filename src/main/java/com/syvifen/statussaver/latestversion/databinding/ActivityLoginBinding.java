/*
 * Exposes the activity_login layout as a binding object. Both inflate overloads and bind go
 * through DataBindingUtil's default component and cast the result to this type. The two views are
 * fixed as final fields in the constructor, so callers reach them without lookups.
 */
package com.syvifen.statussaver.latestversion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvifen.statussaver.latestversion.R;

/**
 * Holds typed views for activity_login: the pull-to-refresh layout and the web view inside it.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webView;

  /**
   * The views are supplied by the caller and stored as they are; the binding component, root and
   * local field count go to ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefreshLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_login for the cast to hold.
    return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
