/*
 * Gives typed access to the title bar's back icon, right-hand icon and title text, plus static
 * factories that inflate custom_title_bar alone or bind an existing tree. The screen bindings in
 * this package get their instance from mapBindings through the include slot, track it as local
 * field 0 and pass invalidation, the lifecycle owner and rebinding passes on to it.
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
 * Binding for custom_title_bar, the title bar: back, centred title and a right button. Screens include it and set the views themselves.
 */
public abstract class CustomTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of fields the concrete implementation observes; the protected
   * constructor only stores the three views.
   */
  protected CustomTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView rightBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the bar detached, with root used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding for this layout id and inflates through it, passing component along for
    // binding adapters.
    return ViewDataBinding.<CustomTitleBarBinding>inflateInternal(inflater, R.layout.custom_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the bar's root gets no container layout params.
    return ViewDataBinding.<CustomTitleBarBinding>inflateInternal(inflater, R.layout.custom_title_bar, null, false, component);
  }

  public static CustomTitleBarBinding bind(@NonNull View view) {
    // The view must already be an inflated title bar; bind wraps it and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.custom_title_bar and binds it to the existing view.
    return (CustomTitleBarBinding)bind(component, view, R.layout.custom_title_bar);
  }
}
