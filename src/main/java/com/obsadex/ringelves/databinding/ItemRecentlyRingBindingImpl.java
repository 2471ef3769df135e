/*
 * Maps the item_recently_ring view tree into an array once, hands the typed views to the parent
 * constructor and tracks whether a rebind is pending. sViewsWithIds pairs each view id with its
 * slot in that array, and slot 0 is the root. The constructor then stores itself on the root,
 * marks itself dirty and requests a rebind. The layout has no variables or observed fields, so
 * executeBindings only clears the dirty flag.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;

/**
 * Binds layout/item_recently_ring: its views by id, no variables.
 */
public class ItemRecentlyRingBindingImpl extends ItemRecentlyRingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 must match the casts in the private constructor. A new id needs both a new
        // slot here and a larger count in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_artist, 12);
        sViewsWithIds.put(R.id.tv_number, 11);
        sViewsWithIds.put(R.id.tv_more, 10);
        sViewsWithIds.put(R.id.tv_author, 9);
        sViewsWithIds.put(R.id.tv_sub_title, 8);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.ivMore, 1);
        sViewsWithIds.put(R.id.tv_duration, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tv_play_count, 4);
        sViewsWithIds.put(R.id.tv_position, 5);
        sViewsWithIds.put(R.id.tvSinger, 6);
    }

    /**
     * Starts at -1 (all bits set) so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemRecentlyRingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 13 is the array size: twelve id slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemRecentlyRingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, which is what lets bind find it again through
        // DataBindingUtil.getBinding. Just before this the root's layout tag is cleared, and the
        // root must be a LinearLayout or that cast throws.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. requestRebind later leads to executeBindings, which resets
            // it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that no variable id is known to this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding step, as the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
}
