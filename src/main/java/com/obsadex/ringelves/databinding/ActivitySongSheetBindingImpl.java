/*
 * Binds the song sheet screen's view tree to ActivitySongSheetBinding. The static tables tell
 * mapBindings which of 22 slots each tagged or id-bearing view goes into. The private constructor
 * casts those slots into the typed superclass fields, and the only live work is forwarding to the
 * included title bar binding. One long, dirtyFlags, guarded by synchronized(this), records pending
 * work: bit 0x2 marks a full invalidation and bit 0x1 a change reported by the title bar.
 * invalidateAll and onTitleBarChanged set these bits, and executeBindings clears them before
 * running the title bar's own bindings.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;

public class ActivitySongSheetBindingImpl extends ActivitySongSheetBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one included layout tagged include_title_bar, whose binding
        // is placed in slot 1; the 22 here matches the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.E3});
        // Maps each view id to its slot, 2 through 21, so views without binding expressions are
        // still captured into the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.M9, 2);
        sViewsWithIds.put(R.id.ml, 3);
        sViewsWithIds.put(R.id.x4, 4);
        sViewsWithIds.put(R.id.uk, 5);
        sViewsWithIds.put(R.id.v6, 6);
        sViewsWithIds.put(R.id.a7, 7);
        sViewsWithIds.put(R.id.Rg, 8);
        sViewsWithIds.put(R.id.l9, 9);
        sViewsWithIds.put(R.id.Yi, 10);
        sViewsWithIds.put(R.id.Bi, 11);
        sViewsWithIds.put(R.id.cc, 12);
        sViewsWithIds.put(R.id.E7, 13);
        sViewsWithIds.put(R.id.D3, 14);
        sViewsWithIds.put(R.id.Ei, 15);
        sViewsWithIds.put(R.id.w3, 16);
        sViewsWithIds.put(R.id.Ji, 17);
        sViewsWithIds.put(R.id.y7, 18);
        sViewsWithIds.put(R.id.i8, 19);
        sViewsWithIds.put(R.id.Og, 20);
        sViewsWithIds.put(R.id.ih, 21);
    }

    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set so any check made before the constructor's invalidateAll sees
     * pending work; invalidateAll then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivitySongSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an array indexed by slot, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivitySongSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 16 goes to the first view parameter, slot
        // 4 to the second, and slot 1 carries the included title bar binding. The 1 is the number
        // of locally observed fields, the title bar being field 0.
        super(bindingComponent, root, 1, (ImageFilterView) bindings[16], (ImageView) bindings[4]
                , (ImageFilterView) bindings[14], (ImageView) bindings[6], (ImageView) bindings[7]
                , (View) bindings[18], (LinearLayout) bindings[13], (LinearLayout) bindings[19]
                , (LinearLayout) bindings[9], (LinearLayout) bindings[2], (RecyclerView) bindings[12]
                , (IncludeTitleBarBinding) bindings[1], (TextView) bindings[20], (TextView) bindings[8]
                , (TextView) bindings[21], (TextView) bindings[11], (TextView) bindings[15]
                , (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[5]
                , (View) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once it has been captured, before setRootTag links the root view
        // to this binding.
        this.rootLayout.setTag(null);
        // Registering the title bar as a contained binding is what routes its changes into
        // onFieldChange as local field 0.
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit from a title bar change is folded
                // into the full refresh.
                dirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately or its
        // views would keep their old values.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending inside the title bar counts as pending here too, because
        // executeBindings runs it.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist for this layout; the id and value are ignored and true is returned
        // for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title bar works with the same lifecycle owner as this binding.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(IncludeTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind gets scheduled; any other field id
        // is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change arriving during
            // execution sets a bit again and is not lost.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includeTitleBar);
    }
}
