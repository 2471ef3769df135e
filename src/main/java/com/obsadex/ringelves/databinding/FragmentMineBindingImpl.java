/*
 * Builds the "mine" binding. sViewsWithIds pairs 21 view ids with slots 1 to 21, mapBindings scans
 * the view tree from root and fills a 22-slot array, and the private constructor casts each slot
 * to the type the parent expects. Slot 0 is the root and must be a LinearLayout. The binding holds
 * no variables, so the remaining methods only manage mDirtyFlags: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_mine: its views by id, no variables.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index that must stay unique, stay below the array size passed to
        // mapBindings, and line up with the cast at that index in the private constructor.
        sViewsWithIds.put(R.id.cl_vip, 1);
        sViewsWithIds.put(R.id.fl_ad_container, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.iv_bill_action, 4);
        sViewsWithIds.put(R.id.iv_local_action, 5);
        sViewsWithIds.put(R.id.iv_nick_name, 6);
        sViewsWithIds.put(R.id.iv_setting, 7);
        sViewsWithIds.put(R.id.ll_download, 8);
        sViewsWithIds.put(R.id.ll_favorite, 9);
        sViewsWithIds.put(R.id.ll_recent, 10);
        sViewsWithIds.put(R.id.ll_user_info, 11);
        sViewsWithIds.put(R.id.statusBarView, 12);
        sViewsWithIds.put(R.id.tv_cloud_tip, 13);
        sViewsWithIds.put(R.id.tv_collect_count, 14);
        sViewsWithIds.put(R.id.tv_current_ring, 15);
        sViewsWithIds.put(R.id.tv_favorite_count, 16);
        sViewsWithIds.put(R.id.tv_local_ring, 17);
        sViewsWithIds.put(R.id.tv_my_ring_count, 18);
        sViewsWithIds.put(R.id.tv_ring_bill, 19);
        sViewsWithIds.put(R.id.tv_user_desc, 20);
        sViewsWithIds.put(R.id.view_pager, 21);
    }

    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 22 is one root slot plus 21 ids, so adding a view to the table means raising this count
        // as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (ViewPager2) bindings[21]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets FragmentMineBinding.bind find this instance again through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock pairs with invalidateAll and hasPendingBindings, which read and write the same
        // flag under the same monitor.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
