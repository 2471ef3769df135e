/*
 * Looks up the seven id'd views of layout/fragment_free_ringtones_home and passes them to
 * FragmentFreeRingtonesHomeBinding in slot order. The public constructor has mapBindings fill an
 * eight-slot array from the root. The private one casts slots 1 to 7, clears the root's tag,
 * registers the binding on the root and calls invalidateAll. A binding pass only resets
 * mDirtyFlags, since nothing is observed and no variable is accepted.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_free_ringtones_home: its views by id, no variables.
 */
public class FragmentFreeRingtonesHomeBindingImpl extends FragmentFreeRingtonesHomeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots in put order, R.id.a to 1 through R.id.h to 7. R.id.b does not appear,
        // so h takes slot 7 rather than 8.
        sViewsWithIds.put(R.id.a, 1);
        sViewsWithIds.put(R.id.c, 2);
        sViewsWithIds.put(R.id.d, 3);
        sViewsWithIds.put(R.id.e, 4);
        sViewsWithIds.put(R.id.f, 5);
        sViewsWithIds.put(R.id.g, 6);
        sViewsWithIds.put(R.id.h, 7);
    }

    private long mDirtyFlags = -1L;

    public FragmentFreeRingtonesHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Size 8 covers the seven view slots and the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentFreeRingtonesHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (View) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]);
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
        // No variable id is handled, so every call returns false.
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
