/*
 * Resolves the eight id-tagged views of fragment_free_tab_ranking into a nine-slot array and
 * forwards them, cast, to the parent's constructor. Construction ends by tagging the root with
 * this binding and calling invalidateAll, which sets one dirty bit and asks for a rebind.
 * executeBindings has nothing to apply and only zeroes the flags, which turns hasPendingBindings
 * false.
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
 * Binds layout/fragment_free_tab_ranking: its views by id, no variables.
 */
public class FragmentFreeTabRankingBindingImpl extends FragmentFreeTabRankingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids follow the order of the parent's constructor arguments: refresh_layout in slot 1
        // becomes refreshLayout, and rv_ranking in slot 2 becomes rvRanking.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_ranking, 2);
        sViewsWithIds.put(R.id.tab_fifth, 3);
        sViewsWithIds.put(R.id.tab_first, 4);
        sViewsWithIds.put(R.id.tab_fourth, 5);
        sViewsWithIds.put(R.id.tab_second, 6);
        sViewsWithIds.put(R.id.tab_third, 7);
        sViewsWithIds.put(R.id.title_bar, 8);
    }

    private long mDirtyFlags = -1L;

    public FragmentFreeTabRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 for the root and slots 1 to 8 for the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentFreeTabRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]);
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
        // With zero local fields there is no observable to report, so no change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
