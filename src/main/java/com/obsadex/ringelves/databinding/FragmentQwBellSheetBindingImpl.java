/*
 * Maps the bell sheet layout, rooted in a ConstraintLayout, into the fields of
 * FragmentQwBellSheetBinding; it has no variables or expressions. mapBindings fills a fifteen-slot
 * array from the id table. The private constructor casts and passes fourteen views to the base,
 * then tags the root. The only state kept is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;

public class FragmentQwBellSheetBindingImpl extends FragmentQwBellSheetBinding {
    private static final @Nullable IncludedLayouts sIncludes = null;

    private static final @Nullable SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Several ids do not match the field they fill: topLayout in slot 7 becomes
        // bellRootLayout, contentScrollView in slot 6 becomes bellScrollView, bellListView in slot
        // 10 becomes recyclerViewBellList, bellSecondListView in slot 8 becomes recyclerBdly, and
        // bellActionsLayout in slot 9 becomes slAdd.
        sViewsWithIds.put(R.id.bellContentLayout, 1);
        sViewsWithIds.put(R.id.bellCancelButton, 2);
        sViewsWithIds.put(R.id.bellSubtitleView, 3);
        sViewsWithIds.put(R.id.bellConfirmButton, 4);
        sViewsWithIds.put(R.id.bellTitleView, 5);
        sViewsWithIds.put(R.id.contentScrollView, 6);
        sViewsWithIds.put(R.id.topLayout, 7);
        sViewsWithIds.put(R.id.bellSecondListView, 8);
        sViewsWithIds.put(R.id.bellActionsLayout, 9);
        sViewsWithIds.put(R.id.bellListView, 10);
        sViewsWithIds.put(R.id.tvWdld, 11);
        sViewsWithIds.put(R.id.tvBdly, 12);
        sViewsWithIds.put(R.id.viewWdld, 13);
        sViewsWithIds.put(R.id.viewBdly, 14);
    }

    // views
    private final @NonNull ConstraintLayout rootLayout;

    public FragmentQwBellSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The size 15 is the root plus 14 slots. It must stay above the largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentQwBellSheetBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the base constructor's parameter order; for example the first argument,
        // bellRootLayout, is read from slot 7, and the tenth, bellCancelButton, from slot 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (NestedScrollView) bindings[6]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[8]
            , (ShapeLinearLayout) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ShapeTextView) bindings[4]
            , (ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]);
        // Slot 0 is the root; it must be a ConstraintLayout or the cast throws.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned under the lock so that reads in hasPendingBindings never see a
                // half-written long; any nonzero value means work is pending.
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
        // Reports every id as set and keeps nothing, as this binding holds no variables.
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
            // Clearing the flag is the whole bind step; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
