/*
 * Looks up the eight views of fragment_hot_feature by id and passes them to
 * FragmentHotFeatureBinding. A dirty bit, set by invalidateAll and cleared by executeBindings, is
 * all the rebind cycle does, as no views are bound to data.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_hot_feature: its views by id, no variables.
 */
public class FragmentHotFeatureBindingImpl extends FragmentHotFeatureBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the constructor's reads. cl_bottom, cl_left and cl_top share the
        // ConstraintLayout type in slots 2 to 4, so a mix-up among them would not fail a cast but
        // would give the fields the wrong views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_fl, 1);
        sViewsWithIds.put(R.id.cl_bottom, 2);
        sViewsWithIds.put(R.id.cl_left, 3);
        sViewsWithIds.put(R.id.cl_top, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.iv_like_title, 6);
        sViewsWithIds.put(R.id.like_recycle_view, 7);
        sViewsWithIds.put(R.id.second_list, 8);
    }

    private long mDirtyFlags = -1L;

    public FragmentHotFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 9 is the root in slot 0 plus the eight id'd views in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentHotFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[5]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets a later bind on root return this object; the root in slot 0 must be a LinearLayout
        // for the cast above.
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
            // Checked under the same lock that invalidateAll and executeBindings use to write the
            // flag.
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
