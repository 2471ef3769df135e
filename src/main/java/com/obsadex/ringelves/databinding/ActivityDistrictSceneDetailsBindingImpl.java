/*
 * Wires the district-scene details layout into typed fields and keeps its embedded white title-bar
 * binding in step with it. The public constructor lets mapBindings fill a six-slot array, then
 * passes the slots to the parent constructor. It registers the title bar as a child and
 * invalidates everything so a first pass is scheduled. One long of dirty flags, guarded by
 * synchronizing on the instance, records a full refresh request (0x2) or a change reported by the
 * title bar (0x1). executeBindings clears those flags and forwards the pass to the title bar,
 * because this binding evaluates no expressions of its own.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDistrictSceneDetailsBindingImpl extends ActivityDistrictSceneDetailsBinding {

    /**
     * The include sits inside the view at slot 1 (the LinearLayout), and the binding for
     * "include_title_bar_white" is stored in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives three id-looked-up views slots 3, 4 and 5. Slots 0 to 2 hold the root, the
     * LinearLayout and the include, so the array needs exactly the six entries passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar_white"},
            new int[] {2},
            new int[] {com.obsadex.ringelves.R.layout.F3});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obsadex.ringelves.R.id.P4, 3);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.Wd, 4);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.fc, 5);
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public ActivityDistrictSceneDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDistrictSceneDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Local field 0 is the title-bar binding,
        // which is why onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.titleBarWhite);
        setRootTag(root);
        // Runs after all fields and the child binding are in place, so the first rebind never sees
        // an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with flag 1 alone; the next line invalidates
                // the child separately, so both layers rebind.
                mDirtyFlags = 0x2L;
        }
        titleBarWhite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to return true, even when this binding's own
        // flags are clear.
        if (titleBarWhite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarWhite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarWhite((com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarWhite(com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBinding TitleBarWhite, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in flag 0 and returns true, so the library schedules a rebind of this
                    // parent.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flushing the child is the only work left once the flags are cleared.
        executeBindingsOn(titleBarWhite);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarWhite
        flag 1 (0x2L): null
    flag mapping end*/
}
