/*
 * Resolves the item_ranking_type views by id once and passes them to ItemRankingTypeBinding in
 * slot order. There are no variables or observed fields, so each binding pass only resets the
 * dirty flag. The public constructor fills the slot array through mapBindings, the private one
 * casts slots 1 to 5 and records the binding on the root, and invalidateAll then schedules the
 * first pass.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Binds layout/item_ranking_type: its views by id, no variables.
 */
public class ItemRankingTypeBindingImpl extends ItemRankingTypeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for mapBindings. The root takes 0 and these five views take 1 to 5, so the
        // array needs 6 entries.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.secondTextView, 5);
    }

    /**
     * Every bit is set at construction, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemRankingTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The size is 6: five views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRankingTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view, where DataBindingUtil.getBinding looks for it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, since there is nothing else to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock that invalidateAll and executeBindings take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is defined for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, because the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; clearing the flag finishes the pending pass.
            mDirtyFlags = 0;
        }
    }
}
