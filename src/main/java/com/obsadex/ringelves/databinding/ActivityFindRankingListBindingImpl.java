/*
 * Binds the find-ranking-list layout. Seven slots hold the root FrameLayout (0), a LinearLayout
 * (1) containing the white title bar include (2), and four views found by id (3 to 6), one of them
 * the plain placeholder View. The constructor fills the parent's fields, clears the tags of the
 * two bound containers, registers the title bar as a child and invalidates. Flags 0x2 (full
 * refresh) and 0x1 (title-bar change) are set under the instance lock, and executeBindings clears
 * them and forwards the pass to the title bar.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityFindRankingListBindingImpl extends ActivityFindRankingListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the include's parent is the view at index 1, not the root, so the title bar
        // sits inside the LinearLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar_white"},
            new int[] {2},
            new int[] {com.obsadex.ringelves.R.layout.F3});
        // Four id mappings, 3 to 6; with the root, the LinearLayout and the include, that gives 0
        // to 6, matching the seven slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obsadex.ringelves.R.id.P4, 3);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.pl, 4);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.Wd, 5);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.fc, 6);
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public ActivityFindRankingListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFindRankingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, mapped to R.id.pl, becomes placeholderView; slots 5 and 6 become refreshLayout
        // and recyclerView, in the reverse of their slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBinding) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both untagged containers had their tags cleared so that only views found by id keep
        // theirs.
        this.mboundView1.setTag(null);
        setContainedBinding(this.titleBarWhite);
        setRootTag(root);
        // Runs last, once the child is registered, so the child's invalidation below reaches a
        // set-up binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the refresh bit; flag 0 is reserved for title-bar changes.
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
        // A pending pass in the child alone makes this return true.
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
        // Forwarded so the included title bar follows the same owner.
        titleBarWhite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar registered by setContainedBinding; no other id is
                // handled.
                return onChangeTitleBarWhite((com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarWhite(com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBinding TitleBarWhite, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true below tells the library that a rebind is needed.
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
        // Flushes the title bar after the flags are reset; nothing else is bound here.
        executeBindingsOn(titleBarWhite);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarWhite
        flag 1 (0x2L): null
    flag mapping end*/
}
