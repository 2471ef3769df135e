/*
 * Binds a layout with no variables or expressions, built the same way as
 * ActivityPermissionGuideBindingImpl: mapBindings fills the view slots, the private constructor
 * hands them up and marks the binding dirty, and executeBindings just clears the mark.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

public class ActivityPermissionGuideNewBindingImpl extends ActivityPermissionGuideNewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    private final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Uses the same ids as ActivityPermissionGuideBindingImpl: the root in slot 0, jk in slot
        // 1 and xg in slot 2, so the array length passed below is 3.
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.jk, 1);
        sparseIntArray.put(R.id.xg, 2);
    }

    public ActivityPermissionGuideNewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Returns true for any id while storing nothing, since there is no variable to set.
        return true;
    }

    private ActivityPermissionGuideNewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 (xg) fills descriptionText and slot 1 (jk) fills titleText.
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        // Replaces the all-bits -1 with 1 and requests a rebind; hasPendingBindings reports true
        // until executeBindings zeroes the flag.
        invalidateAll();
    }
}
