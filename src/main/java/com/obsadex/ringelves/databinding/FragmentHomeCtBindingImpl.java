/*
 * Wires the sixteen views with ids in fragment_home_ct. mapBindings walks the root into a 17-slot
 * array. The private constructor casts slots 1 to 16 into the parent's fields, clears the root
 * LinearLayout's tag, tags the root with this binding and marks it dirty. There are no variables,
 * so the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears under the
 * object's lock.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_home_ct: its views by id, no variables.
 */
public class FragmentHomeCtBindingImpl extends FragmentHomeCtBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so
        // slots 1 through 16 line up with the casts below; for example, iv_soaring_list at slot 6
        // is cast to RecyclerView.
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.iv_alarm_clock, 2);
        sViewsWithIds.put(R.id.iv_hot_song, 3);
        sViewsWithIds.put(R.id.iv_incoming_call, 4);
        sViewsWithIds.put(R.id.iv_new_song, 5);
        sViewsWithIds.put(R.id.iv_soaring_list, 6);
        sViewsWithIds.put(R.id.iv_text_message, 7);
        sViewsWithIds.put(R.id.ll_favorite, 8);
        sViewsWithIds.put(R.id.ll_local_ring, 9);
        sViewsWithIds.put(R.id.ll_recent, 10);
        sViewsWithIds.put(R.id.rv_ring_bill, 11);
        sViewsWithIds.put(R.id.sl_add, 12);
        sViewsWithIds.put(R.id.tv_favorite_count, 13);
        sViewsWithIds.put(R.id.tv_ring_count, 14);
        sViewsWithIds.put(R.id.tv_video_count, 15);
        sViewsWithIds.put(R.id.v_status_bar, 16);
    }

    /**
     * -1L marks everything dirty from the start; the constructor's invalidateAll then sets it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeCtBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 17 is the 16 registered ids plus one slot for the root. Adding an id means raising this
        // count and updating the casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentHomeCtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order. A view whose class differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[16]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a bind is pending. After executeBindings this reads 0 until
            // the next invalidateAll.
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
        // Only clears the flag; with no variables, there is nothing to write to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
