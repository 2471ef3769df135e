/*
 * Binds layout item_search_ring by calling findViewById on the root for each of its six ids, in
 * the order the parent constructor takes them. No variables or dirty flags exist, so rebinding
 * does nothing and hasPendingBindings always reports false.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.ringelves.R;

/** Binds the views of layout item_search_ring by their ids; the layout has no variables. */
public class ItemSearchRingBindingImpl extends ItemSearchRingBinding {

    public ItemSearchRingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each lookup returns null if the id is absent from the inflated tree, and the casts pass
        // that null through to the field.
        super(bindingComponent, root, 0
            , (TextView) root.findViewById(R.id.artist_text)
            , (TextView) root.findViewById(R.id.count_text)
            , (TextView) root.findViewById(R.id.duration_text)
            , (ImageView) root.findViewById(R.id.icon_view)
            , (TextView) root.findViewById(R.id.status_text)
            , (TextView) root.findViewById(R.id.tag_text));
        // Lets DataBindingUtil.getBinding return this object for the root later.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
