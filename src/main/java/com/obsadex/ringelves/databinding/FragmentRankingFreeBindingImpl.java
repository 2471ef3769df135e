/*
 * Constructs the fragment_ranking_free binding. sViewsWithIds maps six view ids to slots 1 to 6,
 * and mapBindings gathers them with the root into a 7-slot array. The private constructor casts
 * each slot in order, for example slot 4 to SmartRefreshLayout. The layout has no variables or
 * observed fields, so executeBindings just clears the dirty flag that invalidateAll set and leaves
 * the views untouched.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout/fragment_ranking_free: its views by id, no variables.
 */
public class FragmentRankingFreeBindingImpl extends FragmentRankingFreeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the cast positions in the private constructor; the refresh
        // layout at slot 4 is cast to SmartRefreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.shapeLayout, 5);
        sViewsWithIds.put(R.id.textTop, 6);
    }

    /**
     * Holds -1 only until invalidateAll in the constructor sets 0x1; executeBindings returns it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentRankingFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 7 slots cover the root at 0 plus six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentRankingFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The preceding cast requires the layout root to be a LinearLayout. setRootTag stores this
        // binding on root so that bind returns it on later calls.
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings is true until executeBindings runs.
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
        // With no declared variables, every id is rejected and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the bind, since no expression updates any view.
            mDirtyFlags = 0;
        }
    }
}
