/*
 * Binds a layout of 18 views found by id plus an included title bar, with no variables or
 * expressions. mapBindings fills a 20-slot array, and the private constructor casts the slots for
 * the parent, adopts the title bar binding as its child and marks everything dirty. Because the
 * title bar is the only observed field, a change in it sets flag value 1. Invalidation, execution,
 * the pending check and the lifecycle owner all reach the child as well.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.allen.library.CircleImageView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeFrameLayout;
import com.obsadex.ringelves.R;

public class ActivityPlayLocalMusicBindingImpl extends ActivityPlayLocalMusicBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 is the root, whose include tagged include_title_bar is inflated from layout E3
        // into slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.E3});
        // These ids fill slots 2 to 19; td, for example, becomes slot 2 and then the
        // ShapeConstraintLayout argument.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.td, 2);
        sparseIntArray.put(R.id.h2, 3);
        sparseIntArray.put(R.id.w0, 4);
        sparseIntArray.put(R.id.w3, 5);
        sparseIntArray.put(R.id.Ef, 6);
        sparseIntArray.put(R.id.Ze, 7);
        sparseIntArray.put(R.id.of, 8);
        sparseIntArray.put(R.id.j2, 9);
        sparseIntArray.put(R.id.B3, 10);
        sparseIntArray.put(R.id.C1, 11);
        sparseIntArray.put(R.id.D1, 12);
        sparseIntArray.put(R.id.N1, 13);
        sparseIntArray.put(R.id.Gb, 14);
        sparseIntArray.put(R.id.F, 15);
        sparseIntArray.put(R.id.J, 16);
        sparseIntArray.put(R.id.I, 17);
        sparseIntArray.put(R.id.G, 18);
        sparseIntArray.put(R.id.Q3, 19);
    }

    public ActivityPlayLocalMusicBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, includes, viewsWithIds));
    }

    /**
     * Returns true, which requests a rebind, only for fieldId 0; the binding argument itself is
     * never read.
     */
    private boolean onChangeIncludeTitleBar(IncludeTitleBarBinding includeTitleBarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // No expression is evaluated here; instead the title bar's own pending bindings run at
        // once as part of this pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also makes this binding report pending.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns flag value 2, the full-rebind mark, instead of or-ing it in, then
            // invalidates the child so that it rebinds too.
            this.dirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId 0 is the titleBar slot reserved by the localFieldCount of 1; any other id
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludeTitleBar((IncludeTitleBarBinding) obj, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner as this binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    private ActivityPlayLocalMusicBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots go to the parent in its parameter order: for example, slot 15 (id F) comes first
        // and becomes nextButton, while slot 1, the include, becomes titleBar.
        super(dataBindingComponent, view, 1, (AppCompatImageButton) bindings[15], (AppCompatImageButton) bindings[18], (AppCompatImageButton) bindings[17], (AppCompatImageButton) bindings[16], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (ShapeFrameLayout) bindings[3], (ShapeFrameLayout) bindings[9], (CircleImageView) bindings[5], (CircleImageView) bindings[10], (AppCompatImageView) bindings[19], (AppCompatSeekBar) bindings[14], (ShapeConstraintLayout) bindings[2], (IncludeTitleBarBinding) bindings[1], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6]);
        // -1 marks every bit until invalidateAll below sets 2.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Registers this binding as the title bar's container, so rebind requests from the child
        // pass through it.
        setContainedBinding(this.titleBar);
        setRootTag(view);
        invalidateAll();
    }
}
