/*
 * Binds the contact-service layout. mapBindings fills a 3-slot array: the root LinearLayout in
 * slot 0, the included title bar in slot 1, and the view with id Bj in slot 2, which the
 * constructor casts to ShapeTextView. No variables are declared, so each override only forwards
 * invalidation, pending checks, the lifecycle owner and execution to the title bar. dirtyFlags,
 * guarded by synchronized(this), is set by invalidateAll and onChangeTitleBar and cleared by
 * executeBindings.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;

public class ActivityContactServiceBindingImpl extends ActivityContactServiceBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits directly under the root at index 0 and fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Bj, 2);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // bit 0: title bar changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public ActivityContactServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityContactServiceBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // The count 1 is the one local field, the title bar. Here the slots happen to follow the
        // base parameter order: the title bar from slot 1, then the ShapeTextView from slot 2.
        super(bindingComponent, root, 1
                , (IncludeTitleBarBinding) bindings[1], (ShapeTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Resets the root's tag once mapBindings has used it to find the view.
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Called last so the title bar is already attached when it is invalidated along with this
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly bit 1, dropping any bit 0 that was pending.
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
        // Also reports pending work held only by the included title bar.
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
        // Keeps the included binding on the same lifecycle owner as this one.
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
        // Only field id 0 marks the title bar as changed; other ids return false.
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
            // Cleared under the lock before the title bar executes, so concurrent flags are not
            // lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
