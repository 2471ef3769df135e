/*
 * Holds the concrete binding for the knowledge layout. The static id table tells mapBindings which
 * slot of a seven-entry array each id'd view lands in, and the private constructor hands slots 1
 * to 6 to the parent's view fields. The layout has no variables, so the flag methods form a short
 * cycle: construction sets the flag through invalidateAll, requestRebind schedules a pass, and
 * executeBindings only clears it. hasPendingBindings is therefore true only between those two
 * steps.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_knowledge: its views by id, no variables.
 */
public class FragmentKnowledgeBindingImpl extends FragmentKnowledgeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root view, and each number must match
        // the index the private constructor reads for that view.
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.iv_knowledge1, 2);
        sViewsWithIds.put(R.id.iv_knowledge2, 3);
        sViewsWithIds.put(R.id.iv_knowledge3, 4);
        sViewsWithIds.put(R.id.iv_knowledge4, 5);
        sViewsWithIds.put(R.id.iv_knowledge5, 6);
    }

    /**
     * -1L sets every bit, so the binding counts as dirty even before invalidateAll runs in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentKnowledgeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The size 7 is the root slot plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentKnowledgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]);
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
