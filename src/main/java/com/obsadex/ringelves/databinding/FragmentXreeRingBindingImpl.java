/*
 * Builds the binding for fragment_xree_ring. mapBindings fills an eight-slot array from the id
 * table, the private constructor casts slots 1 to 7 in field order for the superclass, and the
 * root is tagged and marked dirty. Without variables, executeBindings writes nothing to the views
 * and only clears the flag.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_xree_ring: its views by id, no variables.
 */
public class FragmentXreeRingBindingImpl extends FragmentXreeRingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers match the constructor's casts: 1, 4 and 5 become RecyclerViews, 2 the
        // LinearLayout, 3 a plain View, 6 the TextView and 7 the SmartRefreshLayout. With the root
        // in slot 0, eight slots are requested.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.placeholder_view, 3);
        sViewsWithIds.put(R.id.primary_recycler, 4);
        sViewsWithIds.put(R.id.secondary_recycler, 5);
        sViewsWithIds.put(R.id.textTop, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
    }

    /**
     * Starts with all bits set, so a binding is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentXreeRingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentXreeRingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (LinearLayout) bindings[2]
            , (View) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, which only resets the flag to 0.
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
            mDirtyFlags = 0;
        }
    }
}
