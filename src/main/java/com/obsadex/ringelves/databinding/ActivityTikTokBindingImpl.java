/*
 * Builds this binding by looking up three views on the root with findViewById, instead of a
 * mapBindings pass, and keeps no dirty state. With no variables and no flags, invalidateAll and
 * executeBindings do nothing, and hasPendingBindings always reports false.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.ringelves.R;

/** Binds the views of layout activity_tik_tok by their ids; the layout has no variables. */
public class ActivityTikTokBindingImpl extends ActivityTikTokBinding {

    public ActivityTikTokBindingImpl(DataBindingComponent bindingComponent, View root) {
        // findViewById returns null for an id it does not find, and a cast passes null through. A
        // missing view therefore leaves its field null here instead of failing.
        super(bindingComponent, root, 0
            , (FrameLayout) root.findViewById(R.id.h3)
            , (ImageView) root.findViewById(R.id.iv_back)
            , (TextView) root.findViewById(R.id.tv_title));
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
