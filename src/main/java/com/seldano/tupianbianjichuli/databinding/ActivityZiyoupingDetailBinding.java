/*
 * Holds the typed handles a screen uses for activity_ziyouping_detail, along with the static ways
 * to obtain them. inflate builds a fresh tree from the layout id, while bind wraps a tree that
 * already exists; the overloads that take no component pass DataBindingUtil's default one. The
 * concrete subclass maps the tree and passes each view to the protected constructor, which only
 * stores them in final fields.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.sticker.StickerView;

/**
 * Binding for activity_ziyouping_detail: an included title bar, the sticker board with its pulsing
 * pick icon, and the three bottom buttons (add picture, background colour, background picture).
 */
public abstract class ActivityZiyoupingDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectImageIcon;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final CustomTitleBarBinding topBar;

  @NonNull
  public final LinearLayout ziyoupingBgColor;

  @NonNull
  public final LinearLayout ziyoupingBgImage;

  @NonNull
  public final LinearLayout ziyoupingImageAdd;

  /**
   * Parameters are in alphabetical order by field name, not layout order, so a subclass must pass
   * each view in exactly this sequence.
   */
  protected ActivityZiyoupingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView selectImageIcon, StickerView stickerView,
      CustomTitleBarBinding topBar, LinearLayout ziyoupingBgColor, LinearLayout ziyoupingBgImage,
      LinearLayout ziyoupingImageAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectImageIcon = selectImageIcon;
    this.stickerView = stickerView;
    this.topBar = topBar;
    this.ziyoupingBgColor = ziyoupingBgColor;
    this.ziyoupingBgImage = ziyoupingBgImage;
    this.ziyoupingImageAdd = ziyoupingImageAdd;
  }

  @NonNull
  public static ActivityZiyoupingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the tree detached; root then only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZiyoupingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library looks up the binding for this layout id and inflates through it, using component
    // for any binding adapters.
    return ViewDataBinding.<ActivityZiyoupingDetailBinding>inflateInternal(inflater, R.layout.activity_ziyouping_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZiyoupingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZiyoupingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root receives no container layout params.
    return ViewDataBinding.<ActivityZiyoupingDetailBinding>inflateInternal(inflater, R.layout.activity_ziyouping_detail, null, false, component);
  }

  public static ActivityZiyoupingDetailBinding bind(@NonNull View view) {
    // The view must already be an inflated activity_ziyouping_detail tree; nothing new is
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZiyoupingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this layout id against the existing view.
    return (ActivityZiyoupingDetailBinding)bind(component, view, R.layout.activity_ziyouping_detail);
  }
}
