/*
 * Builds the tools screen's binding from one pass of mapBindings over the view tree, casting six
 * mapped slots into the parent's fields. Afterwards it tracks one dirty bit under its own lock.
 * invalidateAll and the constructor set the bit and schedule a rebind, and executeBindings clears
 * it with nothing else to update.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_tab_tools: its views by id, no variables.
 */
public class FragmentTabToolsBindingImpl extends FragmentTabToolsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run in this order, from first_tool_layout at 1 through tools_title at 6. The
        // constructor casts them in the same order: slots 1 to 5 as FrameLayout and slot 6 as
        // TextView.
        sViewsWithIds.put(R.id.first_tool_layout, 1);
        sViewsWithIds.put(R.id.fl_ad_a, 2);
        sViewsWithIds.put(R.id.fourth_tool_layout, 3);
        sViewsWithIds.put(R.id.second_tool_layout, 4);
        sViewsWithIds.put(R.id.third_tool_layout, 5);
        sViewsWithIds.put(R.id.tools_title, 6);
    }

    private long mDirtyFlags = -1L;

    public FragmentTabToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 7 is root slot 0 plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentTabToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
        // Every id is refused because the layout declares none.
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
