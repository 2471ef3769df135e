/*
 * Builds the lucky-wheel binding by mapping seven ids to slots, letting mapBindings collect an
 * eight-slot array from the root, and passing slots 1 to 7 to the parent in its parameter order.
 * The root in slot 0 is cast to LinearLayout, so the layout's top view must be one. Because there
 * are no variables, the only state is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears under the instance lock.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_lucky_wheel: its views by id, no variables.
 */
public class FragmentLuckyWheelBindingImpl extends FragmentLuckyWheelBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Insertion order in the SparseIntArray does not matter; only the value counts.
        // btn_wheel_point is put first but gets slot 7, which is why it is the last view handed to
        // the parent constructor.
        sViewsWithIds.put(R.id.btn_wheel_point, 7);
        sViewsWithIds.put(R.id.ad_fl, 1);
        sViewsWithIds.put(R.id.iv_wheel, 2);
        sViewsWithIds.put(R.id.ll_wheel_type, 3);
        sViewsWithIds.put(R.id.statusBarView, 4);
        sViewsWithIds.put(R.id.tv_start_wheel, 5);
        sViewsWithIds.put(R.id.tv_wheel_type, 6);
    }

    private long mDirtyFlags = -1L;

    public FragmentLuckyWheelBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids, the highest being 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLuckyWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]);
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
