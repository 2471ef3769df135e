/*
 * Maps the rank layout, rooted in a FrameLayout, into the nine fields of FragmentRankBinding with
 * no variables to bind. The id table sends each view to a slot and mapBindings fills a ten-slot
 * array. The private constructor casts the views and passes them to the base, then the root is
 * tagged with this binding. mDirtyFlags is the only state, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeLinearLayout;
import com.obsadex.ringelves.R;

public class FragmentRankBindingImpl extends FragmentRankBinding {
    private static final @Nullable IncludedLayouts sIncludes = null;

    private static final @Nullable SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Here each id matches the field it fills; the slots alternate shape layout and divider,
        // so rankFirstShapeLayout is slot 3 and rankFirstDivider is slot 4.
        sViewsWithIds.put(R.id.rankToolbarLayout, 1);
        sViewsWithIds.put(R.id.rankTitleView, 2);
        sViewsWithIds.put(R.id.rankFirstShapeLayout, 3);
        sViewsWithIds.put(R.id.rankFirstDivider, 4);
        sViewsWithIds.put(R.id.rankSecondShapeLayout, 5);
        sViewsWithIds.put(R.id.rankSecondDivider, 6);
        sViewsWithIds.put(R.id.rankThirdShapeLayout, 7);
        sViewsWithIds.put(R.id.rankThirdDivider, 8);
        sViewsWithIds.put(R.id.rankPager, 9);
    }

    // views
    private final @NonNull FrameLayout rootLayout;

    public FragmentRankBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots are slot 0 for the root and slots 1 to 9 from the table; the size must exceed
        // the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentRankBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base order groups the views by type, so slots are read out of sequence: 1, 3, 5, 7,
        // 2, 4, 6, 8, 9.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[1]
            , (ShapeLinearLayout) bindings[3]
            , (ShapeLinearLayout) bindings[5]
            , (ShapeLinearLayout) bindings[7]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (View) bindings[6]
            , (View) bindings[8]
            , (ViewPager2) bindings[9]
        );
        // Slot 0 must be a FrameLayout for this cast to succeed.
        this.rootLayout = (FrameLayout) bindings[0];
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
