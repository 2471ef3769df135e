/*
 * Builds the contact-us binding from a three-slot array that mapBindings fills by walking the view
 * tree. Slot 0 is the root and slots 1 and 2 are btn_save and iv_back. The private constructor
 * casts the slots, registers the binding on the root and marks it dirty. The one later binding
 * pass does nothing except clear the flag, because the layout has no variables.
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
 * Binds layout/fragment_contact_us: its views by id, no variables.
 */
public class FragmentContactUsBindingImpl extends FragmentContactUsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btn_save goes to slot 1 and iv_back to slot 2, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.btn_save, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 1 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three slots are the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allen.library.shape.ShapeTextView) bindings[1]
            , (ImageView) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag has just been cleared; storing the binding on the root now lets a
        // later bind on this view find this instance instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that later runs executeBindings, which only resets mDirtyFlags to 0.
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
