/*
 * Binds layout fragment_bottom_diff_bar by having mapBindings fill a seven-slot array, with the
 * root at slot 0 and the six id-mapped views in slots 1 to 6, and casting those slots into the
 * base constructor. It then clears the root LinearLayout's tag and stores the binding on the root
 * for bind to reuse. Last, invalidateAll sets the dirty flag and requests a rebind; with no
 * variables, executeBindings only resets that flag.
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
 * Binds layout/fragment_bottom_diff_bar: its views by id, no variables.
 */
public class FragmentBottomDiffBarBindingImpl extends FragmentBottomDiffBarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the array from mapBindings. Slot 0 is the
        // root, so the first child starts at 1. The private constructor reads these slots by
        // number: for example, slot 5 holds the view with id iv_play_pause and becomes
        // ivPlayPause. Renumbering only one side would assign the wrong view or fail the cast.
        sViewsWithIds.put(R.id.btDownload, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.ivDownloadAd, 3);
        sViewsWithIds.put(R.id.ivNext, 4);
        sViewsWithIds.put(R.id.iv_play_pause, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
    }

    private long mDirtyFlags = -1L;

    public FragmentBottomDiffBarBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBottomDiffBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]);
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
