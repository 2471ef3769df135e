/*
 * Concrete binding whose slot layout matches ActivityBindMobileBindingImpl: a LinearLayout root,
 * an included title bar, two inputs, a text view and a button. It forwards rebinding, pending
 * checks and the lifecycle owner to the title bar child. With no variables or expressions,
 * executeBindings clears mDirtyFlags and rebinds the child. Flags are read and written under the
 * instance lock.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityCheckMobileBindingImpl extends ActivityCheckMobileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, with the layout E3 included into slot 1 under the tag include_title_bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.obsadex.ringelves.R.layout.E3});
        // The same four ids go to slots 2 to 5, which the private constructor casts into the
        // inputs, the text view and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obsadex.ringelves.R.id.Z1, 2);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.S1, 3);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.Fj, 4);
        sViewsWithIds.put(com.obsadex.ringelves.R.id.z, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCheckMobileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 6-element slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCheckMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means onFieldChange sees the title bar as local field 0.
        super(bindingComponent, root, 1
            , (com.allen.library.shape.ShapeButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.obsadex.ringelves.databinding.IncludeTitleBarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root once its slot is taken.
        this.rootLayout.setTag(null);
        // Ties the title bar to this binding so its rebinds are batched with the parent's.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; onTitleBarChanged ORs in 0x1.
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
        // The parent counts as pending while the child has unbound work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar uses the same lifecycle owner as the parent.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.obsadex.ringelves.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(com.obsadex.ringelves.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 means the whole child changed, so 0x1 is set and the true result triggers a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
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
        // Runs after the flags are cleared, so a change raised while the child binds is kept for
        // the next pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
