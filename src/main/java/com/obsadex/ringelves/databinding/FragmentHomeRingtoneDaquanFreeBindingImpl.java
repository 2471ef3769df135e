/*
 * Fetches the seven views of fragment_home_ringtone_daquan_free by id into
 * FragmentHomeRingtoneDaquanFreeBinding. After construction a single dirty bit tracks whether a
 * rebind is pending. requestRebind schedules one, and executeBindings clears the bit without
 * touching any view.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_home_ringtone_daquan_free: its views by id, no variables.
 */
public class FragmentHomeRingtoneDaquanFreeBindingImpl extends FragmentHomeRingtoneDaquanFreeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes read in the private constructor: category_arrow
        // goes to slot 1 and is read as bindings[1], and so on up to view_pager in slot 7.
        sViewsWithIds.put(R.id.category_arrow, 1);
        sViewsWithIds.put(R.id.category_selector, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.search_bar, 4);
        sViewsWithIds.put(R.id.statusBarView, 5);
        sViewsWithIds.put(R.id.tv_category, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    private long mDirtyFlags = -1L;

    public FragmentHomeRingtoneDaquanFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 8 is the seven id'd views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentHomeRingtoneDaquanFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four of the seven slots are cast only to View, so those views may be of any type in the
        // layout; the root in slot 0 must be a LinearLayout.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (ViewPager2) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets bind on this root return this object.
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
        // No variable ids are accepted.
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
