/*
 * Base type that callers hold for activity_advice. It exposes views found by id as final fields.
 * Its static inflate and bind helpers go through ViewDataBinding, which returns the
 * ActivityAdviceBindingImpl that DataBinderMapperImpl builds.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.R;

/**
 * Binding for activity_advice: an included title bar, the label that shows the input error and the
 * advice text field.
 */
public abstract class ActivityAdviceBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final TextView relativeLayoutUsername;

  @NonNull
  public final CustomTitleBarBinding titleBar;

  /**
   * Receives views the subclass has already looked up. _localFieldCount is the number of observed
   * fields; the Impl passes 1, for the title bar.
   */
  protected ActivityAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextUsername, TextView relativeLayoutUsername, CustomTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextUsername = editTextUsername;
    this.relativeLayoutUsername = relativeLayoutUsername;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. root supplies layout params, and attachToRoot decides
    // whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdviceBinding>inflateInternal(inflater, R.layout.activity_advice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdviceBinding>inflateInternal(inflater, R.layout.activity_advice, null, false, component);
  }

  /**
   * For a view that is already inflated. Its tag must be "layout/activity_advice_0", or the mapper
   * throws.
   */
  public static ActivityAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdviceBinding)bind(component, view, R.layout.activity_advice);
  }
}
