/*
 * Builds the VIP row binding from an inflated view. mapBindings walks the tree and places the root
 * in slot 0 and the seven item_vip views in slots 1 to 7, which the constructor casts and passes
 * up. No view values are bound, so the only state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import com.allen.library.shape.ShapeConstraintLayout;
import android.widget.TextView;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obsadex.ringelves.R;

public class ItemVipBindingImpl extends ItemVipBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix the constructor's order: content 1, head 2, title 3, desc 4, price 5,
        // original price 6, recommend 7.
        sViewsWithIds.put(R.id.item_vip_content, 1);
        sViewsWithIds.put(R.id.item_vip_head, 2);
        sViewsWithIds.put(R.id.item_vip_title, 3);
        sViewsWithIds.put(R.id.item_vip_desc, 4);
        sViewsWithIds.put(R.id.item_vip_price, 5);
        sViewsWithIds.put(R.id.item_vip_original_price, 6);
        sViewsWithIds.put(R.id.item_vip_recommend, 7);
    }

    private long dirtyFlags = -1L;

    public ItemVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots, the root plus the seven ids above; an id absent from the layout leaves its slot
        // null and so the matching field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeConstraintLayout) bindings[1], (View) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // The root is cast only to View, so any root type works; its tag is cleared and this
        // binding is stored on it.
        setRootTag(root);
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
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
