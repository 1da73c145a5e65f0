/*
 * Creates the concrete binding for activity_puzzle. mapBindings fills eight slots from the
 * inflated tree, and the constructor passes them to the parent in its parameter order. The
 * included title bar is registered as a child. Its whole-object changes reach onChangeTopBar
 * through onFieldChange and set a dirty bit held under synchronized(this). Invalidation, pending
 * checks, lifecycle owner and every binding pass are forwarded to that child. The constructor ends
 * by calling invalidateAll, so a first pass is always scheduled.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianbianjichuli.BR;
import com.seldano.tupianbianjichuli.R;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public class ActivityPuzzleBindingImpl extends ActivityPuzzleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 8 slots: 0 is the root RelativeLayout that holds the include, 1 is the
        // title-bar binding, and 2 through 7 are the views with ids; for example,
        // R.id.select_image_icon at slot 7 becomes selectImageIcon.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"custom_title_bar_with_title_left"},
            new int[] {1},
            new int[] {R.layout.custom_title_bar_with_title_left});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.puzzle_view, 2);
        sViewsWithIds.put(R.id.puzzle_list, 3);
        sViewsWithIds.put(R.id.bottom_line, 4);
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(R.id.select_image, 6);
        sViewsWithIds.put(R.id.select_image_icon, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPuzzleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPuzzleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order, so bottom comes from
        // slot 5 while puzzleView comes from slot 2.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (SquarePuzzleView) bindings[2]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[7]
            , (CustomTitleBarWithTitleLeftBinding) bindings[1]
            );
        // Registers topBar as a child, so its change notices reach onFieldChange with local id 0.
        setContainedBinding(this.topBar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2L forces a full pass; topBar is invalidated separately because its
                // state lives in its own binding.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true if either this binding or topBar still has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to the included title bar.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the title bar, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((CustomTitleBarWithTitleLeftBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(CustomTitleBarWithTitleLeftBinding TopBar, int fieldId) {
        // Only BR._all sets bit 0x1L and requests a rebind; any single-property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared before the pass, so a change made during the pass schedules another
        // one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
