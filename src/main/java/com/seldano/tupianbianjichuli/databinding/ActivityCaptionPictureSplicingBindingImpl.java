/*
 * Concrete binding for activity_caption_picture_splicing. mapBindings sorts the root's views into
 * six slots; the base fields take slots 1 to 5, and the root RelativeLayout at slot 0 stays
 * private. The included title bar is observed field 0, and its changes, invalidation, lifecycle
 * owner and pending state all pass through this binding's methods.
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

public class ActivityCaptionPictureSplicingBindingImpl extends ActivityCaptionPictureSplicingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 is the root, 1 the included custom_title_bar, 2..5 the id-only views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits inside slot 0, the root, and custom_title_bar's binding goes into slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"custom_title_bar"},
            new int[] {1},
            new int[] {com.seldano.tupianbianjichuli.R.layout.custom_title_bar});
    sViewsWithIds = new SparseIntArray();
    // Views found only by id land in the slot numbers given here.
    sViewsWithIds.put(R.id.change_height_bar, 2);
    sViewsWithIds.put(R.id.image_all, 3);
    sViewsWithIds.put(R.id.select_image, 4);
    sViewsWithIds.put(R.id.select_image_icon, 5);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityCaptionPictureSplicingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityCaptionPictureSplicingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the observed field count: only the title bar.
    super(bindingComponent, root, 1
      , (android.widget.SeekBar) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (com.seldano.tupianbianjichuli.databinding.CustomTitleBarBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks everything stale through flag 1 and pushes the invalidation into the title bar.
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

    // Shares the owner, so the title bar's observers follow the same lifecycle.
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
    // Any other field id is ignored and returns false.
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
      // Flags are cleared first, so a change during the title bar's run marks this binding dirty
      // again.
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
