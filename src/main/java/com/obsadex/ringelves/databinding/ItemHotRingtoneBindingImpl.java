/*
 * Constructs the item_hot_ringtone binding. mapBindings collects the root and the three views with
 * ids into a four-slot array, and the private constructor casts slots 1 to 3 into the parent's
 * fields. It then clears the root tag, registers itself on the root and invalidates, after which
 * executeBindings only resets the dirty flags.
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
 * Binds layout/item_hot_ringtone: its views by id, no variables.
 */
public class ItemHotRingtoneBindingImpl extends ItemHotRingtoneBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cover_image goes to slot 1, label_text to 2 and name_text to 3, matching the casts
        // below; slot 1 must hold an ImageFilterView.
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.label_text, 2);
        sViewsWithIds.put(R.id.name_text, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemHotRingtoneBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHotRingtoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]);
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
        // No variables are declared, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No tracked fields, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
