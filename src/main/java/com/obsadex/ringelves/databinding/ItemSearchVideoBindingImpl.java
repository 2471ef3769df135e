/*
 * Wraps an inflated item_search_video view by finding the cover image and title text by id and
 * passing them to the parent binding, then tagging the root with this object. No dirty state is
 * kept, so every binding hook is empty or returns false.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.ringelves.R;

/** Binds the views of layout item_search_video by their ids; the layout has no variables. */
public class ItemSearchVideoBindingImpl extends ItemSearchVideoBinding {

    public ItemSearchVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (ImageView) root.findViewById(R.id.cover_view)
            , (TextView) root.findViewById(R.id.title_text));
        // Tagging the root lets DataBindingUtil.getBinding on this view return this same object.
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
