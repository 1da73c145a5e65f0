/*
 * Implements the long picture splicing binding by mapping the inflated tree into eleven slots,
 * assigning them to the typed fields and registering the included back-only title bar as a child
 * binding. A dirty-flag word tracks pending work. Invalidation, pending checks and lifecycle owner
 * changes are forwarded to the title bar, and a rebind pass only clears the flags and executes the
 * title bar's own bindings.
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

public class ActivityLongPictureSplicingBindingImpl extends ActivityLongPictureSplicingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots: 0 is the root RelativeLayout, 1 the included title bar, and 2 through 10 the
    // views mapped by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
            new String[] {"custom_title_bar_only_back"},
            new int[] {1},
            new int[] {com.seldano.tupianbianjichuli.R.layout.custom_title_bar_only_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.bottom, 3);
    sViewsWithIds.put(R.id.orientation_v_h, 4);
    sViewsWithIds.put(R.id.orientation, 5);
    sViewsWithIds.put(R.id.orientation_text, 6);
    sViewsWithIds.put(R.id.border, 7);
    sViewsWithIds.put(R.id.save, 8);
    sViewsWithIds.put(R.id.select_image, 9);
    sViewsWithIds.put(R.id.select_image_icon, 10);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityLongPictureSplicingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // For example, the view with id select_image_icon lands in bindings[10] and becomes
    // selectImageIcon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityLongPictureSplicingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, so the indices jump around: border
    // is bindings[7] while bottom is bindings[3].
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.LinearLayout) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.RelativeLayout) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (com.seldano.tupianbianjichuli.databinding.CustomTitleBarOnlyBackBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root view's tag; setRootTag below then attaches this binding to root.
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier flags, including the all-ones initial value on first construction,
        // with the single flag 0x2.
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
    // A binding whose own flags are clear still has pending work if the included title bar does.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);

    // Passing the owner down lets the title bar follow the same lifecycle as this binding.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((com.seldano.tupianbianjichuli.databinding.CustomTitleBarOnlyBackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(CustomTitleBarOnlyBackBinding TitleBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              // Sets flag 0x1, which executeBindings clears along with the rest of the flags.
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
