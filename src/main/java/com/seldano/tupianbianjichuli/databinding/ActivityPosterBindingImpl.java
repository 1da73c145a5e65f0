/*
 * Creates the concrete binding for activity_poster by mapping the inflated tree into three slots:
 * the root RelativeLayout, the included title bar and the RecyclerView. The title-bar binding is
 * registered as a child, so its whole-object changes set a dirty bit through onFieldChange.
 * Invalidation, pending checks, lifecycle owner and each binding pass are all forwarded to it. The
 * dirty bits are read and written under synchronized(this).
 */
package com.seldano.tupianbianjichuli.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianbianjichuli.BR;
import com.seldano.tupianbianjichuli.R;

public class ActivityPosterBindingImpl extends ActivityPosterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which also holds the include; the include's binding lands in slot 1
        // and is read as first, while R.id.recycler_view takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"custom_title_bar"},
            new int[] {1},
            new int[] {R.layout.custom_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPosterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field: first, at local id 0.
        super(bindingComponent, root, 1
            , (CustomTitleBarBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Registers first as a child, so its change notices reach onFieldChange.
        setContainedBinding(this.first);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2L forces a full pass; first is invalidated on its own because its
                // state lives in its own binding.
                mDirtyFlags = 0x2L;
        }
        first.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true if either this binding or first has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (first.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        first.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirst((CustomTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirst(CustomTitleBarBinding First, int fieldId) {
        // Only BR._all, a change of the whole title-bar object, sets bit 0x1L and asks for a
        // rebind.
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
        // The bits are cleared before the pass, so a change made during the pass sets them again
        // instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(first);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): first
        flag 1 (0x2L): null
    flag mapping end*/
}
