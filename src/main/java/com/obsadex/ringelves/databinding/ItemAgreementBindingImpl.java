/*
 * Concrete binding for the agreement row. mapBindings fills three slots from the id table: slots 1
 * and 2 become iconImage and titleText, and slot 0, the LinearLayout root, is kept in rootLayout.
 * The constructor clears that root's layout tag, registers this binding on the root and marks it
 * dirty. executeBindings then only clears the flag, since no expressions exist.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.obsadex.ringelves.R;

/**
 * Binds the layout's views by id; no variables or child bindings.
 */
public class ItemAgreementBindingImpl extends ItemAgreementBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // icon_image maps to slot 1 and title_text to slot 2, matching the constructor's casts.
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ItemAgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker that let mapBindings place this view in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the instance lock, as every read and write of dirtyFlags is.
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
