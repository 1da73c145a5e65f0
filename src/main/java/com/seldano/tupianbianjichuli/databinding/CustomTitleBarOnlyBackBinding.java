/*
 * Holds the back and title views of the title bar that has only a back button, and creates
 * bindings for it. Each inflate and bind overload funnels into ViewDataBinding's inflateInternal
 * or bind with R.layout.custom_title_bar_only_back. The overloads without a component pass
 * DataBindingUtil's default one, so the deprecated component-taking forms are the ones that do the
 * work.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.R;

/**
 * Binding for custom_title_bar_only_back, the title bar with a back button and a title only. Screens include it and set the views themselves.
 */
public abstract class CustomTitleBarOnlyBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
   */
  protected CustomTitleBarOnlyBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
  }

  @NonNull
  public static CustomTitleBarOnlyBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTitleBarOnlyBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<CustomTitleBarOnlyBackBinding>inflateInternal(inflater, R.layout.custom_title_bar_only_back, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTitleBarOnlyBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTitleBarOnlyBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is attached nowhere and takes no layout params from a
    // parent.
    return ViewDataBinding.<CustomTitleBarOnlyBackBinding>inflateInternal(inflater, R.layout.custom_title_bar_only_back, null, false, component);
  }

  public static CustomTitleBarOnlyBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTitleBarOnlyBackBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the binding found for it is cast to this type.
    return (CustomTitleBarOnlyBackBinding)bind(component, view, R.layout.custom_title_bar_only_back);
  }
}
