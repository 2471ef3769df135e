/*
 * Fills the eleven views of fragment_ft_home from a twelve-slot array that mapBindings builds by
 * matching the static id table against the inflated tree. The private constructor casts each slot
 * to the parent's field type, clears the root's tag, tags the root with this binding and calls
 * invalidateAll. The layout has no variables or observed fields, so the dirty-flag cycle is the
 * only state: set on invalidate and cleared by executeBindings.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_ft_home: its views by id, no variables.
 */
public class FragmentFtHomeBindingImpl extends FragmentFtHomeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide which cast each view gets below; ll_search in slot 4 becomes the
        // LinearLayout llSearch.
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.ketang_ring_list, 2);
        sViewsWithIds.put(R.id.list_hot_singer, 3);
        sViewsWithIds.put(R.id.ll_search, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.tv_changjing, 6);
        sViewsWithIds.put(R.id.tv_gstj_all, 7);
        sViewsWithIds.put(R.id.tv_paixing, 8);
        sViewsWithIds.put(R.id.tv_rdpx_all, 9);
        sViewsWithIds.put(R.id.tv_yuzhong, 10);
        sViewsWithIds.put(R.id.tv_zhuti, 11);
    }

    private long mDirtyFlags = -1L;

    public FragmentFtHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentFtHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Makes DataBindingUtil.getBinding on the root return this instance, which keeps bind from
        // wrapping the view twice.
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
        // Always false, because the layout defines no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing is the only work, and it ends the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
