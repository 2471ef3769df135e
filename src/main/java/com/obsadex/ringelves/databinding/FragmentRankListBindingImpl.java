/*
 * Maps the rank list layout, rooted in a LinearLayout, into FragmentRankListBinding with nothing
 * to bind. mapBindings fills a ten-slot array from the id table. The private constructor casts
 * nine views and passes them to the base, and the root is tagged with this binding; afterwards
 * only mDirtyFlags changes.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeFrameLayout;
import com.obsadex.ringelves.R;

public class FragmentRankListBindingImpl extends FragmentRankListBinding {
    private static final @Nullable IncludedLayouts sIncludes = null;

    private static final @Nullable SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Card slots do not follow the card numbers: rankCardOne is slot 7, rankCardTwo 5,
        // rankCardThree 2, rankCardFour 3, rankCardFive 8, rankCardSix 6 and rankCardSeven 4.
        sViewsWithIds.put(R.id.rankTitleView, 1);
        sViewsWithIds.put(R.id.rankCardThree, 2);
        sViewsWithIds.put(R.id.rankCardFour, 3);
        sViewsWithIds.put(R.id.rankCardSeven, 4);
        sViewsWithIds.put(R.id.rankCardTwo, 5);
        sViewsWithIds.put(R.id.rankCardSix, 6);
        sViewsWithIds.put(R.id.rankCardOne, 7);
        sViewsWithIds.put(R.id.rankCardFive, 8);
        sViewsWithIds.put(R.id.rankListRoot, 9);
    }

    // views
    private final @NonNull LinearLayout rootLayout;

    public FragmentRankListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentRankListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // rankListRoot, in slot 9, is a FrameLayout inside the root, not the root itself, which
        // comes from slot 0 below.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (ShapeFrameLayout) bindings[7]
            , (ShapeFrameLayout) bindings[5]
            , (ShapeFrameLayout) bindings[2]
            , (ShapeFrameLayout) bindings[3]
            , (ShapeFrameLayout) bindings[8]
            , (ShapeFrameLayout) bindings[6]
            , (ShapeFrameLayout) bindings[4]
            , (TextView) bindings[1]
        );
        // The root must be a LinearLayout; its tag is cleared and replaced with this binding
        // through setRootTag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending before requestRebind schedules executeBindings.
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
        // Every id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so clearing the flag completes the bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
