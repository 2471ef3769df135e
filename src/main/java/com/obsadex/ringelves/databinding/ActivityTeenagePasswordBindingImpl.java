/*
 * Builds the teenage password screen binding from a sixteen-slot array. Slot 0 is the LinearLayout
 * root, and slots 1 to 15 are views located by id. The constructor casts each slot to its view
 * class and passes them to ActivityTeenagePasswordBinding in that class's parameter order, which
 * differs from slot order. With no includes, variables or observed fields, dirtyFlags only holds
 * bit 0x1 between invalidateAll and executeBindings.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;

public class ActivityTeenagePasswordBindingImpl extends ActivityTeenagePasswordBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 13 are four pairs of ShapeLinearLayout and ShapeTextView; slot 5 is the
        // EditText and slot 14 a LinearLayout.
        sViewsWithIds.put(R.id.C0, 1);
        sViewsWithIds.put(R.id.oa, 2);
        sViewsWithIds.put(R.id.jb, 3);
        sViewsWithIds.put(R.id.Aa, 4);
        sViewsWithIds.put(R.id.Ra, 5);
        sViewsWithIds.put(R.id.Ja, 6);
        sViewsWithIds.put(R.id.Ka, 7);
        sViewsWithIds.put(R.id.La, 8);
        sViewsWithIds.put(R.id.Ma, 9);
        sViewsWithIds.put(R.id.Na, 10);
        sViewsWithIds.put(R.id.Oa, 11);
        sViewsWithIds.put(R.id.Pa, 12);
        sViewsWithIds.put(R.id.Qa, 13);
        sViewsWithIds.put(R.id.Gc, 14);
        sViewsWithIds.put(R.id.Dg, 15);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityTeenagePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 counts the root plus the fifteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityTeenagePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters take slots 1, 2 and 4, then the pairs 6 to 13, then 5, 3, 14 and 15; for
        // example, the TextView in slot 3 is passed after the EditText from slot 5. Zero local
        // fields are observed.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2], (TextView) bindings[4]
                , (ShapeLinearLayout) bindings[6], (ShapeTextView) bindings[7]
                , (ShapeLinearLayout) bindings[8], (ShapeTextView) bindings[9]
                , (ShapeLinearLayout) bindings[10], (ShapeTextView) bindings[11]
                , (ShapeLinearLayout) bindings[12], (ShapeTextView) bindings[13]
                , (EditText) bindings[5], (TextView) bindings[3]
                , (LinearLayout) bindings[14], (TextView) bindings[15]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, marking that a full pass is pending.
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
        // The layout declares no variables; any id is accepted and true returned without storing
        // the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass, after which hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
