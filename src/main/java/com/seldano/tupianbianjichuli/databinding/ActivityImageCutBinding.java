/*
 * Declares typed handles to the activity_image_cut views: a crop view, a select-image label, a
 * rate bar and the included title bar. Every static inflate and bind overload ends in the
 * library's inflateInternal or bind with this layout id, and those without a component pass
 * DataBindingUtil's default one. The concrete subclass maps the tree and hands each view to the
 * protected constructor, which only stores them.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.ui.view.CutUCropView;

/**
 * Typed view holder for activity_image_cut.
 */
public abstract class ActivityImageCutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cutRate;

  @NonNull
  public final TextView selectImage;

  @NonNull
  public final CustomTitleBarBinding topBar;

  @NonNull
  public final CutUCropView ucrop;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the
   * image-cut implementation passes 1, for topBar.
   */
  protected ActivityImageCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cutRate, TextView selectImage, CustomTitleBarBinding topBar, CutUCropView ucrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cutRate = cutRate;
    this.selectImage = selectImage;
    this.topBar = topBar;
    this.ucrop = ucrop;
  }

  @NonNull
  public static ActivityImageCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned tree stays
    // detached from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageCutBinding>inflateInternal(inflater, R.layout.activity_image_cut, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityImageCutBinding>inflateInternal(inflater, R.layout.activity_image_cut, null, false, component);
  }

  public static ActivityImageCutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageCutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and binds it to the existing view instead of
    // inflating a new one.
    return (ActivityImageCutBinding)bind(component, view, R.layout.activity_image_cut);
  }
}
