/*
 * Assembles the fragment_new_knowledge binding by collecting its nine id-matched views in one pass
 * over the tree. sViewsWithIds maps each id to a slot 1 to 9, mapBindings returns a 10-slot array
 * with the root at 0, and the private constructor casts the slots in order for the base class. No
 * variables or observed fields exist, so executeBindings only clears the flag that invalidateAll
 * set and updates no views.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_new_knowledge: its views by id, no variables.
 */
public class FragmentNewKnowledgeBindingImpl extends FragmentNewKnowledgeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the private constructor's casts; for example R.id.statusBarView
        // at slot 9 is the one cast to plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_fl, 1);
        sViewsWithIds.put(R.id.cl_knowledge1, 2);
        sViewsWithIds.put(R.id.cl_knowledge2, 3);
        sViewsWithIds.put(R.id.cl_knowledge3, 4);
        sViewsWithIds.put(R.id.cl_knowledge4, 5);
        sViewsWithIds.put(R.id.cl_knowledge_hot_ringtones, 6);
        sViewsWithIds.put(R.id.cl_knowledge_nostalgic_ringtone, 7);
        sViewsWithIds.put(R.id.cl_knowledge_popular_ringtones, 8);
        sViewsWithIds.put(R.id.statusBarView, 9);
    }

    /**
     * Replaced by 0x1 when the constructor calls invalidateAll, and by 0 once executeBindings has
     * run.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewKnowledgeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 10 slots is the root plus nine ids; the array must be at least one larger than the
        // highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentNewKnowledgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (View) bindings[9]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The line before requires the root in slot 0 to be a LinearLayout and clears its tag.
        // setRootTag stores this binding on root for DataBindingUtil.getBinding to find later.
        setRootTag(root);
        // Schedules the first rebind, which leaves hasPendingBindings true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag consistent between the thread that requests a rebind and the one
        // that executes it.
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
        // No variables are declared for this layout, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only marks the binding clean; there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
