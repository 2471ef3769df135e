/*
 * Collects the eleven views of fragment_dialog_set_ring by id and hands them to the abstract
 * binding in slot order. Construction clears the root's binding tag, stores the binding on the
 * root and invalidates it. Because the layout has no expressions, the later executeBindings only
 * resets the dirty bit that hasPendingBindings reads.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

/** Binding of fragment_dialog_set_ring: plain views, no variables. */
public class FragmentDialogSetRingBindingImpl extends FragmentDialogSetRingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids get slots 1 to 11 in alphabetical order of their names, leaving slot 0 for the root.
        // That gives the array size of 12 passed to mapBindings.
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.btnConfirm, 2);
        sViewsWithIds.put(R.id.cbFirstOption, 3);
        sViewsWithIds.put(R.id.cbFourthOption, 4);
        sViewsWithIds.put(R.id.cbNotification, 5);
        sViewsWithIds.put(R.id.cbThirdOption, 6);
        sViewsWithIds.put(R.id.ivAd, 7);
        sViewsWithIds.put(R.id.rlFirstOption, 8);
        sViewsWithIds.put(R.id.rlFourthOption, 9);
        sViewsWithIds.put(R.id.rlNotification, 10);
        sViewsWithIds.put(R.id.rlThirdOption, 11);
    }

    /**
     * -1L marks every bit dirty until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogSetRingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and places each view with a listed id into its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentDialogSetRingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot k goes to the k-th constructor parameter, so slot 5, filled from
        // R.id.cbNotification, becomes cbNotification. A view of another type in a slot would
        // throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding is what lets DataBindingUtil.getBinding return it
        // from bind.
        setRootTag(root);
        // This leaves the binding pending until the scheduled rebind clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set before the request, so any check made in between sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock that the writers use.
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
            // Resets the flag, which is the only work since nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
