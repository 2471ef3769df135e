/*
 * Fills the fourteen views of fragment_free_ringtones_rank from a fifteen-slot array that
 * mapBindings builds from the static id table, then attaches itself to the root view and queues a
 * first rebind. The layout declares no variables, so setVariable rejects every id and
 * executeBindings only clears the dirty flag. mDirtyFlags is read and written only under the
 * instance lock, which invalidateAll, hasPendingBindings and executeBindings all share.
 */
package com.obsadex.ringelves.databinding;

import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_free_ringtones_rank: its views by id, no variables.
 */
public class FragmentFreeRingtonesRankBindingImpl extends FragmentFreeRingtonesRankBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 14 in the order the parent's constructor takes its views; for
        // example tv3 sits in slot 11 and is cast to TextView there.
        sViewsWithIds.put(R.id.fl_ad, 1);
        sViewsWithIds.put(R.id.ll1, 2);
        sViewsWithIds.put(R.id.ll2, 3);
        sViewsWithIds.put(R.id.ll3, 4);
        sViewsWithIds.put(R.id.ll4, 5);
        sViewsWithIds.put(R.id.ll5, 6);
        sViewsWithIds.put(R.id.ll6, 7);
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(R.id.tv3, 11);
        sViewsWithIds.put(R.id.tv4, 12);
        sViewsWithIds.put(R.id.tv5, 13);
        sViewsWithIds.put(R.id.tv6, 14);
    }

    private long mDirtyFlags = -1L;

    public FragmentFreeRingtonesRankBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 15 must equal the root plus the ids in sViewsWithIds: 1 + 14 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentFreeRingtonesRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding in the parent's bind
        // returns it instead of creating a second one.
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
        // No variables exist, so every id is reported as not handled.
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
