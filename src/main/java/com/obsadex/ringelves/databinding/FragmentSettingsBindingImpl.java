/*
 * Maps the settings layout's views into an indexed array once, casts each slot to its field type,
 * and then keeps a single dirty flag. The constructor marks the binding dirty and requests a
 * rebind. executeBindings only clears the flag, because there are no variables or expressions to
 * evaluate.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_settings: its views by id, no variables.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array mapBindings returns, and slot 0 is the root. So R.id.ad_fl
        // at 1 becomes adFl, and R.id.ll_teenager at 5 becomes llTeenager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_fl, 1);
        sViewsWithIds.put(R.id.ll_about_us, 2);
        sViewsWithIds.put(R.id.ll_customer_service, 3);
        sViewsWithIds.put(R.id.ll_feedback, 4);
        sViewsWithIds.put(R.id.ll_teenager, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Array size 6 is the root plus the five mapped ids. A new id needs both a map entry and a
        // larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Recording this binding on the root is what lets FragmentSettingsBinding.bind() return it
        // instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work pending. The value is 1 after construction and 0 once
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
