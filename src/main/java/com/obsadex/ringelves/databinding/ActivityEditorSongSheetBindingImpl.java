/*
 * Connects the song-sheet editor layout to twelve typed fields and drives an included title-bar
 * binding. mapBindings fills thirteen slots: the root RelativeLayout at 0, the title bar at 1, and
 * eleven id-looked-up views at 2 to 12. The constructor passes the views to the parent, registers
 * the title bar as a child, tags the root and invalidates. The shared dirty-flag long then moves
 * through the usual cycle: invalidateAll sets 0x2, a title-bar change ORs in 0x1, and
 * executeBindings zeroes the flags and runs only the title bar's bindings.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityEditorSongSheetBindingImpl extends ActivityEditorSongSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 is the included title bar, and 2 to 12 are the views
        // listed in sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.obsadex.ringelves.R.layout.E3});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a resource id with its slot; the slot numbers must be distinct and stay
        // below the 13 given to IncludedLayouts and mapBindings.
        sViewsWithIds.put(com.obsadex.ringelves.R.id.W6, 2);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.Kc, 3);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.r4, 4);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.P4, 5);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.Tc, 6);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.s4, 7);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.Ei, 8);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.Mc, 9);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.t4, 10);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.Sg, 11);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.Og, 12);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEditorSongSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEditorSongSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's parameters, not the slot order. For example, the
        // first ImageView comes from slot 4 and the fifth from slot 2. A wrong index puts a view
        // into the wrong field, or throws ClassCastException when the types differ.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.obsadex.ringelves.databinding.IncludeTitleBarBinding) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag now that mapBindings has located it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Called last so that the first pass sees a registered child and every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks a full refresh requested here; a title-bar change uses flag 0
                // instead.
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
        // Pending bindings in the child count as pending here as well.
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
        super.setLifecycleOwner(lifecycleOwner);
        // Without this call the included title bar would not get the owner passed in here.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title bar, is observed; any other id falls through to
                // false.
                return onChangeTitleBar((com.obsadex.ringelves.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.obsadex.ringelves.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs rather than assigns, so a pending full-refresh bit is kept.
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
        // The title bar is flushed after the flags are reset.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
