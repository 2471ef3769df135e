/*
 * Base class of the demo layout's binding; it exposes no views and has no inflate or bind helpers.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The empty demo page.
 */
public abstract class FragmentDemoBinding extends ViewDataBinding {

    protected FragmentDemoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
