/*
 * Exposes one view, a FragmentContainerView, for a layout that hosts a fragment; it has no inflate
 * helper, so instances come only from the concrete subclass's constructor.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityStubBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    protected ActivityStubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
