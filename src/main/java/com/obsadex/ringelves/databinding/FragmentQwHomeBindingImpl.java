/*
 * Maps the home layout, rooted in a ConstraintLayout, into the fields of FragmentQwHomeBinding
 * with no variables to bind. mapBindings fills a twenty-one-slot array through the id table. The
 * private constructor casts each slot to the type the base expects and passes the views in the
 * base's parameter order, and the root is then tagged with this binding. Later calls only set or
 * clear mDirtyFlags.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentQwHomeBindingImpl extends FragmentQwHomeBinding {
    private static final @Nullable IncludedLayouts sIncludes = null;

    private static final @Nullable SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Some ids differ from the fields they fill: contentScrollView in slot 2 becomes
        // homeScrollView, topLayout in slot 3 homeLinearLayout, bannerLayout in slot 4
        // homeShapeLayout, homeRecyclerView in slot 12 recyclerRm, homeSecondRecyclerView in slot
        // 13 recyclerSp, and feed_ad_container in slot 20 adView.
        sViewsWithIds.put(R.id.homeRefreshLayout, 1);
        sViewsWithIds.put(R.id.contentScrollView, 2);
        sViewsWithIds.put(R.id.topLayout, 3);
        sViewsWithIds.put(R.id.bannerLayout, 4);
        sViewsWithIds.put(R.id.homeBanner, 5);
        sViewsWithIds.put(R.id.homeFrameLayout, 6);
        sViewsWithIds.put(R.id.homeShapeButton, 7);
        sViewsWithIds.put(R.id.homeSubtitleView, 8);
        sViewsWithIds.put(R.id.homeSecondShapeButton, 9);
        sViewsWithIds.put(R.id.homeCountView, 10);
        sViewsWithIds.put(R.id.homeTitleView, 11);
        sViewsWithIds.put(R.id.homeRecyclerView, 12);
        sViewsWithIds.put(R.id.homeSecondRecyclerView, 13);
        sViewsWithIds.put(R.id.tvRdpxAll, 14);
        sViewsWithIds.put(R.id.tvRmly, 15);
        sViewsWithIds.put(R.id.tvSply, 16);
        sViewsWithIds.put(R.id.viewRmly, 17);
        sViewsWithIds.put(R.id.viewSply, 18);
        sViewsWithIds.put(R.id.llSearch, 19);
        sViewsWithIds.put(R.id.feed_ad_container, 20);
    }

    // views
    private final @NonNull ConstraintLayout rootLayout;

    public FragmentQwHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The size 21 is the root plus 20 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentQwHomeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // For example the first parameter, homeFrameLayout, comes from slot 6, while
        // homeRefreshLayout, the eighth, comes from slot 1; each cast must match the view type in
        // the inflated layout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (ShapeLinearLayout) bindings[4]
            , (Banner) bindings[5]
            , (NestedScrollView) bindings[2]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[13]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (ShapeTextView) bindings[7]
            , (ShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
        );
        // Slot 0 holds the root; clearing its tag and then calling setRootTag ties this binding to
        // the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is only one thing to rebind; requestRebind
                // defers executeBindings rather than calling it now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a long value is never seen half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; true is returned for every id.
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
