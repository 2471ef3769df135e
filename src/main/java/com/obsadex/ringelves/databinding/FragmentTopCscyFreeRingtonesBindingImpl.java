/*
 * Builds the binding for fragment_top_cscy_free_ringtones. mapBindings fills a six-slot array from
 * the id table, the private constructor passes slots 1 to 5 to the superclass in field order, and
 * the root is tagged and marked dirty. With no layout variables, the dirty flag is the only state,
 * and executeBindings just clears it.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout/fragment_top_cscy_free_ringtones: its views by id, no variables.
 */
public class FragmentTopCscyFreeRingtonesBindingImpl extends FragmentTopCscyFreeRingtonesBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the five ids take slots 1 to 5 and the public
        // constructor requests 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.b, 1);
        sViewsWithIds.put(R.id.e, 2);
        sViewsWithIds.put(R.id.f, 3);
        sViewsWithIds.put(R.id.g, 4);
        sViewsWithIds.put(R.id.h, 5);
    }

    /**
     * Starts as -1, with every bit set; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentTopCscyFreeRingtonesBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentTopCscyFreeRingtonesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (unnamed.RankBoardView) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[4]
            , (View) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flag to a single bit, then schedules a rebind. The lock keeps this write
            // consistent with the read in hasPendingBindings and the clear in executeBindings.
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
        // The layout declares no variable ids, so every id gets false.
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
