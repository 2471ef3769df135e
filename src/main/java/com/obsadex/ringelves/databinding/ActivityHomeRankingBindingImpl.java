/*
 * Builds the views of activity_home_ranking into the base class fields. mapBindings fills a
 * five-slot array from the static tables, the private constructor casts each slot, and the title
 * bar is registered as a contained binding. No variables or observables exist, so the dirty flag
 * only gates when the included title bar is rebound.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Binds layout/activity_home_ranking: its views by id, no variables.
 */
public class ActivityHomeRankingBindingImpl extends ActivityHomeRankingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(5);
        // Slot 2 holds the title bar binding, created from the include under the root at slot 0.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {2}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot; the casts in the private constructor rely on slot 1 being
        // the TabLayout, 3 the TextView and 4 the ViewPager2.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.tv_play_all, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    private long mDirtyFlags = -1L;

    public ActivityHomeRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityHomeRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (IncludeTitleBarBinding) bindings[2]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[4]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.titleBar);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag before delegating; this layout sets nothing itself, so all the work
            // is the title bar's own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
