/*
 * Binds activity_singer_details through a ten-entry array: mapBindings puts the root LinearLayout
 * in slot 0 and the nine id-listed views in slots 1 to 9, and the private constructor casts each
 * slot into its field. There are no included layouts and no variables, so rebinding only sets and
 * clears a dirty flag.
 */
package com.obsadex.ringelves.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout/activity_singer_details: its views by id, no variables.
 */
public class ActivitySingerDetailsBindingImpl extends ActivitySingerDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so no nested binding exists and invalidateAll has
        // nothing to forward to.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.count_text, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.desc_text, 4);
        sViewsWithIds.put(R.id.follow_text, 5);
        sViewsWithIds.put(R.id.name_text, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.songs_recycler, 8);
        sViewsWithIds.put(R.id.works_recycler, 9);
    }

    private long mDirtyFlags = -1L;

    public ActivitySingerDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Ten is the slot count: one for the root plus the nine ids in sViewsWithIds, whose
        // highest index is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySingerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (SmartRefreshLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[9]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Storing this binding on the root is what lets a later bind on the same view return it
        // instead of building another.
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
        // With no expressions to evaluate, this only resets the flag that hasPendingBindings
        // reads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
