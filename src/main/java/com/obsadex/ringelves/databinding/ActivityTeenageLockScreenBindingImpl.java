/*
 * Builds ActivityTeenageLockScreenBinding from a thirteen-slot array. Slot 0 is the LinearLayout
 * root, kept as outerLayout, and slots 1 to 12 are views located by id and passed to the
 * superclass in its parameter order. With no includes, variables or observed fields, dirtyFlags
 * only holds bit 0x1 from invalidateAll until executeBindings clears it.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.obsadex.ringelves.R;

public class ActivityTeenageLockScreenBindingImpl extends ActivityTeenageLockScreenBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds the EditText even though it is passed near the end of the constructor;
        // slots 4 to 11 alternate container and label, starting with a container.
        sViewsWithIds.put(R.id.C0, 1);
        sViewsWithIds.put(R.id.Aa, 2);
        sViewsWithIds.put(R.id.Ra, 3);
        sViewsWithIds.put(R.id.Ja, 4);
        sViewsWithIds.put(R.id.Ka, 5);
        sViewsWithIds.put(R.id.La, 6);
        sViewsWithIds.put(R.id.Ma, 7);
        sViewsWithIds.put(R.id.Na, 8);
        sViewsWithIds.put(R.id.Oa, 9);
        sViewsWithIds.put(R.id.Pa, 10);
        sViewsWithIds.put(R.id.Qa, 11);
        sViewsWithIds.put(R.id.Dg, 12);
    }

    private final LinearLayout outerLayout;

    private long dirtyFlags = -1L;

    public ActivityTeenageLockScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 counts the root plus the twelve id-mapped views in slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityTeenageLockScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is slots 1, 2, 4 through 11, then 3 and 12: for example, the EditText in
        // slot 3 becomes inputField, and slot 12 becomes labelSix.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1]
                , (TextView) bindings[2], (ShapeLinearLayout) bindings[4]
                , (TextView) bindings[5], (ShapeLinearLayout) bindings[6]
                , (TextView) bindings[7], (ShapeLinearLayout) bindings[8]
                , (TextView) bindings[9], (ShapeLinearLayout) bindings[10]
                , (TextView) bindings[11], (EditText) bindings[3], (TextView) bindings[12]);
        this.outerLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root view to this binding.
        this.outerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag bit meaning a full pass is due; there are no data-driven views.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist; the id and value are ignored and true returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
