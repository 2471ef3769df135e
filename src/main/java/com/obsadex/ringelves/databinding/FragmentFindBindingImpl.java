/*
 * Locates the twelve id'd views of layout/fragment_find in one mapBindings walk and passes them up
 * to FragmentFindBinding. The public constructor sizes the array at 13. The private one casts
 * slots 1 to 12 in field order, clears the root's tag and stores the binding on the root, then
 * calls invalidateAll. There are no variables or observed fields, so the binding pass does nothing
 * beyond resetting mDirtyFlags under a lock on this.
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
 * Binds layout/fragment_find: its views by id, no variables.
 */
public class FragmentFindBindingImpl extends FragmentFindBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the put order: divider_view goes to bindings[1], fl_ad to
        // bindings[4] and third_recycler_view to bindings[12]. Slot 0 is the root.
        sViewsWithIds.put(R.id.divider_view, 1);
        sViewsWithIds.put(R.id.first_linear_layout, 2);
        sViewsWithIds.put(R.id.first_recycler_view, 3);
        sViewsWithIds.put(R.id.fl_ad, 4);
        sViewsWithIds.put(R.id.fl_ad_top, 5);
        sViewsWithIds.put(R.id.footer_text_view, 6);
        sViewsWithIds.put(R.id.fourth_recycler_view, 7);
        sViewsWithIds.put(R.id.second_linear_layout, 8);
        sViewsWithIds.put(R.id.second_recycler_view, 9);
        sViewsWithIds.put(R.id.shape_linear_layout, 10);
        sViewsWithIds.put(R.id.subtitle_text_view, 11);
        sViewsWithIds.put(R.id.third_recycler_view, 12);
    }

    private long mDirtyFlags = -1L;

    public FragmentFindBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 13 covers the twelve view slots plus the root at index 0. A view slot that mapBindings
        // never fills keeps Java's default null, so the matching field is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentFindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (View) bindings[6]
            , (RecyclerView) bindings[7]
            , (FrameLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (FrameLayout) bindings[10]
            , (View) bindings[11]
            , (RecyclerView) bindings[12]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registering the binding on the root is what makes FragmentFindBinding.bind hand back
        // this instance for the same view.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
