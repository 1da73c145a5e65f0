/*
 * Implements the main tab binding by turning taps on eight entry views into calls on the bound
 * MainActivity. The constructor maps fifteen slots from the view tree, creates eight click
 * listeners each tagged with an id from 1 to 8, and invalidates so that the first rebind pass
 * attaches them. Later changes to the activity only set a flag and notify observers. That is
 * enough because _internalCallbackOnClick reads mActivity at tap time, dispatches on the listener
 * id and skips the call when no activity is set.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianbianjichuli.R;

public class ActivityMainTabBindingImpl extends ActivityMainTabBinding implements com.seldano.tupianbianjichuli.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so mapBindings gets null for them.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 9 to 14 are views found by id; slots 1 to 8, the clickable entries, are not listed
    // here, and slot 0 is the root.
    sViewsWithIds.put(R.id.main_vip, 9);
    sViewsWithIds.put(R.id.bottom_two, 10);
    sViewsWithIds.put(R.id.bottom_one, 11);
    sViewsWithIds.put(R.id.bottom, 12);
    sViewsWithIds.put(R.id.person_cutout, 13);
    sViewsWithIds.put(R.id.main_pro, 14);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback7;
  private final android.view.View.OnClickListener mCallback8;
  private final android.view.View.OnClickListener mCallback5;
  private final android.view.View.OnClickListener mCallback6;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback4;
  /**
   * The digit in each name is the id passed to its listener; for example, mCallback1 serves the
   * setting view and reports id 1.
   */
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback2;

  public ActivityMainTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots cover the root, the eight clickable entries and the six views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityMainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 means this binding observes no fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[6]
      );
    // Tags are cleared only on views taken from slots 0 to 8.
    this.actorSplicing.setTag(null);
    this.freeSplicing.setTag(null);
    this.imageCutout.setTag(null);
    this.longSplicing.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nineSplicing.setTag(null);
    this.paintInPaint.setTag(null);
    this.setting.setTag(null);
    this.splicingImage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new com.seldano.tupianbianjichuli.generated.callback.OnClickListener(this, 7);
    mCallback8 = new com.seldano.tupianbianjichuli.generated.callback.OnClickListener(this, 8);
    mCallback5 = new com.seldano.tupianbianjichuli.generated.callback.OnClickListener(this, 5);
    mCallback6 = new com.seldano.tupianbianjichuli.generated.callback.OnClickListener(this, 6);
    mCallback3 = new com.seldano.tupianbianjichuli.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.seldano.tupianbianjichuli.generated.callback.OnClickListener(this, 4);
    mCallback1 = new com.seldano.tupianbianjichuli.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.seldano.tupianbianjichuli.generated.callback.OnClickListener(this, 2);
    // This call must come after the listeners are built, since the pass it schedules attaches
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 is the only one executeBindings acts on, and after construction only
        // invalidateAll sets it, so listeners are reattached only after an invalidation.
        mDirtyFlags = 0x2L;
    }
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
    // Returns false for any id other than 1, telling the caller this binding has no such variable;
    // a value of the wrong type for id 1 throws ClassCastException.
    boolean variableSet = true;
    // 1 is the binding id of the "activity" variable
    if (1 == variableId) {
      setActivity((com.seldano.tupianbianjichuli.activity.MainActivity) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setActivity(@Nullable com.seldano.tupianbianjichuli.activity.MainActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Flag 0x1 alone changes no view in executeBindings; the new activity takes effect because
      // each tap reads mActivity afresh.
      mDirtyFlags |= 0x1L;
    }
    // 1 is the activity's id, the same one setVariable matches.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a change made during the pass sets them
      // again and leads to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.seldano.tupianbianjichuli.activity.MainActivity activity = mActivity;
    // For example, after invalidateAll the flags are 0x2, this test passes and all eight listeners
    // are set; after only setActivity the flags are 0x1 and nothing is reattached.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actorSplicing.setOnClickListener(mCallback3);
      this.freeSplicing.setOnClickListener(mCallback4);
      this.imageCutout.setOnClickListener(mCallback8);
      this.longSplicing.setOnClickListener(mCallback2);
      this.nineSplicing.setOnClickListener(mCallback5);
      this.paintInPaint.setOnClickListener(mCallback7);
      this.setting.setOnClickListener(mCallback1);
      this.splicingImage.setOnClickListener(mCallback6);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // sourceId is the id given to the listener that fired. 1 (setting) calls personClick, 2
    // (longSplicing) calls longImageSpliceClick, 3 (actorSplicing) calls captionSpliceClick and 4
    // (freeSplicing) calls freeSpliceClick. 5 (nineSplicing) and 6 (splicingImage) both call
    // nineItemClick, with true and false. 7 (paintInPaint) calls posterClick and 8 (imageCutout)
    // calls coutoutClick. An id outside 1 to 8 does nothing.
    switch(sourceId) {
      case 7: {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.seldano.tupianbianjichuli.activity.MainActivity activity = mActivity;

        // If no activity is bound, the tap is dropped silently.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




          activity.posterClick();
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        // activity
        com.seldano.tupianbianjichuli.activity.MainActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




          activity.coutoutClick();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // activity
        com.seldano.tupianbianjichuli.activity.MainActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




          // true here tells the nineSplicing entry apart from splicingImage, which passes false to
          // the same method.
          activity.nineItemClick(true);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.seldano.tupianbianjichuli.activity.MainActivity activity = mActivity;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




          activity.nineItemClick(false);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.seldano.tupianbianjichuli.activity.MainActivity activity = mActivity;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




          activity.captionSpliceClick();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // activity
        com.seldano.tupianbianjichuli.activity.MainActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




          activity.freeSpliceClick();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // activity
        com.seldano.tupianbianjichuli.activity.MainActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


          // The setting icon leads to personClick, not to a method named after settings.
          activity.personClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.seldano.tupianbianjichuli.activity.MainActivity activity = mActivity;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




          // Id 2 comes from the longSplicing view.
          activity.longImageSpliceClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
    flag mapping end*/
}
