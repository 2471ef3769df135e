/*
 * Holds the contact-permissions dialog's button and text as fields, and creates bindings for that
 * layout. Both inflate overloads end in bind, which returns the binding already stored on the view
 * or constructs a FragmentDialogContactPermissionsBindingImpl that maps the two views by id.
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
 * Views of layout/fragment_dialog_contact_permissions that its users reach.
 */
public abstract class FragmentDialogContactPermissionsBinding extends ViewDataBinding {
    /**
     * Typed as View, so callers get only View methods such as click listeners without casting.
     */
    public final View button;
    public final TextView textView;

    protected FragmentDialogContactPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View button
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textView = textView;
    }

    public static FragmentDialogContactPermissionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogContactPermissionsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached and added below, so a true attachToRoot needs a non-null
        // root.
        View view = inflater.inflate(R.layout.fragment_dialog_contact_permissions, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentDialogContactPermissionsBinding bind(View view) {
        FragmentDialogContactPermissionsBinding binding = DataBindingUtil.getBinding(view);
        // If the view already has a binding, the same instance comes back instead of a second
        // mapping of the tree.
        return binding != null ? binding : new FragmentDialogContactPermissionsBindingImpl(null, view);
    }
}
