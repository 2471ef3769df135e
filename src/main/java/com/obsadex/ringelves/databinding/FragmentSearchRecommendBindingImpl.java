/*
 * Binds layout fragment_search_recommend by finding each of its four views with findViewById on
 * the root, then tagging the root with this binding. Nothing is ever dirty, so every rebinding
 * method either does nothing or returns false.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.obsadex.ringelves.R;

/** Binds the views of layout fragment_search_recommend by their ids; the layout has no variables. */
public class FragmentSearchRecommendBindingImpl extends FragmentSearchRecommendBinding {

    /**
     * A view whose id is absent under root comes back null from findViewById and is stored as
     * null; the cast does not fail on null.
     */
    public FragmentSearchRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (RecyclerView) root.findViewById(R.id.rv_discovered)
            , (RecyclerView) root.findViewById(R.id.rv_hot_tags)
            , (ShapeConstraintLayout) root.findViewById(R.id.shape_constraint_layout)
            , (TagFlowLayout) root.findViewById(R.id.tag_flow_layout));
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
