/*
 * Holds the two text buttons and the list from the fragment_dialog_set_charge_sing layout so
 * callers can reach them without looking them up. Both inflate overloads end in bind. bind returns
 * the binding already stored on the root view if there is one, and otherwise builds
 * FragmentDialogSetChargeSingBindingImpl, so one root view keeps a single binding object.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_dialog_set_charge_sing that its users reach.
 */
public abstract class FragmentDialogSetChargeSingBinding extends ViewDataBinding {
    public final TextView firstButton;
    public final RecyclerView recyclerView;
    public final TextView secondButton;

    /**
     * The subclass passes the views it found by id, and _localFieldCount is the number of watched
     * observable fields, which the Impl sets to zero.
     */
    protected FragmentDialogSetChargeSingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstButton
        , RecyclerView recyclerView
        , TextView secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.recyclerView = recyclerView;
        this.secondButton = secondButton;
    }

    public static FragmentDialogSetChargeSingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogSetChargeSingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attach set to false lets the inflater size the view from root's layout
        // params without adding it. The add happens below only when attachToRoot asks for it.
        View view = inflater.inflate(R.layout.fragment_dialog_set_charge_sing, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentDialogSetChargeSingBinding bind(View view) {
        // getBinding finds the binding that the Impl constructor stored with setRootTag, so
        // calling bind twice on one view yields the same object.
        FragmentDialogSetChargeSingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentDialogSetChargeSingBindingImpl(null, view);
    }
}
