/*
 * Binds the classify layout. mapBindings fills a 3-slot array: the root LinearLayout in slot 0,
 * the included title bar in slot 1, and the container with id g3 in slot 2. The private
 * constructor casts these slots and passes them to the base class. With no variables declared,
 * each override only forwards invalidation, pending checks, the lifecycle owner and execution to
 * the title bar. dirtyFlags, guarded by synchronized(this), records whether a rebind is owed.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obsadex.ringelves.R;

public class ActivityClassifyBindingImpl extends ActivityClassifyBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id g3 goes to slot 2, which the constructor casts to FrameLayout as the
        // container.
        sViewsWithIds.put(R.id.g3, 2);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // bit 0: title bar changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public ActivityClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityClassifyBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Local field count 1 covers the title bar, which is field 0 in onFieldChange; slot 2 is
        // passed before slot 1 to follow the base constructor's parameter order.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2], (IncludeTitleBarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBar);
        // Ties this binding to the root view before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier bits with bit 1, the full-rebind flag.
            dirtyFlags = 0x2L;
        }
        // The include is invalidated too, since its bindings only run through executeBindingsOn
        // below.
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
        // Returns true if either this binding's flags or the title bar's own state shows work
        // left.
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
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 sets bit 0 and reports a change; any other id returns false and leaves the
        // flags untouched.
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
            // Cleared before the title bar executes, so a change flagged during that run is kept
            // for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
