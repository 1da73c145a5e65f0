/*
 * Binds the activity_ziyouping_detail view tree to ActivityZiyoupingDetailBinding's fields: the
 * sticker board, its pick icon, three bottom buttons and the included title bar. The constructor
 * maps seven slots, reorders them into the parent's parameter order, registers the title bar as a
 * contained binding and flags a full refresh. Invalidation, pending checks, the lifecycle owner
 * and rebinding passes are all passed on to the title bar. The layout binds no expressions, so a
 * pass clears the flags under this object's lock and runs the title bar's pass.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seldano.tupianbianjichuli.BR;
import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.sticker.StickerView;

public class ActivityZiyoupingDetailBindingImpl extends ActivityZiyoupingDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root LinearLayout at 0, title bar binding at 1, then five named views at 2
        // to 6 in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"custom_title_bar"},
            new int[] {1},
            new int[] {R.layout.custom_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sticker_view, 2);
        sViewsWithIds.put(R.id.select_image_icon, 3);
        sViewsWithIds.put(R.id.ziyouping_image_add, 4);
        sViewsWithIds.put(R.id.ziyouping_bg_color, 5);
        sViewsWithIds.put(R.id.ziyouping_bg_image, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityZiyoupingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must match the IncludedLayouts size, since the constructor reads slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityZiyoupingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters: slot 3 (the pick icon) comes first
        // and slot 4 (the add-picture button) last.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (StickerView) bindings[2]
            , (CustomTitleBarBinding) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            );
        // Must follow the super call, which is where topBar is assigned; this makes this binding
        // the title bar's container.
        setContainedBinding(this.topBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so topBar and the root are in place when invalidateAll touches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full refresh; bit 0 is set only when the title bar reports a
                // whole-object change.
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
        // Pending work in the included title bar also counts as pending for the whole screen.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar observes under the same lifecycle owner as the screen.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((CustomTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(CustomTitleBarBinding TopBar, int fieldId) {
        // Only BR._all, a whole-object change, sets bit 0 and returns true so a rebind is
        // requested; other ids leave the flags alone.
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
        synchronized(this) {
            // Reset under the lock before the title bar's pass runs, so changes raised during it
            // stay pending.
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
