/*
 * Maps seven views with ids from the home layout into an eight-slot array, where slot 0 is the
 * root LinearLayout kept in rootLayout. The constructor hands slots 1 to 7 to FragmentHomeBinding,
 * clears the root's tag, tags the root with this binding and calls invalidateAll. dirtyFlags is
 * the only bind state: invalidateAll sets it and schedules a rebind, hasPendingBindings reports
 * it, and executeBindings clears it.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.obsadex.ringelves.R;

/**
 * Binds the layout's views by id; no variables or child bindings.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This order must match the casts in the private constructor, so slot 1 becomes
        // fragmentContainer and slot 7 becomes viewPager.
        sViewsWithIds.put(R.id.g3, 1);
        sViewsWithIds.put(R.id.iv_red, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.rv_recommend, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    private final LinearLayout rootLayout;

    /**
     * -1L has every bit set, so the binding counts as pending from construction; invalidateAll
     * then narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TabLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (ViewPager2) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write visible to hasPendingBindings and executeBindings when they
        // run on other threads.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered (the field count is 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
