/*
 * Concrete binding for dialog_reject_permission_tips. The static table gives five view ids slots 1
 * to 5, and mapBindings collects them plus the root at slot 0 into a six-slot array. The private
 * constructor passes them to the base class as a container ShapeLinearLayout, agree and reject
 * ShapeTextViews, a message TextView and a title AppCompatTextView. The layout has no variables,
 * so mDirtyFlags alone tracks whether a rebind is pending.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;

/**
 * Binds layout/dialog_reject_permission_tips: its views by id, no variables.
 */
public class DialogRejectPermissionTipsBindingImpl extends DialogRejectPermissionTipsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the bindings array; the private constructor reads the same
        // indices in the same order.
        sViewsWithIds.put(R.id.dialog_container, 1);
        sViewsWithIds.put(R.id.agree_button, 2);
        sViewsWithIds.put(R.id.reject_button, 3);
        sViewsWithIds.put(R.id.message_text, 4);
        sViewsWithIds.put(R.id.title_text, 5);
    }

    private long mDirtyFlags = -1L;

    public DialogRejectPermissionTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogRejectPermissionTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slots 1 to 5; a view whose type does not match its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (ShapeLinearLayout) bindings[1]
            , (ShapeTextView) bindings[2]
            , (ShapeTextView) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the base fields are set, leaving the binding dirty with a rebind requested.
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
