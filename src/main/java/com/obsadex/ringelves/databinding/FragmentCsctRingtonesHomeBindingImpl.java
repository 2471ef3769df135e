/*
 * Builds the ringtones home binding from a six-slot array that mapBindings fills while walking the
 * view tree. Slot 0 is the root, and slots 1 to 5 follow the ids in sViewsWithIds in the order the
 * private constructor casts them. Construction clears the root's layout tag, stores the binding on
 * the root and marks it dirty. The single dirty bit is then set by invalidateAll and cleared by
 * executeBindings, both under the instance lock.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds layout/fragment_csct_ringtones_home: its views by id, no variables.
 */
public class FragmentCsctRingtonesHomeBindingImpl extends FragmentCsctRingtonesHomeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags are in this layout, so mapBindings has no nested layouts to bind.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts below; for example, slot 4 holds recyclerView
        // and is cast to RecyclerView.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.iv_red, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentCsctRingtonesHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Six slots are the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCsctRingtonesHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the binding is already findable on the root when the rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requests the rebind outside the lock, after the flag is set.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variables exist, so the pass only records that nothing is pending.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
