/*
 * Resolves the twenty-nine views with ids in fragment_home_diff. mapBindings walks the root into a
 * 30-slot array, and the private constructor casts slots 1 to 29 to the parent's field types in
 * parameter order. It then clears the LinearLayout root's tag, tags the root with this binding and
 * calls invalidateAll. With no variables, binding work is limited to mDirtyFlags: invalidateAll
 * sets it, hasPendingBindings reports it, and executeBindings clears it, each under the object's
 * lock.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_home_diff: its views by id, no variables.
 */
public class FragmentHomeDiffBindingImpl extends FragmentHomeDiffBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the parent's parameter order: 1 to 6 are the fl_inner views, 7 is iv_red, 8
        // to 13 the rl views, 14 rv_recommend, 15 search_bar, 16 to 21 the tab images, 22 to 27
        // the tab texts, 28 top and 29 view_pager.
        sViewsWithIds.put(R.id.fl_inner_a, 1);
        sViewsWithIds.put(R.id.fl_inner_b, 2);
        sViewsWithIds.put(R.id.fl_inner_c, 3);
        sViewsWithIds.put(R.id.fl_inner_d, 4);
        sViewsWithIds.put(R.id.fl_inner_e, 5);
        sViewsWithIds.put(R.id.fl_inner_f, 6);
        sViewsWithIds.put(R.id.iv_red, 7);
        sViewsWithIds.put(R.id.rl_a, 8);
        sViewsWithIds.put(R.id.rl_b, 9);
        sViewsWithIds.put(R.id.rl_c, 10);
        sViewsWithIds.put(R.id.rl_d, 11);
        sViewsWithIds.put(R.id.rl_e, 12);
        sViewsWithIds.put(R.id.rl_f, 13);
        sViewsWithIds.put(R.id.rv_recommend, 14);
        sViewsWithIds.put(R.id.search_bar, 15);
        sViewsWithIds.put(R.id.tab_a, 16);
        sViewsWithIds.put(R.id.tab_b, 17);
        sViewsWithIds.put(R.id.tab_c, 18);
        sViewsWithIds.put(R.id.tab_d, 19);
        sViewsWithIds.put(R.id.tab_e, 20);
        sViewsWithIds.put(R.id.tab_f, 21);
        sViewsWithIds.put(R.id.tab_tv_a, 22);
        sViewsWithIds.put(R.id.tab_tv_b, 23);
        sViewsWithIds.put(R.id.tab_tv_c, 24);
        sViewsWithIds.put(R.id.tab_tv_d, 25);
        sViewsWithIds.put(R.id.tab_tv_e, 26);
        sViewsWithIds.put(R.id.tab_tv_f, 27);
        sViewsWithIds.put(R.id.top, 28);
        sViewsWithIds.put(R.id.view_pager, 29);
    }

    /**
     * Every bit stays set until invalidateAll narrows it to 0x1, so the binding always reports
     * pending work right after construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeDiffBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 30 slots are the 29 registered ids plus slot 0 for the root. Adding an id to the map
        // means changing this count, the cast list and the parent's parameters together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private FragmentHomeDiffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view at one of these ids with a different class throws ClassCastException here; for
        // example, this happens if the view at rl_a is not a RelativeLayout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , (View) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (View) bindings[28]
            , (ViewPager2) bindings[29]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, which is what DataBindingUtil.getBinding reads in
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it inline.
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
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole bind pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
