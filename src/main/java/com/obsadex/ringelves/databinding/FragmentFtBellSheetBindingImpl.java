/*
 * Builds the fragment_ft_bell_sheet binding from a six-slot array that mapBindings fills by
 * walking the view tree against the static id table. The private constructor casts each slot to
 * the parent's field type, tags the root with this binding and invalidates it. With no variables
 * or observed fields, every rebind just zeroes mDirtyFlags under the instance lock.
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
 * Binds layout/fragment_ft_bell_sheet: its views by id, no variables.
 */
public class FragmentFtBellSheetBindingImpl extends FragmentFtBellSheetBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // adView lands in slot 1 and is cast to FrameLayout; tv_collect_count in slot 5 is cast to
        // TextView.
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.favorite_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.tv_collect_count, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentFtBellSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFtBellSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings first runs, then false until invalidateAll
        // is called again.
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
