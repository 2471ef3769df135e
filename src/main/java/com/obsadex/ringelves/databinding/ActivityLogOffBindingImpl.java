/*
 * Binds activity_log_off: one tree walk by mapBindings fills three slots, with the root at 0,
 * logOffTv at 1 via sViewsWithIds, and the included title bar binding at 2 via sIncludes. The
 * constructor casts those slots into the parent's fields and adopts the title bar as a contained
 * binding. Invalidation, pending checks and execution forward to titleBar, so the two always
 * rebind together.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Binds layout/activity_log_off: its views by id, no variables.
 */
public class ActivityLogOffBindingImpl extends ActivityLogOffBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in total: root, logOffTv and the included binding.
        sIncludes = new IncludedLayouts(3);
        // The include sits under the root (slot 0) and its binding goes to slot 2, after the
        // id-mapped view in slot 1.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {2}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must stay in step with the ShapeTextView cast in the private constructor.
        sViewsWithIds.put(R.id.log_off_tv, 1);
    }

    private long mDirtyFlags = -1L;

    public ActivityLogOffBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityLogOffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allen.library.shape.ShapeTextView) bindings[1]
            , (IncludeTitleBarBinding) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Routes titleBar's rebind requests through this binding so both execute in one pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the child dirty as well, so a full invalidation also rebinds the title bar.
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
        // Reports pending work if the title bar has some, even when this binding's own flag is
        // clear.
        if (titleBar.hasPendingBindings()) {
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
        executeBindingsOn(titleBar);
    }
}
