/*
 * Binds an activity_rank_detail tree that has no includes and no variables, so after construction
 * its only job is to keep a dirty flag. mapBindings fills a six-slot array whose slot 0 is the
 * root and whose slots 1 to 5 are the id'd views, which the private constructor passes on in field
 * order. invalidateAll and executeBindings set and clear that flag without touching any view.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.allen.library.shape.ShapeFrameLayout;
import com.obsadex.ringelves.R;

/**
 * Binds layout/activity_rank_detail: its views by id, no variables.
 */
public class ActivityRankDetailBindingImpl extends ActivityRankDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so mapBindings gets a null table and every slot past 0 comes
        // from an id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.ll_play_all, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.v_header_bg, 5);
    }

    private long mDirtyFlags = -1L;

    public ActivityRankDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Size 6 covers the root at slot 0 plus the five ids numbered 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityRankDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (ShapeFrameLayout) bindings[5]);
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
        // With no include to ask, the answer rests on the flag alone: true from construction until
        // the first executeBindings.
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
