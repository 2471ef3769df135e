/*
 * Exposes the ring-bill dialog's container, list and rounded entry layout as fields, and creates
 * the binding through inflate or bind. The one-argument inflate delegates to the three-argument
 * form. bind first looks for a binding already stored on the view and constructs a
 * FragmentDialogRingBillBindingImpl only when there is none.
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

/** Binding of the ring-sheet picker: the sheets list, the create entry and the timer entry. */
public abstract class FragmentDialogRingBillBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * A ShapeLinearLayout from the com.allen.library.shape package, mapped from shapeLayout.
     */
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout shapeLayout;

    protected FragmentDialogRingBillBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout linearLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.allen.library.shape.ShapeLinearLayout shapeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.shapeLayout = shapeLayout;
    }

    @NonNull
    public static FragmentDialogRingBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static FragmentDialogRingBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_dialog_ring_bill, root, false);
        // Because of the null check, attachToRoot with a null root returns the view unattached
        // instead of failing on addView.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDialogRingBillBinding bind(@NonNull View view) {
        FragmentDialogRingBillBinding binding = DataBindingUtil.getBinding(view);
        // The new implementation registers itself on the view, so the next bind on the same view
        // takes the reuse branch.
        return binding != null ? binding : new FragmentDialogRingBillBindingImpl(null, view);
    }
}
