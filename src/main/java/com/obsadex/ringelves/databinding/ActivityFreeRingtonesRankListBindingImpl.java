/*
 * Connects layout/activity_free_ringtones_rank_list to its abstract binding. One pass of
 * mapBindings builds a six-slot array of views, and each slot is cast into the parent's typed
 * fields. The included title bar is the one child binding. invalidateAll, hasPendingBindings and
 * executeBindings each handle the local dirty flag and then forward to it. Nothing is bound from
 * data, so rebinding only ever reaches the title bar.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Binds layout/activity_free_ringtones_rank_list: its views by id, no variables.
 */
public class ActivityFreeRingtonesRankListBindingImpl extends ActivityFreeRingtonesRankListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        // The include takes slot 3, between the refresh layout and list at slots 1 and 2 and the
        // two text views at 4 and 5. Slot 0 is the root, so mapBindings gets a count of 6.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {3}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.tv_play_all, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    private long mDirtyFlags = -1L;

    public ActivityFreeRingtonesRankListBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityFreeRingtonesRankListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (IncludeTitleBarBinding) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.titleBar);
        // Stores this binding on the root, which is what lets bind find it again through
        // DataBindingUtil.getBinding and reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, because the layout declares no variables.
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
        executeBindingsOn(titleBar);
    }
}
