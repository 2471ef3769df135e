/*
 * Looks up the list and refresh views by id in its constructor and keeps no dirty state. Rebinding
 * therefore has nothing to do, and no change is ever pending.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.obsadex.ringelves.R;

/** Binds the views of layout fragment_search_video by their ids; the layout has no variables. */
public class FragmentSearchVideoBindingImpl extends FragmentSearchVideoBinding {

    /**
     * Zero observed fields are declared. A missing id yields a null field rather than an error
     * here.
     */
    public FragmentSearchVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (RecyclerView) root.findViewById(R.id.recycler_view)
            , (SmartRefreshLayout) root.findViewById(R.id.smart_refresh_layout));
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
        // Rejects every variable id, as the layout defines none.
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
