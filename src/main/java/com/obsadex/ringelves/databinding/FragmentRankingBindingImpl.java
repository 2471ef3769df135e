/*
 * Maps the ranking layout, rooted in a ConstraintLayout, into FragmentRankingBinding with no
 * variables. mapBindings fills a six-slot array through the id table. The private constructor
 * casts five slots for the base, keeps slot 0 as the root and then tags the root with this
 * binding; only mDirtyFlags changes later.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.youth.banner.Banner;

public class FragmentRankingBindingImpl extends FragmentRankingBinding {
    private static final @Nullable IncludedLayouts sIncludes = null;

    private static final @Nullable SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rankingDivider, 1);
        // Two ids differ from their fields: bannerLayout in slot 2 fills rankingLinearLayout, and
        // frameContainer in slot 4 fills rankingFrameLayout.
        sViewsWithIds.put(R.id.bannerLayout, 2);
        sViewsWithIds.put(R.id.rankingBanner, 3);
        sViewsWithIds.put(R.id.frameContainer, 4);
        sViewsWithIds.put(R.id.rankingRecyclerView, 5);
    }

    // views
    private final @NonNull ConstraintLayout rootLayout;

    public FragmentRankingBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots cover the root plus slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentRankingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The order follows the base parameters, so slot 4 goes first and slot 1, the divider,
        // goes last.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (Banner) bindings[3]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[5]
            , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; requestRebind then schedules
                // executeBindings.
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
        // Nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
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
