/*
 * Binds the check-permission layout. mapBindings splits the inflated root into a 16-slot array:
 * slot 0 is the root LinearLayout, slot 1 is the included white title bar binding, and slots 2 to
 * 15 are the views listed in sViewsWithIds. The private constructor casts each slot and passes it
 * to the base class. No binding variables are declared, so each override only forwards
 * invalidation, pending checks, the lifecycle owner and execution to the title bar. mDirtyFlags is
 * guarded by synchronized(this): invalidateAll and onChangeTitleBar set bits, and executeBindings
 * clears them.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsadex.ringelves.R;

public class ActivityCheckPermissionBindingImpl extends ActivityCheckPermissionBinding {

    /**
     * Sized 16 to match the slot count given to mapBindings; only index 0 has an include
     * registered.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The root at index 0 holds one include, which goes to slot 1 and is inflated from the
        // white title bar layout.
        sIncludes.setIncludes(0, new String[]{"include_title_bar_white"}, new int[]{1}, new int[]{R.layout.include_title_bar_white});
        // Each entry maps a view id to its slot. For example, the view with id Y2 lands in slot 2
        // and is cast to FrameLayout as the fifth view argument of the base constructor.
        sViewsWithIds.put(R.id.Y2, 2);
        sViewsWithIds.put(R.id.J6, 3);
        sViewsWithIds.put(R.id.D2, 4);
        sViewsWithIds.put(R.id.e5, 5);
        sViewsWithIds.put(R.id.d3, 6);
        sViewsWithIds.put(R.id.t6, 7);
        sViewsWithIds.put(R.id.t2, 8);
        sViewsWithIds.put(R.id.D4, 9);
        sViewsWithIds.put(R.id.b6, 10);
        sViewsWithIds.put(R.id.O2, 11);
        sViewsWithIds.put(R.id.H5, 12);
        sViewsWithIds.put(R.id.s2, 13);
        sViewsWithIds.put(R.id.u4, 14);
        sViewsWithIds.put(R.id.Qi, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // bit 0: title bar changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public ActivityCheckPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCheckPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single local field, id 0, that
        // onFieldChange handles. The casts follow the base constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBinding) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root view's tag once mapBindings has located it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is replaced by the full-rebind bit.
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
        // Work pending in the title bar counts as pending here, even when this binding's own flags
        // are 0.
        if (titleBar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same owner, so both bindings follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBinding TitleBar, int fieldId) {
        // Only field id 0 marks bit 0 dirty and returns true; other field ids report no change.
        if (fieldId == 0) {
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
            // Flags are cleared under the lock before the title bar runs, so a change flagged
            // during that run stays set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
