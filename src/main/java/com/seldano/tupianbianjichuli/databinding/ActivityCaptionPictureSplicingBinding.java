/*
 * Holder type for activity_caption_picture_splicing. Its fields are filled once by the subclass
 * constructor and never reassigned. The static helpers either inflate the layout or wrap an
 * already inflated view, and each returns the Impl the mapper builds for this layout name.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.R;

/**
 * Binding for activity_caption_picture_splicing: the title bar, the strip-height seek bar, the
 * column of preview ImageViews and the picture picker cover.
 */
public abstract class ActivityCaptionPictureSplicingBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar changeHeightBar;

  @NonNull
  public final LinearLayout imageAll;

  @NonNull
  public final RelativeLayout selectImage;

  @NonNull
  public final ImageView selectImageIcon;

  @NonNull
  public final CustomTitleBarBinding titleBar;

  /**
   * Arguments arrive in the order the Impl reads them: the seek bar from slot 2, the layout from
   * 3, the picker from 4, the icon from 5 and the title bar from 1.
   */
  protected ActivityCaptionPictureSplicingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar changeHeightBar, LinearLayout imageAll,
      RelativeLayout selectImage, ImageView selectImageIcon, CustomTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeHeightBar = changeHeightBar;
    this.imageAll = imageAll;
    this.selectImage = selectImage;
    this.selectImageIcon = selectImageIcon;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCaptionPictureSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The deprecated overloads below take a component explicitly; these forward
    // DataBindingUtil.getDefaultComponent() instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCaptionPictureSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCaptionPictureSplicingBinding>inflateInternal(inflater, R.layout.activity_caption_picture_splicing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCaptionPictureSplicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCaptionPictureSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout_ params on the layout's root are not applied.
    return ViewDataBinding.<ActivityCaptionPictureSplicingBinding>inflateInternal(inflater, R.layout.activity_caption_picture_splicing, null, false, component);
  }

  public static ActivityCaptionPictureSplicingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCaptionPictureSplicingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Goes through the mapper, which throws unless the view's tag is
    // "layout/activity_caption_picture_splicing_0".
    return (ActivityCaptionPictureSplicingBinding)bind(component, view, R.layout.activity_caption_picture_splicing);
  }
}
