/*
 * Binds layout fragment_class_frt by letting mapBindings fill a six-slot array, with the root in
 * slot 0 and the five id-mapped views in slots 1 to 5, then passing those views to the base
 * constructor. The private constructor clears the root LinearLayout's tag, stores the binding on
 * the root so bind can find it again, and calls invalidateAll, which sets the dirty flag and
 * requests a rebind. executeBindings only resets the flag, as the layout has no variables.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_class_frt: its views by id, no variables.
 */
public class FragmentClassFrtBindingImpl extends FragmentClassFrtBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id names are kept as written: tvSinger is camel case while the others are snake case.
        // Each must match the layout's ids exactly, or its slot stays null.
        sViewsWithIds.put(R.id.sll_singer_line, 1);
        sViewsWithIds.put(R.id.sll_theme_line, 2);
        sViewsWithIds.put(R.id.tvSinger, 3);
        sViewsWithIds.put(R.id.tv_theme, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentClassFrtBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentClassFrtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allen.library.shape.ShapeLinearLayout) bindings[1]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (ViewPager2) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
