/*
 * Connects the splash layout's three slots to ActivitySplashBinding. Slot 0 is the FrameLayout
 * root, slot 1 a ConstraintLayout holding the included loading layout, and slot 2 that included
 * binding. dirtyFlags, guarded by synchronized(this), tracks a full invalidation (0x2) and a
 * change from the included binding (0x1). executeBindings clears both bits before running the
 * loading layout's bindings.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obsadex.ringelves.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        // The include sits inside slot 1 rather than the root, and its binding lands in slot 2;
        // its tag must match the include_splash_layout_loading name given here.
        sIncludes.setIncludes(1, 
            new String[] {"include_splash_layout_loading"},
            new int[] {2},
            new int[] {R.layout.D3});
        // No view is captured by id alone, so the table of id-mapped views is left null.
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root FrameLayout from slot 0 becomes the container field, and one local field is
        // reserved for the loading layout.
        super(bindingComponent, root, 1, (IncludeSplashLayoutLoadingBinding) bindings[2]
                , (FrameLayout) bindings[0]);
        // Registered first so that changes inside the loading layout reach onFieldChange as local
        // field 0.
        setContainedBinding(this.loadingLayout);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Both tagged views, the ConstraintLayout and the root container, have their tags cleared
        // before setRootTag links the root to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, since a full refresh covers the included layout
                // as well.
                dirtyFlags = 0x2L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loading layout counts too, because executeBindings runs it.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables; any id is accepted and true returned without storing
        // the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading layout; any other id means nothing here changed.
                return onLoadingLayoutChanged((IncludeSplashLayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingLayoutChanged(IncludeSplashLayoutLoadingBinding loadingLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the loading layout sets bit 0x1 and returns true so a rebind is
            // scheduled; other ids return false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the work runs, so a change reported mid-execution
            // survives for the next pass.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }
}
