/*
 * Holds typed references to the main tab screen's views, mostly LinearLayouts that act as feature
 * entries, plus the setting and mainVip ImageViews. It also holds a bindable MainActivity that
 * serves as the click target. setActivity is left abstract so the implementing subclass can record
 * the change and schedule a rebind, while getActivity simply returns the stored value. Static
 * inflate and bind methods create the binding for activity_main_tab, and the overloads without a
 * component fill in DataBindingUtil's default component.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.activity.MainActivity;

public abstract class ActivityMainTabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actorSplicing;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout bottomOne;

  @NonNull
  public final LinearLayout bottomTwo;

  @NonNull
  public final LinearLayout freeSplicing;

  @NonNull
  public final LinearLayout imageCutout;

  @NonNull
  public final LinearLayout longSplicing;

  @NonNull
  public final LinearLayout mainPro;

  @NonNull
  public final ImageView mainVip;

  @NonNull
  public final LinearLayout nineSplicing;

  @NonNull
  public final LinearLayout paintInPaint;

  @NonNull
  public final LinearLayout personCutout;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout splicingImage;

  /**
   * Protected so the subclass can write it directly; it may be null, and the subclass's click
   * handling checks for that before each call.
   */
  @Bindable
  protected MainActivity mActivity;

  /**
   * Views arrive in parameter-name order, not layout order; each must match its parameter because
   * most share the LinearLayout type.
   */
  protected ActivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actorSplicing, LinearLayout bottom, LinearLayout bottomOne,
      LinearLayout bottomTwo, LinearLayout freeSplicing, LinearLayout imageCutout,
      LinearLayout longSplicing, LinearLayout mainPro, ImageView mainVip,
      LinearLayout nineSplicing, LinearLayout paintInPaint, LinearLayout personCutout,
      ImageView setting, LinearLayout splicingImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorSplicing = actorSplicing;
    this.bottom = bottom;
    this.bottomOne = bottomOne;
    this.bottomTwo = bottomTwo;
    this.freeSplicing = freeSplicing;
    this.imageCutout = imageCutout;
    this.longSplicing = longSplicing;
    this.mainPro = mainPro;
    this.mainVip = mainVip;
    this.nineSplicing = nineSplicing;
    this.paintInPaint = paintInPaint;
    this.personCutout = personCutout;
    this.setting = setting;
    this.splicingImage = splicingImage;
  }

  /**
   * Implementations must store the value in mActivity and request a rebind, because getActivity
   * reads only the field.
   */
  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main_tab; the returned binding has no activity until setActivity or
    // setVariable is called.
    return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the tree is returned detached.
    return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, null, false, component);
  }

  public static ActivityMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that has already been inflated from activity_main_tab.
    return (ActivityMainTabBinding)bind(component, view, R.layout.activity_main_tab);
  }
}
