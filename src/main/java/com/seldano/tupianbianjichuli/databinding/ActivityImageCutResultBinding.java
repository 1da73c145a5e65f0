/*
 * Holds typed references to the views of the activity_image_cut_result layout (a
 * NineGridImageView, a Button and an included title bar binding) and offers static inflate and
 * bind entry points that produce a concrete binding for that layout. The inflate and bind
 * overloads without a component argument look up DataBindingUtil's default component and pass it
 * to the overloads that take one, so both paths reach the same layout resource.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.ui.view.NineGridImageView;

public abstract class ActivityImageCutResultBinding extends ViewDataBinding {
  @NonNull
  public final NineGridImageView nineGridView;

  @NonNull
  public final Button save;

  @NonNull
  public final CustomTitleBarBinding titleBar;

  /**
   * Subclasses pass views already located in the inflated tree; _localFieldCount tells the base
   * class how many observed fields this binding tracks.
   */
  protected ActivityImageCutResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NineGridImageView nineGridView, Button save, CustomTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nineGridView = nineGridView;
    this.save = save;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityImageCutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageCutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; root and attachToRoot keep their LayoutInflater
    // meaning.
    return ViewDataBinding.<ActivityImageCutResultBinding>inflateInternal(inflater, R.layout.activity_image_cut_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageCutResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageCutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is returned detached from any parent.
    return ViewDataBinding.<ActivityImageCutResultBinding>inflateInternal(inflater, R.layout.activity_image_cut_result, null, false, component);
  }

  public static ActivityImageCutResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageCutResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageCutResultBinding)bind(component, view, R.layout.activity_image_cut_result);
  }
}
