/*
 * Holds typed references to the views of the activity_long_picture_splicing layout: a
 * RecyclerView, a bottom bar of LinearLayouts and ImageViews for orientation, border, save and
 * image selection, and an included back-only title bar binding. Static inflate and bind methods
 * create the concrete binding for that layout. The overloads without a component fetch
 * DataBindingUtil's default component and hand it to the overloads that take one.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianbianjichuli.R;

public abstract class ActivityLongPictureSplicingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout border;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView orientation;

  @NonNull
  public final TextView orientationText;

  @NonNull
  public final LinearLayout orientationVH;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final RelativeLayout selectImage;

  @NonNull
  public final ImageView selectImageIcon;

  @NonNull
  public final CustomTitleBarOnlyBackBinding titleBar;

  /**
   * Parameters are ordered by name, not by position in the layout, so each argument must match its
   * parameter name; swapping two views of the same type would compile but bind the wrong view.
   */
  protected ActivityLongPictureSplicingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout border, LinearLayout bottom, ImageView orientation,
      TextView orientationText, LinearLayout orientationVH, RecyclerView recyclerView,
      LinearLayout save, RelativeLayout selectImage, ImageView selectImageIcon,
      CustomTitleBarOnlyBackBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.bottom = bottom;
    this.orientation = orientation;
    this.orientationText = orientationText;
    this.orientationVH = orientationVH;
    this.recyclerView = recyclerView;
    this.save = save;
    this.selectImage = selectImage;
    this.selectImageIcon = selectImageIcon;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityLongPictureSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLongPictureSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_long_picture_splicing under root; attachToRoot decides whether the new
    // tree is added to root.
    return ViewDataBinding.<ActivityLongPictureSplicingBinding>inflateInternal(inflater, R.layout.activity_long_picture_splicing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLongPictureSplicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLongPictureSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned unattached and no parent supplies its layout
    // params.
    return ViewDataBinding.<ActivityLongPictureSplicingBinding>inflateInternal(inflater, R.layout.activity_long_picture_splicing, null, false, component);
  }

  public static ActivityLongPictureSplicingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLongPictureSplicingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree of this layout instead of inflating a new one.
    return (ActivityLongPictureSplicingBinding)bind(component, view, R.layout.activity_long_picture_splicing);
  }
}
