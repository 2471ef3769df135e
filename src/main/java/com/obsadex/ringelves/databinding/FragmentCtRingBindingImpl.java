/*
 * Builds the CT ring binding from a ten-slot array that mapBindings fills in one walk of the view
 * tree. Slot 0 is the root, and slots 1 to 9 hold the ids listed in sViewsWithIds. The private
 * constructor casts each slot in the same order as the parent constructor's parameters, so slot
 * order and parameter order must stay aligned. A single dirty bit, guarded by the instance lock,
 * records whether the empty binding pass is still owed.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_ct_ring: its views by id, no variables.
 */
public class FragmentCtRingBindingImpl extends FragmentCtRingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the parent's parameter order; af_view is first, so it becomes afView,
        // and title_bar is ninth, so it becomes titleBar.
        sViewsWithIds.put(R.id.af_view, 1);
        sViewsWithIds.put(R.id.iv_cyl, 2);
        sViewsWithIds.put(R.id.iv_dy, 3);
        sViewsWithIds.put(R.id.iv_gf, 4);
        sViewsWithIds.put(R.id.iv_gx, 5);
        sViewsWithIds.put(R.id.iv_hjlg, 6);
        sViewsWithIds.put(R.id.iv_wllx, 7);
        sViewsWithIds.put(R.id.ll_search, 8);
        sViewsWithIds.put(R.id.title_bar, 9);
    }

    private long mDirtyFlags = -1L;

    public FragmentCtRingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Ten slots are the root plus nine mapped ids; index 9, the highest read below, must fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentCtRingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six ImageView casts take slots 2 to 7 in the order cyl, dy, gf, gx, hjlg, wllx;
        // swapping two ids in the table would swap those fields without any error.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (View) bindings[9]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with hasPendingBindings or
            // executeBindings on another thread.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the scheduled pass runs.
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
        // Clearing the flag is the whole pass, because there are no variables to apply.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
