/*
 * Binds a layout of 18 views found by id, with no includes, variables or expressions. mapBindings
 * fills 19 slots, the private constructor casts them into the parent's ordinal fields and marks
 * the binding dirty, and executeBindings only clears that mark.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obsadex.ringelves.R;

public class ActivityPlayMusicBindingImpl extends ActivityPlayMusicBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 is the root; these ids fill slots 1 to 18, with kl first and E last.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.kl, 1);
        sparseIntArray.put(R.id.Ne, 2);
        sparseIntArray.put(R.id.y3, 3);
        sparseIntArray.put(R.id.tj, 4);
        sparseIntArray.put(R.id.Hk, 5);
        sparseIntArray.put(R.id.K, 6);
        sparseIntArray.put(R.id.Z5, 7);
        sparseIntArray.put(R.id.W5, 8);
        sparseIntArray.put(R.id.tl, 9);
        sparseIntArray.put(R.id.C1, 10);
        sparseIntArray.put(R.id.D1, 11);
        sparseIntArray.put(R.id.N1, 12);
        sparseIntArray.put(R.id.Gb, 13);
        sparseIntArray.put(R.id.F, 14);
        sparseIntArray.put(R.id.J, 15);
        sparseIntArray.put(R.id.I, 16);
        sparseIntArray.put(R.id.G, 17);
        sparseIntArray.put(R.id.E, 18);
    }

    public ActivityPlayMusicBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 19 is the slot count: the root plus the 18 ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flag value 1 is used, as nothing else is tracked.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No field is observed, so no change ever triggers a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }

    private ActivityPlayMusicBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 18 (id E) comes first and becomes fifthImageButton, which the parent also exposes
        // as listButton; slot 1 (kl) becomes firstView, aliased as vStatusBar.
        super(dataBindingComponent, view, 0, (AppCompatImageButton) bindings[18], (AppCompatImageButton) bindings[14], (AppCompatImageButton) bindings[17], (AppCompatImageButton) bindings[16], (AppCompatImageButton) bindings[15], (TextView) bindings[6], (ConstraintLayout) bindings[10], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (ImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[7], (AppCompatSeekBar) bindings[13], (ConstraintLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[1], (ViewPager2) bindings[9]);
        // -1 sets every bit until invalidateAll below replaces it with 1.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // The root's tag is cleared before setRootTag attaches this binding to it.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
