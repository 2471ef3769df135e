/*
 * Holds the views of layout fragment_ranking_free_theme for FragmentRankingFreeThemeBinding. The
 * public constructor has mapBindings walk the inflated tree into an eight-slot array. The private
 * constructor casts each slot into the base class's fields in a fixed order and tags the root with
 * this binding. The dirty flag then tracks one rebind pass that has nothing to set.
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
 * Binds layout/fragment_ranking_free_theme: its views by id, no variables.
 */
public class FragmentRankingFreeThemeBindingImpl extends FragmentRankingFreeThemeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is given its slot in the bindings array. Slot 0 is the root, so the seven ids
        // fill slots 1 to 7 and the size passed to mapBindings is 8. For example, R.id.list lands
        // in slot 3, which the private constructor casts to RecyclerView for the third view
        // argument.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.linear_content, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.shapeLayout, 6);
        sViewsWithIds.put(R.id.textTop, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the first invalidateAll
     * narrows it to 0x1; only executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentRankingFreeThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The argument order must match the slot numbers in the id table. A slot whose view is not of
     * the cast type throws ClassCastException here, and so does a root that is not a LinearLayout.
     */
    private FragmentRankingFreeThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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

    /**
     * Only clears the flag, under the same lock that invalidateAll takes, because no expression
     * writes to any view.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
