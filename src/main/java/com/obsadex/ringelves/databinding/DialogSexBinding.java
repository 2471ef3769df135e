/*
 * Abstract binding for dialog_sex with no child view fields. Both inflate overloads end in bind,
 * which reuses a binding already stored on the view or creates a DialogSexBindingImpl. Inflation
 * is always detached, and the view is added to root only when attachToRoot is true.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/dialog_sex that its users reach.
 */
public abstract class DialogSexBinding extends ViewDataBinding {

    protected DialogSexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogSexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSexBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.dialog_sex, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogSexBinding bind(View view) {
        DialogSexBinding binding = DataBindingUtil.getBinding(view);
        // A freshly created binding is given a null DataBindingComponent.
        return binding != null ? binding : new DialogSexBindingImpl(null, view);
    }
}
