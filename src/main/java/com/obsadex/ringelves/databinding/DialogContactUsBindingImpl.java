/*
 * Binds dialog_contact_us by mapping its tree into a three-slot array: the root, the save button
 * and the close icon. It passes slots 1 and 2 to the parent constructor as tvSave and ivClose.
 * Like the other dialog bindings it has no observed fields, and its dirty flag only tracks whether
 * a binding pass is still due after construction or invalidateAll.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.allen.library.shape.ShapeTextView;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obsadex.ringelves.R;

public class DialogContactUsBindingImpl extends DialogContactUsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers fix array positions: dialog_contact_us_save lands in bindings[1] and
        // dialog_contact_us_close in bindings[2], while slot 0 is always the root. That is why
        // mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.dialog_contact_us_save, 1);
        sViewsWithIds.put(R.id.dialog_contact_us_close, 2);
    }

    /**
     * Starts with all bits set. invalidateAll narrows it to 0x1 and executeBindings clears it to
     * 0.
     */
    private long dirtyFlags = -1L;

    public DialogContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeTextView) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Attaching this binding to the root lets DataBindingUtil.getBinding find it later from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once after the last
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
