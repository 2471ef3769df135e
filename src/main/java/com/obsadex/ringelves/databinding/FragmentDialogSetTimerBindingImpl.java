/*
 * Finds the timer dialog's four views by id and gives them to the abstract binding. It then tracks
 * a dirty bit with nothing behind it. The constructor sets the bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it, so the binding is pending only
 * until the first rebind runs.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

/** Binding of fragment_dialog_set_timer: plain views, no variables. */
public class FragmentDialogSetTimerBindingImpl extends FragmentDialogSetTimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 since slot 0 is the root. Four ids plus the root make the array size 5.
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.secondTextView, 4);
    }

    /**
     * Begins fully dirty and is narrowed to 0x1L by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogSetTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[] of length 5, with the root at 0 and each listed view at
        // its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentDialogSetTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of its field. A view of a different class under one of
        // these ids would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (com.allen.library.shape.ShapeButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view for later lookups from bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class for a later rebind instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means the requested rebind has not run yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag changes, because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
}
