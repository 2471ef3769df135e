/*
 * Builds the binding for fragment_my_ringtone by walking the inflated tree once and handing each
 * id-matched view to the base class. sViewsWithIds maps each view id to a slot number. mapBindings
 * fills an 18-slot array (slot 0 is the root, slots 1 to 17 are the views), and the private
 * constructor casts each slot to its field type. The layout declares no variables and watches no
 * fields. The dirty flag is therefore bookkeeping only: invalidateAll sets it and asks for a
 * rebind, and executeBindings clears it without writing to any view.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_my_ringtone: its views by id, no variables.
 */
public class FragmentMyRingtoneBindingImpl extends FragmentMyRingtoneBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 with no gaps and must match the cast positions in the private
        // constructor. Adding a view means a new slot, a larger array size in the public
        // constructor and a new base-class field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_fl, 1);
        sViewsWithIds.put(R.id.cl_vip_container, 2);
        sViewsWithIds.put(R.id.ll_download, 3);
        sViewsWithIds.put(R.id.ll_favorite, 4);
        sViewsWithIds.put(R.id.ll_user_container, 5);
        sViewsWithIds.put(R.id.sll_local_ringtone_line, 6);
        sViewsWithIds.put(R.id.sll_my_bell_list_line, 7);
        sViewsWithIds.put(R.id.stv_vip_open, 8);
        sViewsWithIds.put(R.id.text_view, 9);
        sViewsWithIds.put(R.id.tv_favorite_count, 10);
        sViewsWithIds.put(R.id.tv_ring_count, 11);
        sViewsWithIds.put(R.id.tv_user_name, 12);
        sViewsWithIds.put(R.id.tv_vip_desc, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
        sViewsWithIds.put(R.id.tv_local_ringtone, 15);
        sViewsWithIds.put(R.id.tv_my_bell_list, 16);
        sViewsWithIds.put(R.id.iv_avatar, 17);
    }

    /**
     * Only bit 0x1 is ever set; the initial -1 lasts only until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyRingtoneBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 18 is the root plus the 17 ids, so the highest slot is 17 (R.id.iv_avatar, the last
        // cast). An array size smaller than the highest slot plus one would not hold every mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentMyRingtoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (ViewPager2) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The line before casts slot 0 to LinearLayout and clears its tag, so this layout's root
        // must be a LinearLayout. setRootTag then records this binding on root, which is what
        // DataBindingUtil.getBinding in bind finds on a later call.
        setRootTag(root);
        // Marks the binding dirty from the start, so hasPendingBindings reports true until the
        // requested executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this object's lock because the flag can be set and read from different
        // threads around a scheduled rebind.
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
        // No variables exist in this layout, so every id is refused and false tells the caller
        // nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
