/*
 * Finds list and smart_refresh by id, hands them to FragmentHomeVpBinding and keeps the root
 * LinearLayout itself. Its rebind cycle has nothing to evaluate: invalidateAll raises a dirty bit
 * and requests a rebind, and executeBindings lowers it again.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the layout's views by id; no variables or child bindings.
 */
public class FragmentHomeVpBindingImpl extends FragmentHomeVpBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.smart_refresh, 2);
    }

    /**
     * The root taken from slot 0; construction throws ClassCastException unless the layout's root
     * is a LinearLayout.
     */
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentHomeVpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root at 0, list at 1, smart_refresh at 2, matching the table above and the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHomeVpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag below then stores this binding on root so later
        // lookups find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending; hasPendingBindings reads this under the same lock.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
