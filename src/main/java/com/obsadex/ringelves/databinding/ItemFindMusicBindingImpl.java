/*
 * Looks up the four id-mapped children of item_find_music in one pass over the view tree and
 * passes them to the parent's fields in slot order. The constructor then clears the root's layout
 * tag, stores this binding on the root and marks it dirty; with no variables or observables,
 * executeBindings just clears the flag.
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
 * Binds layout/item_find_music: its views by id, no variables.
 */
public class ItemFindMusicBindingImpl extends ItemFindMusicBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order must match the constructor's casts: image_filter 1, subtitle_text 2,
        // title_text 3, tv_tips 4.
        sViewsWithIds.put(R.id.image_filter, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
    }

    /**
     * Every bit set initially, so the binding reports pending work from construction on.
     */
    private long mDirtyFlags = -1L;

    public ItemFindMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Array size 5 is the root in slot 0 plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFindMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast requires the view under that id to have the stated type, e.g. slot 4 must be a
        // ShapeTextView, and the root a LinearLayout; otherwise ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (com.allen.library.shape.ShapeTextView) bindings[4]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind so the binding settles to no pending work.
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
            // Any set bit counts as pending; only executeBindings brings the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, every id is rejected by returning false.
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
