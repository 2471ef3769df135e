/*
 * Fills activity_ranking_list's six fields from a seven-slot mapBindings array and ties the
 * included title bar to this binding's rebind cycle. Slot 0 is the root, slots 1 and 3 to 6 are
 * views found by id, and slot 2 is the include_title_bar binding. No variables or observed fields
 * exist, so the state is only the dirty flag plus whatever the title bar reports.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout/activity_ranking_list: its views by id, no variables.
 */
public class ActivityRankingListBindingImpl extends ActivityRankingListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(7);
        // Index 2 is given to the include, so the id table starts at 1 and resumes at 3; the
        // constructor's casts depend on the same numbering.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {2}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_filter, 1);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.textTop, 6);
    }

    /**
     * Starts as all ones; the constructor's invalidateAll resets it to 1, and executeBindings sets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityRankingListBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityRankingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (IncludeTitleBarBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[5]
            , (TextView) bindings[6]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers the title bar as contained, so it takes part in this binding's rebinds.
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock and after the local flag, so a pending title bar also makes
        // this return true.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(includeTitleBar);
    }
}
