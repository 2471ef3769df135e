/*
 * Binds a layout that has no variables or expressions: the public constructor has mapBindings
 * collect the views, the private one passes them to the parent and marks the binding dirty, and
 * executeBindings then only clears that mark.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

public class ActivityPermissionGuideBindingImpl extends ActivityPermissionGuideBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each id to a slot in the array mapBindings returns; slot 0 is the root, jk takes slot 1
     * and xg slot 2, hence the length of 3 below.
     */
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    private final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.jk, 1);
        sparseIntArray.put(R.id.xg, 2);
    }

    public ActivityPermissionGuideBindingImpl(DataBindingComponent dataBindingComponent, View view) {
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
        return true;
    }

    private ActivityPermissionGuideBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 (xg) becomes secondTextView and slot 1 (jk) firstTextView.
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        // Clearing the root's tag and then calling setRootTag attaches this binding to the root
        // view.
        frameLayout.setTag(null);
        setRootTag(view);
        // Replaces the -1 with 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings resets the flag.
        invalidateAll();
    }
}
