/*
 * Resolves five views with ids through mapBindings into a six-slot array and passes slots 1 to 5
 * to the parent constructor, which stores them as fields. The layout has no variables, so the bind
 * cycle only tracks mDirtyFlags. invalidateAll sets it to 0x1, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_home_cscy_free_ringtones: its views by id, no variables.
 */
public class FragmentHomeCscyFreeRingtonesBindingImpl extends FragmentHomeCscyFreeRingtonesBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts below. For example, tab_icons lands in slot 3 and is
        // cast to unnamed.IconTabBar, so a view of another type at that id throws
        // ClassCastException.
        sViewsWithIds.put(R.id.ad_fl, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.tab_icons, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentHomeCscyFreeRingtonesBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 6 is the five registered ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentHomeCscyFreeRingtonesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (unnamed.IconTabBar) bindings[3]
            , (TabLayout) bindings[4]
            , (ViewPager2) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets a later bind call on the same view find this instance instead of
        // building another.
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
        // Returns false for any id, since the layout declares no variables to set.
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
