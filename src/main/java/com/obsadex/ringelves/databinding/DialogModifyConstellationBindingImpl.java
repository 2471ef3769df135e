/*
 * Concrete binding for dialog_modify_constellation. The static table assigns tvCancel, tv_confirm
 * and wheel_layout to slots 1 to 3, and mapBindings fills a four-slot array with the root at slot
 * 0. The private constructor casts those slots to two TextViews and an OptionWheelLayout for the
 * base fields. mDirtyFlags is the only state: invalidateAll sets bit 0 and schedules a rebind, and
 * executeBindings resets it to 0.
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
 * Binds layout/dialog_modify_constellation: its views by id, no variables.
 */
public class DialogModifyConstellationBindingImpl extends DialogModifyConstellationBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here must match the argument order in the private constructor, or the casts
        // there fail.
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.wheel_layout, 3);
    }

    private long mDirtyFlags = -1L;

    public DialogModifyConstellationBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Array length 4 holds the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogModifyConstellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout) bindings[3]);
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
            // Any non-zero flag value means a rebind is still due.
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
