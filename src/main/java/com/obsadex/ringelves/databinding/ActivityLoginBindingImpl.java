/*
 * Binds the login layout in one pass of mapBindings over five slots: the root at 0, the included
 * title bar binding at 1, and three id-mapped TextViews at 2 to 4. Those slots become the parent's
 * fields. The title bar is adopted as a contained binding, follows the same lifecycle owner, and
 * is executed after this binding clears its flag.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obsadex.ringelves.R;

/**
 * invalidateAll and hasPendingBindings here look only at this binding's own flag; the title bar is
 * reached through executeBindingsOn and setLifecycleOwner.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(5);
        // The include lives under the root and fills slot 1; slots 2 to 4 come from the ids below
        // and must match the casts in the private constructor.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_wx_login, 2);
        sViewsWithIds.put(R.id.bt_sms_login, 3);
        sViewsWithIds.put(R.id.tv_agreement, 4);
    }

    private long dirtyFlags = -1L;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (IncludeTitleBarBinding) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Makes the title bar send its rebind requests through this binding.
        setContainedBinding(this.titleBar);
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
        // Forwards the owner so the included binding schedules its rebinds on the same lifecycle
        // as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs any pending bindings of the title bar once this binding's flag has been cleared.
        executeBindingsOn(titleBar);
    }
}
