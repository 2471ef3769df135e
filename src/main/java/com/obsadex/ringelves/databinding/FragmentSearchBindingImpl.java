/*
 * Binds layout fragment_search by looking each view up with findViewById and storing the binding
 * on the root. There is no dirty flag and there are no variables, so the rebinding methods are
 * empty and hasPendingBindings is always false.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.EditText;
import android.widget.ImageView;

import com.obsadex.ringelves.R;

/** Binds the views of layout fragment_search by their ids; the layout has no variables. */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    /**
     * findViewById returns null for an id that is not under root, and the cast lets that null
     * through into the field.
     */
    public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (ImageView) root.findViewById(R.id.clear_text)
            , (View) root.findViewById(R.id.divider)
            , (EditText) root.findViewById(R.id.search_input));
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
