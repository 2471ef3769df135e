/*
 * Binds layout fragment_call_video by calling findViewById on the root for each of its four views,
 * then stores itself on the root with setRootTag so later lookups find it. There are no variables
 * or observed fields, so the rebinding hooks do nothing and hasPendingBindings is always false.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.obsadex.ringelves.R;

/** Binds the views of layout fragment_call_video by their ids; the layout has no variables. */
public class FragmentCallVideoBindingImpl extends FragmentCallVideoBinding {

    public FragmentCallVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Any id the layout lacks leaves its field null, since findViewById returns null rather
        // than throwing.
        super(bindingComponent, root, 0
            , (LinearLayout) root.findViewById(R.id.search_bar)
            , (TabLayout) root.findViewById(R.id.tab_layout)
            , (View) root.findViewById(R.id.top_bar)
            , (ViewPager2) root.findViewById(R.id.view_pager));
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
