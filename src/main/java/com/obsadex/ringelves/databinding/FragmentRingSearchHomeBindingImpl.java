/*
 * Binds layout fragment_ring_search_home to FragmentRingSearchHomeBinding. mapBindings walks the
 * view tree into a six-slot array using the id table, and the private constructor casts slots 1 to
 * 5 into the base fields. The dirty flag records only that one empty rebind pass is due, because
 * the layout has no variables.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_ring_search_home: its views by id, no variables.
 */
public class FragmentRingSearchHomeBindingImpl extends FragmentRingSearchHomeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids a, c, d, e and g take slots 1 to 5 in that order. Slot 0 is the root, which gives
        // the size 6 passed to mapBindings.
        sViewsWithIds.put(R.id.a, 1);
        sViewsWithIds.put(R.id.c, 2);
        sViewsWithIds.put(R.id.d, 3);
        sViewsWithIds.put(R.id.e, 4);
        sViewsWithIds.put(R.id.g, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentRingSearchHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must agree with the view type in its slot, and the root must be a LinearLayout.
     * Otherwise construction throws ClassCastException before setRootTag runs, leaving nothing on
     * the root for bind to find.
     */
    private FragmentRingSearchHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (com.youth.banner.Banner) bindings[2]
            , (View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (TextView) bindings[5]);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
