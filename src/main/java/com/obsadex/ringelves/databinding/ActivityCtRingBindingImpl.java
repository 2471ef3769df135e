/*
 * Binds the CtRing layout. mapBindings fills a 6-slot array: slot 0 is the outer ConstraintLayout
 * root, slot 1 an inner ConstraintLayout that carries the include, slot 2 the title bar binding,
 * and slots 3 to 5 the views in sViewsWithIds. The constructor casts each slot into the base
 * class's order. No variables are declared, so each override only forwards invalidation, pending
 * checks, the lifecycle owner and execution to the title bar. dirtyFlags is guarded by
 * synchronized(this).
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;

public class ActivityCtRingBindingImpl extends ActivityCtRingBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is registered on index 1, not the root, because the title bar sits inside
        // the inner ConstraintLayout; it fills slot 2.
        sIncludes.setIncludes(1, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id Yi goes to slot 3 and is cast to TextView as tvPlayAll; oc
        // goes to slot 4 as the refresh layout and Sb to slot 5 as the RecyclerView.
        sViewsWithIds.put(R.id.Yi, 3);
        sViewsWithIds.put(R.id.oc, 4);
        sViewsWithIds.put(R.id.Sb, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    // bit 0: title bar changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public ActivityCtRingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCtRingBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Local field count 1 covers the title bar as field 0; the casts follow the base parameter
        // order, so slot 5 comes before slot 4.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1], (RecyclerView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (IncludeTitleBarBinding) bindings[2], (TextView) bindings[3]
        );
        // Both layouts from slots 0 and 1 get their tags reset after mapping.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Runs after setContainedBinding so the title bar is attached before it is invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with the full-rebind bit only.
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
        // Pending work in the title bar also keeps this method returning true.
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
                // Field 0 is the title bar; any other local field id returns false.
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
            // Cleared before the title bar runs, so a change flagged mid-run survives to the next
            // pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
