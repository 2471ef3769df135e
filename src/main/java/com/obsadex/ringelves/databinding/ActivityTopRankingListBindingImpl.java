/*
 * Maps the ranking layout into eight slots in one mapBindings pass: 0 is the root LinearLayout, 1
 * to 4 and 6 to 7 are views found by id, and 5 is the include_title_bar_white binding. The
 * constructor registers that child, tags the root and calls invalidateAll to schedule the first
 * rebind. mDirtyFlags, held under the instance lock, is the only state of its own. invalidateAll,
 * hasPendingBindings and executeBindings each also act on titleLayout.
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
import com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout/activity_top_ranking_list: its views by id, no variables.
 */
public class ActivityTopRankingListBindingImpl extends ActivityTopRankingListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(8);
        // Slot 5 sits between the id slots, so tv_play_all and tvTitle take 6 and 7, and the array
        // needs 8 entries.
        sIncludes.setIncludes(0, new String[] {"include_title_bar_white"}, new int[] {5}, new int[] {R.layout.include_title_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.rv_ranking, 4);
        sViewsWithIds.put(R.id.tv_play_all, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
    }

    private long mDirtyFlags = -1L;

    public ActivityTopRankingListBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The count must be one more than the highest slot used, here 7 + 1 = 8. A smaller count
        // would leave tvTitle's slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityTopRankingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (IncludeTitleBarWhiteBinding) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers the white title bar as a child, so this binding drives its rebinds.
        setContainedBinding(this.titleLayout);
        // Stores this binding on the root, where bind finds it through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the child dirty too, so a full refresh also rewrites the title bar.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the title bar has its own.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag before the child runs lets an invalidateAll made during the pass
            // schedule a fresh one.
            mDirtyFlags = 0;
        }
        // A rebind's only work is flushing the title bar's pending bindings.
        executeBindingsOn(titleLayout);
    }
}
