/*
 * Builds the binding for fragment_top_classify by finding eight views by id once and passing them
 * to the base class fields. The layout has no variables or expressions. The constructor chain maps
 * the view tree into an array, hands its slots to the superclass, tags the root and marks
 * everything dirty. executeBindings only clears that dirty state.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_top_classify: its views by id, no variables.
 */
public class FragmentTopClassifyBindingImpl extends FragmentTopClassifyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these ids
        // take slots 1 to 8 and mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.btn_class_call, 2);
        sViewsWithIds.put(R.id.btn_class_clock, 3);
        sViewsWithIds.put(R.id.btn_class_sms, 4);
        sViewsWithIds.put(R.id.btn_hot, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.shape_linear_layout, 7);
        sViewsWithIds.put(R.id.view, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentTopClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentTopClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the id table: slot 1 is cast to FrameLayout and slots 2 to 5
        // to TextView, so a layout whose view types differ fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (FrameLayout) bindings[7]
            , (View) bindings[8]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view, so the base class's bind gets it back through
        // DataBindingUtil.getBinding instead of building a second one.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
