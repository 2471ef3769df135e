/*
 * Gives typed access to the text button, the first row layout and the cancel text view of
 * fragment_dialog_set_more. Inflation ends in bind, which looks for a binding already on the view
 * and otherwise constructs FragmentDialogSetMoreBindingImpl. That subclass fills the three final
 * fields through the protected constructor.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

/** Binding of the player's more dialog: sleep timer, ring-back tone entry, cancel. */
public abstract class FragmentDialogSetMoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnSetCrbtRing;

    @NonNull
    public final android.widget.LinearLayout firstLayout;

    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * Parameters follow the alphabetical order of the field names, and that order matches slots 1
     * to 3 in the Impl.
     */
    protected FragmentDialogSetMoreBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView btnSetCrbtRing, android.widget.LinearLayout firstLayout, android.widget.TextView tvCancel) {
        super(bindingComponent, root, localFieldCount);
        this.btnSetCrbtRing = btnSetCrbtRing;
        this.firstLayout = firstLayout;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static FragmentDialogSetMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static FragmentDialogSetMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed only for its layout params, and the view is not attached at this step.
        View view = inflater.inflate(R.layout.fragment_dialog_set_more, root, false);
        // With a null root the attach request is ignored and the view is returned unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDialogSetMoreBinding bind(@NonNull View view) {
        // This reuses the binding that the Impl stored on the view with setRootTag. Otherwise it
        // makes a new one with no binding component.
        FragmentDialogSetMoreBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentDialogSetMoreBindingImpl(null, view);
    }
}
