/*
 * Concrete binding for dialog_agreement_member. The static map assigns the ids tv_claim, tv_donate
 * and tv_deny to slots 1, 2 and 3, mapBindings returns four views with the root at 0, and the
 * private constructor casts them to TextView for the abstract fields. Construction then tags the
 * root and calls invalidateAll. executeBindings only clears the dirty flags.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;

/**
 * Binds layout/dialog_agreement_member: its views by id, no variables.
 */
public class DialogAgreementMemberBindingImpl extends DialogAgreementMemberBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 here feeds the first constructor argument, tvClaim.
        sViewsWithIds.put(R.id.tv_claim, 1);
        sViewsWithIds.put(R.id.tv_donate, 2);
        sViewsWithIds.put(R.id.tv_deny, 3);
    }

    private long mDirtyFlags = -1L;

    public DialogAgreementMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The count must exceed the highest slot number, 3, so it is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogAgreementMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to TextView; a view of another type at these ids would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty with 0x1 and requests a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending between construction or invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets to 0, with no view updates, because there are no expressions.
            mDirtyFlags = 0;
        }
    }
}
