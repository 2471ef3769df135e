/*
 * Binds a layout of 27 views found by id plus one included title bar, with no variables or
 * expressions of its own. The public constructor has mapBindings fill 29 slots, and the private
 * one casts them for the parent, registers the title bar binding as its child and marks everything
 * dirty. The child is the only observed field, so a change in it sets a dirty flag. Execution,
 * pending checks, invalidation and the lifecycle owner are all passed on to it.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;

public class ActivityPersonBindingImpl extends ActivityPersonBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    private final RelativeLayout rootLayout;

    static {
        // The root in slot 0 holds one include tagged include_title_bar, which is inflated from
        // layout E3 into slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(29);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.E3});
        SparseIntArray sparseIntArray = new SparseIntArray();
        // These ids fill slots 2 to 28; L9, for example, lands in slot 2, which the private
        // constructor casts to LinearLayout.
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.L9, 2);
        sparseIntArray.put(R.id.ml, 3);
        sparseIntArray.put(R.id.C0, 4);
        sparseIntArray.put(R.id.x4, 5);
        sparseIntArray.put(R.id.lk, 6);
        sparseIntArray.put(R.id.ji, 7);
        sparseIntArray.put(R.id.Uc, 8);
        sparseIntArray.put(R.id.i5, 9);
        sparseIntArray.put(R.id.Ji, 10);
        sparseIntArray.put(R.id.pi, 11);
        sparseIntArray.put(R.id.Hh, 12);
        sparseIntArray.put(R.id.Xc, 13);
        sparseIntArray.put(R.id.Kj, 14);
        sparseIntArray.put(R.id.Bc, 15);
        sparseIntArray.put(R.id.dg, 16);
        sparseIntArray.put(R.id.Fc, 17);
        sparseIntArray.put(R.id.Bg, 18);
        sparseIntArray.put(R.id.Qc, 19);
        sparseIntArray.put(R.id.j5, 20);
        sparseIntArray.put(R.id.Rc, 21);
        sparseIntArray.put(R.id.zc, 22);
        sparseIntArray.put(R.id.Wf, 23);
        sparseIntArray.put(R.id.Sc, 24);
        sparseIntArray.put(R.id.si, 25);
        sparseIntArray.put(R.id.Yc, 26);
        sparseIntArray.put(R.id.Nj, 27);
        sparseIntArray.put(R.id.kh, 28);
    }

    public ActivityPersonBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 29, includes, viewsWithIds));
    }

    /**
     * Only fieldId 0 ors in flag value 1 and returns true, which tells ViewDataBinding that a
     * rebind is needed; any other id changes nothing.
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
        // Nothing is bound here, so the only work is running the title bar's pending bindings now,
        // inside this pass.
        ViewDataBinding.executeBindingsOn(this.includeTitleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too.
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag value 2 marks a full rebind, separate from flag value 1, which
            // onChangeIncludeTitleBar sets; the child is invalidated as well so that the full
            // rebind reaches it.
            this.dirtyFlags = 2L;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the title bar, the only slot that the localFieldCount of 1 in the
        // constructor reserves.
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
        this.includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    private ActivityPersonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the type the parent expects at that position, so layout changes
        // need these casts and viewsWithIds updated together; casting a view of the wrong type
        // throws ClassCastException.
        super(dataBindingComponent, view, 1, (ConstraintLayout) bindings[4], (ImageView) bindings[5], (ImageFilterView) bindings[9], (ImageView) bindings[20], (LinearLayout) bindings[2], (RelativeLayout) bindings[22], (RelativeLayout) bindings[15], (RelativeLayout) bindings[17], (RelativeLayout) bindings[19], (RelativeLayout) bindings[21], (RelativeLayout) bindings[24], (RelativeLayout) bindings[8], (RelativeLayout) bindings[13], (RelativeLayout) bindings[26], (IncludeTitleBarBinding) bindings[1], (TextView) bindings[23], (TextView) bindings[16], (TextView) bindings[18], (ShapeTextView) bindings[28], (TextView) bindings[12], (ShapeTextView) bindings[7], (TextView) bindings[11], (TextView) bindings[25], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[27], (TextView) bindings[6], (View) bindings[3]);
        // -1 sets every bit until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        // Makes this binding the title bar's container, so rebind requests from the child go
        // through this one.
        setContainedBinding(this.includeTitleBar);
        setRootTag(view);
        invalidateAll();
    }
}
