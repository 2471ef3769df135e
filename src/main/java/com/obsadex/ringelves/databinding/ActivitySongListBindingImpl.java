/*
 * Binds the song list layout in one mapBindings pass over six slots: 0 is the root LinearLayout, 1
 * to 4 are the views found by id, and 5 is the include_title_bar binding. The constructor then
 * registers that child, tags the root and calls invalidateAll. mDirtyFlags, guarded by the
 * instance lock, is the only state of its own. invalidateAll and hasPendingBindings also reach
 * into titleBar, so this binding counts as pending while either it or the child is dirty.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Binds layout/activity_song_list: its views by id, no variables.
 */
public class ActivitySongListBindingImpl extends ActivitySongListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        // The include lies under the root in slot 0 and fills slot 5, the last of six, which is
        // why the id slots stop at 4.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {5}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_view, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.songs_recycler, 3);
        sViewsWithIds.put(R.id.textTop, 4);
    }

    private long mDirtyFlags = -1L;

    public ActivitySongListBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySongListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (IncludeTitleBarBinding) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers the title bar as a child so that this binding drives the child's rebinds.
        setContainedBinding(this.titleBar);
        // Stores this binding on the root, which is what bind later finds through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well makes a full refresh reach the title bar's views, not
        // just this binding.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports work when the title bar has some of its own, for example
        // after titleBar.invalidateAll alone.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable id is handled, since the layout
        // declares none.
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
        // A rebind's only work is flushing the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }
}
