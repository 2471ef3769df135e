/*
 * Binds the fragment_free_ringtones_mine layout by gathering its root and six id-tagged views into
 * a seven-slot array and handing them to the parent's fields. The public constructor runs
 * mapBindings over the static id table. The private constructor casts the slots, tags the root
 * with this binding and marks it dirty. With no variables, a rebind only clears mDirtyFlags.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_free_ringtones_mine: its views by id, no variables.
 */
public class FragmentFreeRingtonesMineBindingImpl extends FragmentFreeRingtonesMineBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so ids start at 1, and each number must match the index
        // cast in the private constructor.
        sViewsWithIds.put(R.id.bell_recycler, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.favorite_recycler, 3);
        sViewsWithIds.put(R.id.fl_ad, 4);
        sViewsWithIds.put(R.id.play_all, 5);
        sViewsWithIds.put(R.id.status_bar, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is already true before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentFreeRingtonesMineBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentFreeRingtonesMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (FrameLayout) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and queues the first rebind.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
