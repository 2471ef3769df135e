/*
 * Connects an inflated layout with a ConstraintLayout root to the seventeen views that
 * FragmentNewMineBinding exposes, with no variables to bind. mapBindings walks the view tree into
 * an eighteen-slot array using the id table. The private constructor casts each slot and passes
 * the views to the base, and the root is then tagged with this binding. After that, binding work
 * reduces to setting and clearing mDirtyFlags.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

public class FragmentNewMineBindingImpl extends FragmentNewMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seventeen ids take slots 1 to 17; slot 0 is kept for the root, which has no entry here.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.mineImageView, 2);
        sViewsWithIds.put(R.id.mineLinearLayout, 3);
        sViewsWithIds.put(R.id.mineImageFilterView, 4);
        sViewsWithIds.put(R.id.mineTextOne, 5);
        sViewsWithIds.put(R.id.mineTextTwo, 6);
        sViewsWithIds.put(R.id.mineCardLayout, 7);
        sViewsWithIds.put(R.id.mineTextThree, 8);
        sViewsWithIds.put(R.id.mineShapeButton, 9);
        sViewsWithIds.put(R.id.mineItemOneLayout, 10);
        sViewsWithIds.put(R.id.mineItemOneText, 11);
        sViewsWithIds.put(R.id.mineItemTwoLayout, 12);
        sViewsWithIds.put(R.id.mineItemTwoText, 13);
        sViewsWithIds.put(R.id.mineItemThreeLayout, 14);
        sViewsWithIds.put(R.id.mineItemThreeText, 15);
        sViewsWithIds.put(R.id.minePager, 16);
        sViewsWithIds.put(R.id.frameContainer, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentNewMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentNewMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base by parameter position, not slot order: frameContainer from slot 17
        // comes first and headerLayout from slot 1 second.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.allen.library.shape.ShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            );
        // The cast to ConstraintLayout requires the inflated root to be that type, or construction
        // throws ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 marks a rebind as pending; requestRebind then schedules
                // executeBindings instead of running it now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, which lets executePendingBindings skip the work
            // once executeBindings has cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored and every id is reported as accepted, since this binding has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields passed to the base, no change is ever tracked here.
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
