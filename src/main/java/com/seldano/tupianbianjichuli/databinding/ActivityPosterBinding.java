/*
 * Holds the two parts of the activity_poster layout: an included title-bar binding named first,
 * and a RecyclerView. Static factories inflate that layout or attach to an existing view. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_poster. A subclass supplies both parts through the protected constructor.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianbianjichuli.R;

public abstract class ActivityPosterBinding extends ViewDataBinding {
  /**
   * first is a child binding, not a view, so the title bar's views are reached through it.
   */
  @NonNull
  public final CustomTitleBarBinding first;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBarBinding first, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.recyclerView = recyclerView;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPosterBinding>inflateInternal(inflater, R.layout.activity_poster, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching to one.
   */
  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPosterBinding>inflateInternal(inflater, R.layout.activity_poster, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_poster.
   */
  public static ActivityPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPosterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPosterBinding)bind(component, view, R.layout.activity_poster);
  }
}
