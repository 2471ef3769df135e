/*
 * Fills ActivityTeenageBinding from a six-slot array. Slot 0 is the LinearLayout root, kept
 * privately as outerLayout, and slots 1 to 5 are views found by id and handed to the superclass.
 * Nothing is observed and no variables exist, so the bit 0x1 set by invalidateAll is simply
 * cleared by executeBindings.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.obsadex.ringelves.R;

public class ActivityTeenageBindingImpl extends ActivityTeenageBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the superclass parameter order exactly: slot 1 becomes rootLayout,
        // slot 2 imageView, and so on up to slot 5, which becomes subtitleText.
        sViewsWithIds.put(R.id.b3, 1);
        sViewsWithIds.put(R.id.oa, 2);
        sViewsWithIds.put(R.id.eb, 3);
        sViewsWithIds.put(R.id.gb, 4);
        sViewsWithIds.put(R.id.hb, 5);
    }

    private final LinearLayout outerLayout;

    private long dirtyFlags = -1L;

    public ActivityTeenageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 counts the root plus the five id-mapped views, one more than the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityTeenageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; each cast must match the view's class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2], (TextView) bindings[3]
                , (ShapeLinearLayout) bindings[4], (TextView) bindings[5]);
        this.outerLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root view to this binding.
        this.outerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and means a full pass is due.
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
        // Accepts any id and value and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
