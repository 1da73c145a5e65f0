/*
 * Exposes the views of the activity_save_success layout as public final fields, each set once in
 * the protected constructor: a thumbnail ImageView, two buttons, a text view, the containers
 * adsall and fff, and an included title bar. Static factories inflate
 * R.layout.activity_save_success or attach to an already inflated view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to deprecated overloads that do the work
 * through ViewDataBinding.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.R;

public abstract class ActivitySaveSuccessBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adsall;

  @NonNull
  public final LinearLayout fff;

  @NonNull
  public final Button goToPhoto;

  @NonNull
  public final Button goToShare;

  @NonNull
  public final ImageView thumbImage;

  /**
   * titleBar is the binding of the included title-bar layout, not a view, so the bar's own views
   * are reached through it.
   */
  @NonNull
  public final CustomTitleBarBinding titleBar;

  @NonNull
  public final TextView toastSuccess;

  /**
   * The first three arguments go to ViewDataBinding, where _localFieldCount sizes the
   * observed-field table; the rest are stored as given.
   */
  protected ActivitySaveSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adsall, LinearLayout fff, Button goToPhoto, Button goToShare,
      ImageView thumbImage, CustomTitleBarBinding titleBar, TextView toastSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsall = adsall;
    this.fff = fff;
    this.goToPhoto = goToPhoto;
    this.goToShare = goToShare;
    this.thumbImage = thumbImage;
    this.titleBar = titleBar;
    this.toastSuccess = toastSuccess;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters to the inflated tree.
   */
  @NonNull
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaveSuccessBinding>inflateInternal(inflater, R.layout.activity_save_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no container layout parameters apply.
   */
  @NonNull
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySaveSuccessBinding>inflateInternal(inflater, R.layout.activity_save_success, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_save_success instead of inflating a new
   * one.
   */
  public static ActivitySaveSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaveSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type for the layout id.
    return (ActivitySaveSuccessBinding)bind(component, view, R.layout.activity_save_success);
  }
}
