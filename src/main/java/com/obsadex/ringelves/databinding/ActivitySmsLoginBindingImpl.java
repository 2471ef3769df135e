/*
 * Connects the SMS login layout to its binding. The constructor has mapBindings walk the root view
 * once and fill a seven-slot array: slot 0 is the root, slot 1 the included title bar binding, and
 * slots 2 to 6 the phone field, code field, send-code text, login button and agreement text. It
 * then passes those slots to the parent constructor. invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under the instance lock. Because the layout has no variables, a
 * rebind only runs the title bar's own pending bindings.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.LinearLayout;
import com.allen.library.shape.ShapeTextView;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obsadex.ringelves.R;

public class ActivitySmsLoginBindingImpl extends ActivitySmsLoginBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The seven slots match the count passed to mapBindings. The include sits under the view
        // in slot 0, and its binding fills slot 1.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.tv_send_sms, 4);
        sViewsWithIds.put(R.id.login_button, 5);
        sViewsWithIds.put(R.id.tv_agreement, 6);
    }

    /**
     * Starts with every bit set, so the binding reads as pending from the moment it exists.
     */
    private long dirtyFlags = -1L;

    public ActivitySmsLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySmsLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index here must agree with sViewsWithIds, because a view of another type in a
        // slot throws ClassCastException at the cast.
        super(bindingComponent, root, 1, (IncludeTitleBarBinding) bindings[1], (AppCompatEditText) bindings[2], (AppCompatEditText) bindings[3], (AppCompatTextView) bindings[4], (ShapeTextView) bindings[5], (AppCompatTextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        // Sets the flag and schedules the first rebind, which is what first runs the title bar's
        // bindings.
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included title bar, so its lifecycle-aware bindings follow
        // this screen's lifecycle.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work runs. An invalidateAll that
            // arrives during the rebind therefore sets them again and schedules another pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
}
