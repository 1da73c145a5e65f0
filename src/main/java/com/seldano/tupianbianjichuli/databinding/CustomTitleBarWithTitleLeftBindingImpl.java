/*
 * Binds the title-left title bar, a RelativeLayout root holding back, title and right_btn. Its
 * constructor collects those views in one mapBindings walk into four slots, gives them to the
 * superclass, tags the root and calls invalidateAll so that a first pass is queued. With no
 * binding expressions, the only state is mDirtyFlags, which invalidateAll sets, hasPendingBindings
 * tests and executeBindings clears, each inside a synchronized block.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.R;

public class CustomTitleBarWithTitleLeftBindingImpl extends CustomTitleBarWithTitleLeftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes. Slot 0 is the root; the others are found by their ids, in layout order.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.right_btn, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public CustomTitleBarWithTitleLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot count 4: the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CustomTitleBarWithTitleLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Invalidating sets flag 0 and drops any other bits, including the all-ones start value.
        mDirtyFlags = 0x1L;
    }
    // Asks the library to run executeBindings on a later frame.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions: a pass only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
