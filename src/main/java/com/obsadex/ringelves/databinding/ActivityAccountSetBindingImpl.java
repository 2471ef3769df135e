/*
 * Concrete binding for a LinearLayout root, one included title bar and two id-tagged views. It
 * hands its rebinding, pending checks and lifecycle owner on to the title bar child. With no
 * variables or expressions in the layout, executeBindings only clears mDirtyFlags and rebinds that
 * child. The flags are kept under the instance lock.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityAccountSetBindingImpl extends ActivityAccountSetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the layout E3 included under the tag include_title_bar,
        // and 2 and 3 are the views mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.obsadex.ringelves.R.layout.E3});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obsadex.ringelves.R.id.P8, 2);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.kh, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityAccountSetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 4-element array ordered by those slots; the
        // private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 lets the title bar be watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.obsadex.ringelves.databinding.IncludeTitleBarBinding) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Title bar rebind requests are routed through this binding so parent and child rebind
        // together.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with the invalidation flag and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll owns 0x2, and onTitleBarChanged ORs in 0x1; either bit makes
                // hasPendingBindings report true.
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
        // Pending work in the child also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is pushed down so the title bar's observers share the parent lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.obsadex.ringelves.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(com.obsadex.ringelves.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 signals that the whole child changed, so bit 0x1 is set and true requests a
        // rebind.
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
            // Flags are zeroed first, so a change raised while the child binds is not wiped out
            // afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
