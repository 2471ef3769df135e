/*
 * Builds ActivityTeenageFilmBinding from a five-slot array. Slot 0 is the ConstraintLayout root,
 * and slots 1 to 4 hold views located by id. Those views are reordered into the superclass
 * parameter order. There are no includes, variables or observed fields, so dirtyFlags only carries
 * bit 0x1 between invalidateAll and executeBindings.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityTeenageFilmBindingImpl extends ActivityTeenageFilmBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 container, 2 backButton, 3 refreshLayout, 4 recyclerView, which is not the
        // superclass parameter order; the constructor reorders them.
        sViewsWithIds.put(R.id.Je, 1);
        sViewsWithIds.put(R.id.oa, 2);
        sViewsWithIds.put(R.id.Ud, 3);
        sViewsWithIds.put(R.id.bb, 4);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityTeenageFilmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 counts the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityTeenageFilmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 4 is passed second as recyclerView, while slot 1 is passed last as
        // container; zero local fields are observed.
        super(bindingComponent, root, 0, (ShapeTextView) bindings[2]
                , (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3]
                , (FrameLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag; it marks that a full pass is pending.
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
        // No variables exist; any id is accepted and true returned.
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
            // Resetting the flags is the whole pass, since no view here depends on data.
            this.dirtyFlags = 0;
        }
    }
}
