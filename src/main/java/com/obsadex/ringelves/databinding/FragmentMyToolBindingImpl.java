/*
 * Constructs the fragment_my_tool binding. sViewsWithIds maps the eight view ids to slots 1 to 8,
 * mapBindings collects them with the root into a 9-slot array, and the private constructor casts
 * each slot in order for the base class. With no variables or observed fields, the dirty flag only
 * tracks whether a requested rebind has yet run: invalidateAll sets it and executeBindings clears
 * it without touching any view.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_my_tool: its views by id, no variables.
 */
public class FragmentMyToolBindingImpl extends FragmentMyToolBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must line up with the cast order in the private constructor, for example
        // fl_ad at slot 5 becomes the flAd argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_first_layout, 1);
        sViewsWithIds.put(R.id.constraint_fourth_layout, 2);
        sViewsWithIds.put(R.id.constraint_second_layout, 3);
        sViewsWithIds.put(R.id.constraint_third_layout, 4);
        sViewsWithIds.put(R.id.fl_ad, 5);
        sViewsWithIds.put(R.id.linear_second_layout, 6);
        sViewsWithIds.put(R.id.linear_top_layout, 7);
        sViewsWithIds.put(R.id.title_text, 8);
    }

    /**
     * -1 is overwritten by invalidateAll in the constructor; afterwards only 0x1 or 0 appear.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyToolBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 9 slots is the root at 0 plus eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentMyToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The preceding cast of slot 0 requires the layout root to be a LinearLayout. setRootTag
        // stores this binding on root so that bind later returns it instead of building another.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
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
        // This layout has no variables, so any variableId is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is watched, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step, because no expression writes to any view.
            mDirtyFlags = 0;
        }
    }
}
