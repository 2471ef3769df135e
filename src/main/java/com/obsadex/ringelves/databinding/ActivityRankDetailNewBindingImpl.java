/*
 * Fills the seven view fields of activity_rank_detail_new from an eight-slot mapBindings array and
 * tracks a single dirty flag. The public constructor maps the tree, and the private one casts
 * slots 1 to 7 in the parent's parameter order, clears the root's tag, tags it as bound and
 * invalidates. With no variables or observed fields, a rebind only resets the flag.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeFrameLayout;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout/activity_rank_detail_new: its views by id, no variables.
 */
public class ActivityRankDetailNewBindingImpl extends ActivityRankDetailNewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 1);
        sViewsWithIds.put(R.id.image_share, 2);
        // The list id lands in slot 3, which the constructor passes as the recyclerView field.
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.shape_linear_layout, 5);
        sViewsWithIds.put(R.id.textTop, 6);
        sViewsWithIds.put(R.id.title_text, 7);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 1 straight away.
     */
    private long mDirtyFlags = -1L;

    public ActivityRankDetailNewBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityRankDetailNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[4]
            , (ShapeFrameLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]);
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
        // No observable is registered, the local field count being 0, so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
