/*
 * Looks up the item_music_template views by id once, at construction, and passes them to
 * ItemMusicTemplateBinding in slot order. There are no variables or observed fields, so each
 * binding pass only clears the dirty flag. The public constructor calls mapBindings, the private
 * one casts slots 1 to 8 and records the binding on the root, and invalidateAll then schedules the
 * first pass.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;

/**
 * Binds layout/item_music_template: its views by id, no variables.
 */
public class ItemMusicTemplateBindingImpl extends ItemMusicTemplateBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot in the array that mapBindings fills. The root takes slot 0, so these
        // eight ids make the array 9 long.
        sViewsWithIds.put(R.id.fl_ad, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.ivMore, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.tv_duration, 5);
        sViewsWithIds.put(R.id.tv_play_count, 6);
        sViewsWithIds.put(R.id.tvSinger, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
    }

    /**
     * Starts with every bit set, so the binding is pending from construction until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ItemMusicTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The size is 9: eight views with ids, plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemMusicTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, so that DataBindingUtil.getBinding finds it on later
        // bind calls.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, since nothing else needs tracking.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values need to reach the views. Clearing the flag ends the pending state until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
