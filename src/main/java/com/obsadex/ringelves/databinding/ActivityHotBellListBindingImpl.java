/*
 * Locates the views of activity_hot_bell_list once, through mapBindings over a six-slot table, and
 * passes them to the base class. The layout declares no variables, so binding work amounts to
 * keeping the included title bar in step. The constructor registers that include as a child, tags
 * the root with this binding and marks everything dirty. After that, invalidateAll,
 * hasPendingBindings and executeBindings each forward to the child.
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
 * Binds layout/activity_hot_bell_list: its views by id, no variables.
 */
public class ActivityHotBellListBindingImpl extends ActivityHotBellListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        // Here the include takes slot 1, directly under the root in slot 0, so the title bar
        // binding is the first constructor argument.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tv_play_all, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    /**
     * Begins at -1 so hasPendingBindings is true before the constructor's invalidateAll sets it to
     * 0x1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityHotBellListBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityHotBellListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IncludeTitleBarBinding) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // A clear flag on this binding is not enough: a change queued on the title bar alone still
        // counts as pending.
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
        executeBindingsOn(includeTitleBar);
    }
}
