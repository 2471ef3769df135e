/*
 * Exposes the four views of more_bottom_sheet_dialog, two RecyclerViews and two TextViews,
 * together with the inflate and bind entry points. Inflation always ends in bind, which returns
 * the binding already stored on the view or constructs a MoreBottomSheetDialogBindingImpl that
 * maps the views by id and fills these fields.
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

/** Binding of the ring "more" sheet: the title line, the entry lists and cancel. */
public abstract class MoreBottomSheetDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView textTop;

    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * Parameter order matches binding slots 1 to 4 in MoreBottomSheetDialogBindingImpl: list,
     * recyclerView, textTop, tvCancel.
     */
    protected MoreBottomSheetDialogBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView list, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textTop, android.widget.TextView tvCancel) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.recyclerView = recyclerView;
        this.textTop = textTop;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static MoreBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static MoreBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.more_bottom_sheet_dialog, root, false);
        // root only lends layout params to the inflater; the view is added here, and a null root
        // skips the add even when attachToRoot is true.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MoreBottomSheetDialogBinding bind(@NonNull View view) {
        // Reuses the binding already stored on the view, so binding the same view twice gives one
        // object.
        MoreBottomSheetDialogBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new MoreBottomSheetDialogBindingImpl(null, view);
    }
}
