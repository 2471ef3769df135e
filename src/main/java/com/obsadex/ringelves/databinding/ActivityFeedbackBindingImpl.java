/*
 * Binds the feedback layout with no included layout and no observed fields. sIncludes is null and
 * the local field count passed to the parent is 0. Eight ids fill slots 1 to 8 and the root
 * ConstraintLayout takes slot 0. The dirty flags use a single bit: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without binding anything else.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include there is no child binding to register, invalidate, pass a lifecycle
        // owner to or flush.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 8 plus the root at 0 account for the nine slots that mapBindings is
        // asked for.
        sViewsWithIds.put(com.obsadex.ringelves.R.id.ml, 1);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.C0, 2);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.x4, 3);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.lk, 4);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.U1, 5);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.ub, 6);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.T1, 7);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.P, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no local field is observed, which matches onFieldChange returning
        // false for any input.
        super(bindingComponent, root, 0
            , (com.allen.library.shape.ShapeTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // The root is cast to ConstraintLayout here, so the layout's outermost element must be
        // one.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists; it stays set until executeBindings runs, so
                // hasPendingBindings returns true until then.
                mDirtyFlags = 0x1L;
        }
        // There is no child to invalidate, so only the rebind request follows.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Stores nothing and returns true for any id and value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the entire pass; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
