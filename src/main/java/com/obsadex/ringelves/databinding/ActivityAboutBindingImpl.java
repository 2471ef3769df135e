/*
 * Concrete binding for a LinearLayout root with an included title bar and six id-tagged views. It
 * forwards rebinding, pending checks and the lifecycle owner to the title bar child. The layout
 * binds no variables or expressions, so executeBindings only clears mDirtyFlags and rebinds the
 * child. Flag reads and writes happen under the instance lock.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, and 1 receives the layout E3 included under the tag
        // include_title_bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.obsadex.ringelves.R.layout.E3});
        // Sends each plain view id to slots 2 through 7, in the order the private constructor
        // casts them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obsadex.ringelves.R.id.Ei, 2);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.Vf, 3);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.S9, 4);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.T9, 5);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.L8, 6);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.c2, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityAboutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an 8-element array ordered by those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the title bar, which onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (com.ralterix.android.extrainfo.ExtraInfoLayout) bindings[7]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.obsadex.ringelves.databinding.IncludeTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapping relied on, so the root is not matched again.
        this.rootLayout.setTag(null);
        // Makes the title bar send its rebind requests through this binding, so both rebind in one
        // pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones start value with the
        // invalidation flag and scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the general invalidation flag; any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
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
        // The parent counts as pending whenever its included child still has work.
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
        // Passes the same owner down so the included title bar observes with the parent's
        // lifecycle.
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
        // A field id of 0 means the whole child changed; setting 0x1 marks this binding dirty, and
        // returning true asks for a rebind.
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
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so a change raised during its binding schedules
        // a fresh pass rather than being lost.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
