/*
 * Connects layout/activity_ft_classify to its abstract binding: mapBindings fills five slots in
 * one tree pass, and the constructor casts them into the parent's typed fields. The included title
 * bar is the one child binding. Invalidating, pending checks and execution therefore forward to it
 * after this binding's own flag is handled. No data is bound, so executing bindings only resets
 * the flag and rebinds the title bar.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Binds layout/activity_ft_classify: its views by id, no variables.
 */
public class ActivityFtClassifyBindingImpl extends ActivityFtClassifyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(5);
        // The include sits directly under the root at slot 0 and takes slot 1. The tab layout, top
        // frame and pager follow at slots 2 to 4, for five slots in all.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.topLayout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    private long mDirtyFlags = -1L;

    public ActivityFtClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFtClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IncludeTitleBarBinding) bindings[1]
            , (TabLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (ViewPager2) bindings[4]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too, even when this binding's own
        // flag is already 0.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, because the layout has no variables to accept.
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
        executeBindingsOn(includeTitle);
    }
}
