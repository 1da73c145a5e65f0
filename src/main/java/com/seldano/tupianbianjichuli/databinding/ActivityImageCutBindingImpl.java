/*
 * Binds the activity_image_cut view tree to ActivityImageCutBinding's fields: the crop view, the
 * select-image label, the rate bar and the included title bar. Construction maps the tree into
 * five slots, casts each into a parent field, registers the title bar as a contained binding and
 * flags a full refresh. The layout binds no expressions, so each rebinding pass only clears its
 * flags and lets the title bar run its own pass. Every read and write of mDirtyFlags happens under
 * this object's lock.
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

public class ActivityImageCutBindingImpl extends ActivityImageCutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 is the root, 1 the included custom_title_bar, 2 ucrop, 3 selectImage and 4
    // cutRate.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"custom_title_bar"},
            new int[] {1},
            new int[] {com.seldano.tupianbianjichuli.R.layout.custom_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ucrop, 2);
    sViewsWithIds.put(R.id.select_image, 3);
    sViewsWithIds.put(R.id.cut_rate, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityImageCutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 must agree with the tables above, since the private constructor reads slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityImageCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order (cutRate, selectImage, topBar, ucrop), not
    // slot order; cutRate, for example, comes from slot 4.
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (com.seldano.tupianbianjichuli.databinding.CustomTitleBarBinding) bindings[1]
      , (com.seldano.tupianbianjichuli.ui.view.CutUCropView) bindings[2]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding topBar's container, so a rebind that topBar requests goes through this
    // binding.
    setContainedBinding(this.topBar);
    setRootTag(root);
    // Runs only after every field is set, because invalidateAll reaches into topBar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    topBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are checked first under the lock and the title bar only when they are clear, so
    // pending work on either side makes this true.
    if (topBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);

    // The included title bar gets the same owner, so any lifecycle-aware data it observes follows
    // this screen.
    topBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTopBar((com.seldano.tupianbianjichuli.databinding.CustomTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTopBar(CustomTitleBarBinding TopBar, int fieldId) {
    // A whole-object change of the title bar marks bit 0 and returns true to request a rebind;
    // single-property changes are ignored.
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
      // Clearing under the lock before running the child pass means flags raised meanwhile survive
      // for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(topBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): topBar
      flag 1 (0x2L): null
    flag mapping end*/
}
