/*
 * Exposes the one button view of the fragment_dialog_set_charge_sing_success layout. The inflate
 * overloads create the view and pass it to bind, which reuses a binding already attached to that
 * view or builds FragmentDialogSetChargeSingSuccessBindingImpl.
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
 * Views of layout/fragment_dialog_set_charge_sing_success that its users reach.
 */
public abstract class FragmentDialogSetChargeSingSuccessBinding extends ViewDataBinding {
    public final View button;

    protected FragmentDialogSetChargeSingSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public static FragmentDialogSetChargeSingSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogSetChargeSingSuccessBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attach set to false so root only supplies layout params, then adds the
        // view to root by hand when attachToRoot is true.
        View view = inflater.inflate(R.layout.fragment_dialog_set_charge_sing_success, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentDialogSetChargeSingSuccessBinding bind(View view) {
        // A non-null result means this view was bound before, and returning it avoids creating a
        // second binding for the same tree.
        FragmentDialogSetChargeSingSuccessBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentDialogSetChargeSingSuccessBindingImpl(null, view);
    }
}
