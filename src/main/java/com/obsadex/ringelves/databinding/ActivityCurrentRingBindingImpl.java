/*
 * Binds the current-ring layout. mapBindings fills a 16-slot array: slot 0 is the root
 * LinearLayout, slot 1 the included title bar, and slots 2 to 15 the views found through
 * sViewsWithIds. The private constructor casts them to FrameLayout, ImageFilterView,
 * LinearLayoutCompat and TextView in the base class's parameter order. No variables are declared,
 * so each override only forwards invalidation, pending checks, the lifecycle owner and execution
 * to the title bar. mDirtyFlags, guarded by synchronized(this), records whether a rebind is owed.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsadex.ringelves.R;

public class ActivityCurrentRingBindingImpl extends ActivityCurrentRingBinding {

    /**
     * Sized 16 to match the slot count given to mapBindings; only the root, index 0, declares an
     * include.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        // Each id maps to a fixed slot. For example, the view with id p2 lands in slot 15 and
        // becomes the FrameLayout that opens the base constructor's argument list.
        sViewsWithIds.put(R.id.G4, 2);
        sViewsWithIds.put(R.id.ig, 3);
        sViewsWithIds.put(R.id.hg, 4);
        sViewsWithIds.put(R.id.u6, 5);
        sViewsWithIds.put(R.id.wj, 6);
        sViewsWithIds.put(R.id.vj, 7);
        sViewsWithIds.put(R.id.G5, 8);
        sViewsWithIds.put(R.id.gi, 9);
        sViewsWithIds.put(R.id.fi, 10);
        sViewsWithIds.put(R.id.m8, 11);
        sViewsWithIds.put(R.id.K4, 12);
        sViewsWithIds.put(R.id.ug, 13);
        sViewsWithIds.put(R.id.tg, 14);
        sViewsWithIds.put(R.id.p2, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // bit 0: title bar changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public ActivityCurrentRingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityCurrentRingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the title bar as field 0. Slots are not passed in order:
        // 15 first, then 2, 12, 8, 5, 11, 1, and the TextViews from 4 down through 6.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[15]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[12]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[8]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
                , (IncludeTitleBarBinding) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the title bar a child of this binding so the calls below can forward to it.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Last step: marks this binding and the title bar dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright, discarding any title bar bit already set.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while the included binding still has work, whatever this binding's own
        // flags say.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings get the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observed field; other ids fall through to false.
            case 0:
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 ORs in bit 0 and reports a change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the include runs, so a bit set during its run is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
