/*
 * Declares the typed handles for one item of the long-splice list: the picture and the layout
 * around it. Every static inflate and bind overload ends in the library's inflateInternal or bind
 * with R.layout.adapter_long_splicing; those without a component pass DataBindingUtil's default
 * one. The concrete subclass maps the tree and passes both views to the protected constructor,
 * which stores them.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.R;

/**
 * Binding for adapter_long_splicing: one picture of the long splice inside its background.
 */
public abstract class AdapterLongSplicingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView templateImage;

  @NonNull
  public final RelativeLayout viewAll;

  /**
   * viewAll is the root view itself; the implementation passes slot 0 for it and slot 1 for
   * templateImage.
   */
  protected AdapterLongSplicingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView templateImage, RelativeLayout viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.templateImage = templateImage;
    this.viewAll = viewAll;
  }

  @NonNull
  public static AdapterLongSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list items, root is normally the parent container and attachToRoot false, so the view
    // takes the parent's layout params without being added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLongSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the binding registered for this layout id, with component supplying any
    // binding adapters.
    return ViewDataBinding.<AdapterLongSplicingBinding>inflateInternal(inflater, R.layout.adapter_long_splicing, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLongSplicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLongSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the item root gets no layout params from a container.
    return ViewDataBinding.<AdapterLongSplicingBinding>inflateInternal(inflater, R.layout.adapter_long_splicing, null, false, component);
  }

  public static AdapterLongSplicingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLongSplicingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item view by layout id instead of inflating a new one.
    return (AdapterLongSplicingBinding)bind(component, view, R.layout.adapter_long_splicing);
  }
}
