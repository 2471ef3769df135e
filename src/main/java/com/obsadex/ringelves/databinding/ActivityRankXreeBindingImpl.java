/*
 * Maps an activity_rank_xree tree into fourteen fields through a fifteen-slot array and keeps the
 * included title bar in step. The public constructor has mapBindings place the root at 0, the id'd
 * views at 1 to 7 and 9 to 14, and the include_title_bar binding at 8; the private constructor
 * then casts each slot in the parent's order. invalidateAll, hasPendingBindings and
 * executeBindings each forward to the title bar after handling the local flag.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Binds layout/activity_rank_xree: its views by id, no variables.
 */
public class ActivityRankXreeBindingImpl extends ActivityRankXreeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(15);
        // Slot 8 is taken by the include, which is why the id table below skips from 7 to 9;
        // moving either number means moving the matching cast in the constructor too.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {8}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl2, 1);
        sViewsWithIds.put(R.id.cl3, 2);
        sViewsWithIds.put(R.id.cl4, 3);
        sViewsWithIds.put(R.id.cl6, 4);
        sViewsWithIds.put(R.id.cl7, 5);
        sViewsWithIds.put(R.id.cl8, 6);
        sViewsWithIds.put(R.id.fl_ad, 7);
        sViewsWithIds.put(R.id.iv_cover2, 9);
        sViewsWithIds.put(R.id.iv_cover3, 10);
        sViewsWithIds.put(R.id.iv_cover4, 11);
        sViewsWithIds.put(R.id.iv_cover6, 12);
        sViewsWithIds.put(R.id.iv_cover7, 13);
        sViewsWithIds.put(R.id.iv_cover8, 14);
    }

    private long mDirtyFlags = -1L;

    public ActivityRankXreeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root, thirteen ids and one include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityRankXreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (FrameLayout) bindings[7]
            , (IncludeTitleBarBinding) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Links the title bar binding as contained in this one, so it is rebound with it.
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marking the title bar too means one scheduled pass refreshes both.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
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
        // Runs the title bar's pending bindings, so a rebind here always reaches the include.
        executeBindingsOn(includeTitleBar);
    }
}
