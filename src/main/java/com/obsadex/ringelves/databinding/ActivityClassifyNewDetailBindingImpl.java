/*
 * Binds the classify-new-detail layout, whose root is a ConstraintLayout. mapBindings fills 3
 * slots: the root at 0, the included title bar at 1, and the container with id g3 at 2. The
 * private constructor casts them for the base class. No variables are declared, so each override
 * only forwards invalidation, pending checks, the lifecycle owner and execution to the title bar.
 * dirtyFlags is shared by those methods under synchronized(this); bit 1 means a full rebind and
 * bit 0 means a title bar change.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obsadex.ringelves.R;

public class ActivityClassifyNewDetailBindingImpl extends ActivityClassifyNewDetailBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include on the root at index 0, stored in slot 1 and inflated from the plain title
        // bar layout.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.g3, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 0: title bar changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public ActivityClassifyNewDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityClassifyNewDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Local field count 1 matches the single observed field, the title bar at id 0. The
        // container in slot 2 is passed first because the base constructor declares it first.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2], (IncludeTitleBarBinding) bindings[1]
        );
        // Slot 0 is the root itself; casting it to ConstraintLayout requires the layout's top
        // element to be one.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Runs last, once titleBar is attached as a contained binding, because it calls
        // titleBar.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs, so after this call the flags read exactly 0x2.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while the title bar has work of its own, even after this binding's flags
        // have been cleared.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding observes under the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset first, then the title bar runs; a flag set while it runs survives until the
            // next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
