/*
 * Concrete binding for include_title_bar_white. Its id table sends five views to slots 1 to 5, and
 * mapBindings fills a six-slot array with the root in slot 0. The constructor casts each slot to
 * its parent field before registering on the root. The dirty flag is the only mutable state; no
 * variables or observed fields exist, so binding passes leave the views untouched.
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
 * Binds layout/include_title_bar_white: its views by id, no variables.
 */
public class IncludeTitleBarWhiteBindingImpl extends IncludeTitleBarWhiteBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.back_image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.v_status_bar, 5);
    }

    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public IncludeTitleBarWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids; an id absent from the inflated layout leaves its
        // slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeTitleBarWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Puts this binding in the root's tag, which is what DataBindingUtil.getBinding reads in
        // bind.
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
