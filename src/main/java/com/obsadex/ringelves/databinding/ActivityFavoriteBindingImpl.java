/*
 * Binds the favorites layout: nine slots hold the root RelativeLayout (0), the included title bar
 * (1) and seven id-looked-up views (2 to 8), among them a ViewPager2. The constructor casts the
 * slots into the parent's eight fields, makes the title bar a child binding and invalidates. Dirty
 * flags, read and written under the instance lock, record either a full refresh (0x2) or a
 * title-bar change (0x1). A binding pass clears them and delegates to the title bar, since nothing
 * else is bound.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityFavoriteBindingImpl extends ActivityFavoriteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, with the include of "include_title_bar" directly under the root at index 0
        // and its binding stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.obsadex.ringelves.R.layout.E3});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are assigned slots 2 to 8 in order; the constructor reads them back in the parent's
        // parameter order.
        sViewsWithIds.put(com.obsadex.ringelves.R.id.M9, 2);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.x4, 3);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.uk, 4);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.v6, 5);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.tl, 6);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.tj, 7);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.Hk, 8);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFavoriteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot mapping above: for example, slot 6, the one R.id.tl maps to, is
        // cast to ViewPager2, and slot 2 is cast to LinearLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.obsadex.ringelves.databinding.IncludeTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root needs its tag cleared here; the other views were found by id, not by tag.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Schedules the first pass right after construction, with flags set to 0x2 and the title
        // bar invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever flags were set, including the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: the child keeps its own flags.
        if (titleBar.hasPendingBindings()) {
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
        // Passing the owner on keeps the included title bar on the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches the child registered in the constructor as local field 0.
                return onChangeTitleBar((com.obsadex.ringelves.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.obsadex.ringelves.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // The lock matches the one used in invalidateAll and executeBindings, so flag
                    // updates from different threads are not lost.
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
        // Delegation is the whole pass, because this binding has no expressions.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
