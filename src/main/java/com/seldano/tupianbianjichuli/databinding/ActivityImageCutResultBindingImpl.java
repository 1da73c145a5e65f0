/*
 * Implements the image cut result binding: it locates the views of the inflated tree, registers
 * the included title bar as a child binding and keeps a dirty-flag word that drives rebinding.
 * Invalidation, pending checks and lifecycle owner changes are all passed on to the title bar as
 * well. executeBindings only clears the flags and runs the title bar's bindings, since this layout
 * binds no variables of its own.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.BR;
import com.seldano.tupianbianjichuli.R;

public class ActivityImageCutResultBindingImpl extends ActivityImageCutResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: index 0 is the root layout, 1 the included custom_title_bar, and 2 and 3 the
    // views found by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"custom_title_bar"},
            new int[] {1},
            new int[] {com.seldano.tupianbianjichuli.R.layout.custom_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nineGridView, 2);
    sViewsWithIds.put(R.id.save, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityImageCutResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-element array from the view tree, and the private constructor casts
    // its entries into the typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityImageCutResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count: one observed field, the title bar at local id 0.
    super(bindingComponent, root, 1
      , (com.seldano.tupianbianjichuli.ui.view.NineGridImageView) bindings[2]
      , (android.widget.Button) bindings[3]
      , (com.seldano.tupianbianjichuli.databinding.CustomTitleBarBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes the title bar part of this binding, so its rebind requests are routed through this
    // one.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so earlier flags, including the all-ones starting value, are
        // replaced by 0x2, the flag with no field behind it.
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);

    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((com.seldano.tupianbianjichuli.databinding.CustomTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(CustomTitleBarBinding TitleBar, int fieldId) {
    // Only a change to all of the title bar's fields sets flag 0x1; any other field id is ignored
    // and reported as unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
