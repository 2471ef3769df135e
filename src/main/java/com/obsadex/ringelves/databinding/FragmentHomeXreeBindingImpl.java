/*
 * Resolves listView, refreshLayout and shapeLayout from fragment_home_xree by id and gives them to
 * FragmentHomeXreeBinding. There are no variables and no observed fields. The dirty flag is set in
 * the constructor, is cleared after the first executeBindings, and stays clear unless
 * invalidateAll is called.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout/fragment_home_xree: its views by id, no variables.
 */
public class FragmentHomeXreeBindingImpl extends FragmentHomeXreeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 3; slot 0 holds the root.
        sViewsWithIds.put(R.id.list_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.shapeLayout, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentHomeXreeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Array length 4 covers slot 0 and the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentHomeXreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must hold a SmartRefreshLayout and slot 1 a RecyclerView, or a cast fails; the
        // root in slot 0 must be a LinearLayout.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            , (FrameLayout) bindings[3]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on root for later reuse by bind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
