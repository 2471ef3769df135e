/*
 * Binds the VIP layout in one mapBindings pass over nine slots: 0 is the root, 1 the included
 * title bar binding, and 2 to 8 the plan list, discount text, the two pay-method rows, the pay
 * button, the agreement tick and the agreement text. The constructor registers the child, tags the
 * root and calls invalidateAll. dirtyFlags, under the instance lock, is shared by invalidateAll,
 * hasPendingBindings and executeBindings. A rebind only flushes the title bar's pending bindings.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeTextView;
import android.widget.TextView;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obsadex.ringelves.R;

public class ActivityVipBindingImpl extends ActivityVipBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count passed to mapBindings. The include lies under slot 0 and
        // fills slot 1.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_vip, 2);
        sViewsWithIds.put(R.id.tv_discount, 3);
        sViewsWithIds.put(R.id.tv_pay_wechat, 4);
        sViewsWithIds.put(R.id.tv_pay_ali, 5);
        sViewsWithIds.put(R.id.tv_pay, 6);
        sViewsWithIds.put(R.id.agreement_check, 7);
        sViewsWithIds.put(R.id.tv_agreement, 8);
    }

    /**
     * Starts with every bit set, so the binding reads as pending from the moment it exists.
     */
    private long dirtyFlags = -1L;

    public ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index here must agree with sViewsWithIds, because a view of another type in a
        // slot throws ClassCastException at the cast.
        super(bindingComponent, root, 1, (IncludeTitleBarBinding) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ShapeTextView) bindings[6], (ImageView) bindings[7], (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.includeTitleBar);
        // Stores this binding on the root so a later lookup by view returns it.
        setRootTag(root);
        // Sets the flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the title bar, so its lifecycle-aware bindings follow this
        // screen.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock before the work lets an invalidateAll made during
            // the pass schedule another one.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
}
