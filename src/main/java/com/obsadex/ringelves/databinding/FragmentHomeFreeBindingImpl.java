/*
 * Finds the views of fragment_home_free by id and hands them to FragmentHomeFreeBinding, then runs
 * a dirty-flag cycle with nothing to bind. The static id table feeds mapBindings in the public
 * constructor, and the private constructor unpacks the resulting array. invalidateAll then sets
 * the dirty bit and requests a rebind, and executeBindings only clears it.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obsadex.ringelves.R;
import com.youth.banner.Banner;

/**
 * Binds layout/fragment_home_free: its views by id, no variables.
 */
public class FragmentHomeFreeBindingImpl extends FragmentHomeFreeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a fixed slot in the bindings array; slot 0 is left for the root, so
        // the ids fill slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.fl_ad, 3);
        sViewsWithIds.put(R.id.iv_red, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.top_bar, 6);
        sViewsWithIds.put(R.id.tv_language, 7);
        sViewsWithIds.put(R.id.tv_ring, 8);
        sViewsWithIds.put(R.id.tvSinger, 9);
        sViewsWithIds.put(R.id.tv_theme, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
    }

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the initial
     * all-ones value with 1, and executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 12 is the root plus the eleven id'd views; mapBindings walks the view tree under root
        // and puts each view into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentHomeFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The root in slot 0 must
        // be a LinearLayout, or the cast below throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (Banner) bindings[2]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TabLayout) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ViewPager2) bindings[11]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Storing this binding on root is what later lets DataBindingUtil.getBinding in bind
        // return it instead of building another.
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
        // No variable is accepted: every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
