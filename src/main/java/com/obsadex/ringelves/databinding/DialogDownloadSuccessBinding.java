/*
 * Builds the binding for the download-success notice from a LayoutInflater or from an existing
 * view. Both inflate overloads route through bind, which returns a binding already registered on
 * the view or constructs a DialogDownloadSuccessBindingImpl. The two-argument inflate also
 * tolerates a null parent when asked to attach.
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

/** Binding of the download-success notice (no views bound). */
public abstract class DialogDownloadSuccessBinding extends ViewDataBinding {
    protected DialogDownloadSuccessBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static DialogDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the view gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static DialogDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only to build layout params. attachToRoot stays false so the
        // returned view is the notice's own root.
        View view = inflater.inflate(R.layout.dialog_download_success, root, false);
        // The null check means attachToRoot with a null root simply skips the add instead of
        // failing.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogDownloadSuccessBinding bind(@NonNull View view) {
        DialogDownloadSuccessBinding binding = DataBindingUtil.getBinding(view);
        // Existing bindings are reused, because the Impl constructor registers itself on the root
        // view.
        return binding != null ? binding : new DialogDownloadSuccessBindingImpl(null, view);
    }
}
