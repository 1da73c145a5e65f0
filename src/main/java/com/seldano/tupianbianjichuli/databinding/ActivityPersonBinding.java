/*
 * Exposes the views of the activity_person layout as public final fields, and offers static
 * factories that either inflate that layout or attach to a view that has already been inflated.
 * The inflate and bind overloads that take no component pass DataBindingUtil.getDefaultComponent()
 * to their deprecated counterparts. Those counterparts give R.layout.activity_person to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass supplies every view through
 * the protected constructor, so each field is set exactly once and is never reassigned.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.R;

public abstract class ActivityPersonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView loginOrRegister;

  @NonNull
  public final RelativeLayout myAdvice;

  @NonNull
  public final RelativeLayout myComment;

  @NonNull
  public final RelativeLayout myGuide;

  @NonNull
  public final RelativeLayout myMengzhao;

  @NonNull
  public final RelativeLayout myPrivate;

  @NonNull
  public final RelativeLayout myUser;

  @NonNull
  public final RelativeLayout personAll;

  @NonNull
  public final TextView proLabel;

  @NonNull
  public final Button removeUser;

  @NonNull
  public final RelativeLayout shareApp;

  /**
   * topBar is the binding of an included title-bar layout, not a view, so the title bar's own
   * views are reached through this object.
   */
  @NonNull
  public final CustomTitleBarBinding topBar;

  @NonNull
  public final Button unregister;

  /**
   * The first three arguments go to ViewDataBinding, where _localFieldCount sizes the table of
   * observed fields; every later argument is stored in the field of the same name, in parameter
   * order.
   */
  protected ActivityPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView imageFive, ImageView imageFour, ImageView imageOne,
      ImageView imageSeven, ImageView imageSix, ImageView imageThree, ImageView imageTwo,
      TextView loginOrRegister, RelativeLayout myAdvice, RelativeLayout myComment,
      RelativeLayout myGuide, RelativeLayout myMengzhao, RelativeLayout myPrivate,
      RelativeLayout myUser, RelativeLayout personAll, TextView proLabel, Button removeUser,
      RelativeLayout shareApp, CustomTitleBarBinding topBar, Button unregister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.loginOrRegister = loginOrRegister;
    this.myAdvice = myAdvice;
    this.myComment = myComment;
    this.myGuide = myGuide;
    this.myMengzhao = myMengzhao;
    this.myPrivate = myPrivate;
    this.myUser = myUser;
    this.personAll = personAll;
    this.proLabel = proLabel;
    this.removeUser = removeUser;
    this.shareApp = shareApp;
    this.topBar = topBar;
    this.unregister = unregister;
  }

  /**
   * When attachToRoot is true the new layout is added to root; when it is false, root only
   * supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonBinding>inflateInternal(inflater, R.layout.activity_person, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonBinding>inflateInternal(inflater, R.layout.activity_person, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_person instead of inflating a new tree.
   */
  public static ActivityPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type for the given layout
    // id.
    return (ActivityPersonBinding)bind(component, view, R.layout.activity_person);
  }
}
