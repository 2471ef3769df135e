/*
 * Maps the views of activity_knowledge_detail into a four-slot array with mapBindings, casts them
 * into the base class fields and registers the included title bar as a child binding. There are no
 * variables or observed fields. The binding's work is therefore a single dirty flag, plus passing
 * invalidation, pending checks and execution through to the title bar.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Binds layout/activity_knowledge_detail: its views by id, no variables.
 */
public class ActivityKnowledgeDetailBindingImpl extends ActivityKnowledgeDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        // The title bar include sits under the root at slot 0 and occupies slot 2, between the
        // image at slot 1 and the title at slot 3.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {2}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.title, 3);
    }

    /**
     * -1 so the binding is pending from the start; the constructor's invalidateAll makes it 0x1
     * and executeBindings makes it 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityKnowledgeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityKnowledgeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (IncludeTitleBarBinding) bindings[2]
            , (TextView) bindings[3]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: activity_knowledge_detail declares no variables, so no id is accepted.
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
        executeBindingsOn(includeTitleBar);
    }
}
