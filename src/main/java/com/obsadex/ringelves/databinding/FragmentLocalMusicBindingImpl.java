/*
 * Builds the local-music binding. sViewsWithIds maps nine view ids to slots 1 to 9, mapBindings
 * walks the view tree and fills a ten-slot array, and the private constructor casts each slot to
 * its view type for the parent's fields. The root in slot 0 must be a LinearLayout or the cast
 * throws ClassCastException. With no variables, the rest only tracks a dirty flag: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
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
 * Binds layout/fragment_local_music: its views by id, no variables.
 */
public class FragmentLocalMusicBindingImpl extends FragmentLocalMusicBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.android, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.fl_ad, 3);
        sViewsWithIds.put(R.id.iv_scanning, 4);
        sViewsWithIds.put(R.id.ll_music_list, 5);
        sViewsWithIds.put(R.id.ll_no_per, 6);
        sViewsWithIds.put(R.id.ll_start_scanning, 7);
        sViewsWithIds.put(R.id.music_list, 8);
        sViewsWithIds.put(R.id.tv_play_home, 9);
    }

    private long mDirtyFlags = -1L;

    public FragmentLocalMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 10 is one root slot plus nine ids; for example, tv_play_home maps to 9, the last index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentLocalMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[9]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The flag is already nonzero at -1, but invalidateAll also calls requestRebind, which
        // schedules the first executeBindings.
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
