/*
 * Connects an inflated layout with a LinearLayout root to the view fields declared by
 * FragmentNewLocalRingBinding, and binds no variables. The static table gives each view id a slot,
 * the public constructor has mapBindings fill an array with those slots, and the private
 * constructor casts each slot and hands the views to the base in its parameter order. After that
 * the only state is mDirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

public class FragmentNewLocalRingBindingImpl extends FragmentNewLocalRingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings fills; for example R.id.localRingImageView
        // lands in slot 5 and is cast to ImageFilterView below.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.localRingTitleView, 2);
        sViewsWithIds.put(R.id.localRingRecyclerView, 3);
        sViewsWithIds.put(R.id.localRingScrollView, 4);
        sViewsWithIds.put(R.id.localRingImageView, 5);
        sViewsWithIds.put(R.id.localRingShapeLayout, 6);
        sViewsWithIds.put(R.id.localRingFrameLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentNewLocalRingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is slot 0 for the root plus slots 1 to 7, so it must stay larger than
        // every value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNewLocalRingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag tags it with this binding so the binding can
        // be found again from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
