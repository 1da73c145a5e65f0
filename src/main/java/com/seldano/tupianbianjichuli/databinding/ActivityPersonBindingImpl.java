/*
 * Builds the concrete binding for activity_person. The constructor walks the inflated tree once
 * with mapBindings, using static tables that tie view ids and the included title bar to slots in
 * an array, and passes those slots to the parent's fields. It then registers the title-bar binding
 * as a child, so that its changes arrive through onFieldChange, and calls invalidateAll to
 * schedule a first pass. A long of dirty bits, guarded by synchronized(this), is the only mutable
 * state. invalidateAll and onChangeTopBar set bits, hasPendingBindings reads them, and
 * executeBindings clears them and forwards the pass to the title bar.
 */
package com.seldano.tupianbianjichuli.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seldano.tupianbianjichuli.BR;
import com.seldano.tupianbianjichuli.R;

public class ActivityPersonBindingImpl extends ActivityPersonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 23 slots: 0 is the ScrollView root, 1 is the RelativeLayout that holds the
        // include, 2 is the title-bar binding, and 3 through 22 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include sits inside slot 1 and its binding lands in slot 2, which is why topBar is
        // read from bindings[2].
        sIncludes.setIncludes(1, 
            new String[] {"custom_title_bar"},
            new int[] {2},
            new int[] {R.layout.custom_title_bar});
        // Each id maps to the slot the constructor reads; for example, R.id.container goes to slot
        // 22, and bindings[22] becomes the container field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.person_all, 3);
        sViewsWithIds.put(R.id.login_or_register, 4);
        sViewsWithIds.put(R.id.pro_label, 5);
        sViewsWithIds.put(R.id.share_app, 6);
        sViewsWithIds.put(R.id.image_one, 7);
        sViewsWithIds.put(R.id.my_mengzhao, 8);
        sViewsWithIds.put(R.id.image_two, 9);
        sViewsWithIds.put(R.id.my_advice, 10);
        sViewsWithIds.put(R.id.image_three, 11);
        sViewsWithIds.put(R.id.my_comment, 12);
        sViewsWithIds.put(R.id.image_four, 13);
        sViewsWithIds.put(R.id.my_guide, 14);
        sViewsWithIds.put(R.id.image_five, 15);
        sViewsWithIds.put(R.id.my_private, 16);
        sViewsWithIds.put(R.id.image_six, 17);
        sViewsWithIds.put(R.id.my_user, 18);
        sViewsWithIds.put(R.id.image_seven, 19);
        sViewsWithIds.put(R.id.unregister, 20);
        sViewsWithIds.put(R.id.removeUser, 21);
        sViewsWithIds.put(R.id.container, 22);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 passed here sizes the array, so the highest slot in the tables, 22, must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the title bar, which onFieldChange knows
        // as id 0. Each cast has to match the view type at that slot in the layout.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[22]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (ImageView) bindings[7]
            , (ImageView) bindings[19]
            , (ImageView) bindings[17]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            , (Button) bindings[21]
            , (RelativeLayout) bindings[6]
            , (CustomTitleBarBinding) bindings[2]
            , (Button) bindings[20]
            );
        // The two containers without ids are kept as private fields, and their tags are cleared
        // once mapBindings has used them to fill the slots.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers topBar as a child, so its change notices reach onFieldChange with local id 0.
        setContainedBinding(this.topBar);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns the bits rather than ORing them in: 0x2L is the flag with no source, used
        // to force a full pass. topBar is invalidated separately because its dirty state lives in
        // its own binding.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits under the lock first, then asks topBar, so a pending change
        // in either one makes the result true.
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
        // Passes the owner down so the included title bar observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((CustomTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(CustomTitleBarBinding TopBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1L and returns true to ask for a rebind;
        // any single-property id returns false.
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
        // The bits are cleared under the lock before the pass runs, so a change that arrives
        // during the pass sets them again and schedules another pass.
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
