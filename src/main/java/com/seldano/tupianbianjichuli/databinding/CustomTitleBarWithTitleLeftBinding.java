/*
 * Holds the back, right button and title views of the title bar with its title on the left, and
 * supplies the ways to get one. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload in ViewDataBinding.bind, both with
 * R.layout.custom_title_bar_with_title_left. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for custom_title_bar_with_title_left, the title bar: back, a title beside it on the left and a right button. Screens include it and set the views themselves.
 */
public abstract class CustomTitleBarWithTitleLeftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already found and cast by the subclass; the order back, rightBtn, title is
   * fixed here, not by layout order.
   */
  protected CustomTitleBarWithTitleLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView rightBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @NonNull
  public static CustomTitleBarWithTitleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTitleBarWithTitleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTitleBarWithTitleLeftBinding>inflateInternal(inflater, R.layout.custom_title_bar_with_title_left, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTitleBarWithTitleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTitleBarWithTitleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is not attached and takes no layout params from a parent.
    return ViewDataBinding.<CustomTitleBarWithTitleLeftBinding>inflateInternal(inflater, R.layout.custom_title_bar_with_title_left, null, false, component);
  }

  public static CustomTitleBarWithTitleLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTitleBarWithTitleLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout and casts the binding found for it.
    return (CustomTitleBarWithTitleLeftBinding)bind(component, view, R.layout.custom_title_bar_with_title_left);
  }
}
