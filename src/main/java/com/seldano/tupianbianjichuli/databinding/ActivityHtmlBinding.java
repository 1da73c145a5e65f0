/*
 * Base binding for activity_html. It exposes the included title bar, under the name topBar, and
 * the WebView as final fields. Every inflate and bind helper resolves to the Impl for this layout
 * through ViewDataBinding and DataBinderMapperImpl.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.R;

/**
 * Binding for activity_html: the included title bar and the WebView that shows the page.
 */
public abstract class ActivityHtmlBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBarBinding topBar;

  @NonNull
  public final WebView wvWebview;

  /**
   * Filled by the subclass from the views mapBindings found; the fields never change afterwards.
   */
  protected ActivityHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBarBinding topBar, WebView wvWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.wvWebview = wvWebview;
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated; the overload without a component uses the default one.
    return ViewDataBinding.<ActivityHtmlBinding>inflateInternal(inflater, R.layout.activity_html, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHtmlBinding>inflateInternal(inflater, R.layout.activity_html, null, false, component);
  }

  public static ActivityHtmlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHtmlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/activity_html_0", or the mapper throws
    // IllegalArgumentException.
    return (ActivityHtmlBinding)bind(component, view, R.layout.activity_html);
  }
}
