/*
 * Turns dialog_create_ring_bell into a binding that exposes its text_view as the textView field.
 * inflate inflates the layout and hands the view to bind. bind returns any binding already
 * registered on that view and otherwise constructs a DialogCreateRingBellBindingImpl, which maps
 * the views and fills textView through this class's constructor.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/dialog_create_ring_bell that its users reach.
 */
public abstract class DialogCreateRingBellBinding extends ViewDataBinding {
    public final TextView textView;

    protected DialogCreateRingBellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here from the Impl's bindings[1]. It is final, so callers can hold on to it for
        // the binding's lifetime.
        this.textView = textView;
    }

    public static DialogCreateRingBellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCreateRingBellBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false takes layout params from the parent while the
        // returned view stays the layout's root. The explicit addView below then attaches it only
        // when asked.
        View view = inflater.inflate(R.layout.dialog_create_ring_bell, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogCreateRingBellBinding bind(View view) {
        DialogCreateRingBellBinding binding = DataBindingUtil.getBinding(view);
        // Reuse keeps a single binding per view, because the Impl constructor registers itself on
        // the root via setRootTag.
        return binding != null ? binding : new DialogCreateRingBellBindingImpl(null, view);
    }
}
