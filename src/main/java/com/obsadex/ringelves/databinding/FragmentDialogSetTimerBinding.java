/*
 * Exposes the timer dialog's ShapeButton, image, list and second text view to callers. Inflation
 * runs through bind, which returns the binding already attached to the root or creates
 * FragmentDialogSetTimerBindingImpl. That subclass fills these fields from views it finds by id.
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

/** Binding of the sleep-timer dialog: the time choices, the state line, confirm and cancel. */
public abstract class FragmentDialogSetTimerBinding extends ViewDataBinding {
    /**
     * Typed as ShapeButton, so the view with id button in this layout must be that class or the
     * Impl's cast fails.
     */
    @NonNull
    public final com.allen.library.shape.ShapeButton button;

    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * The list view that holds the time choices.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView secondTextView;

    /**
     * Parameter order is alphabetical by name and matches slots 1 to 4 in the Impl.
     */
    protected FragmentDialogSetTimerBinding(Object bindingComponent, View root, int localFieldCount, com.allen.library.shape.ShapeButton button, android.widget.ImageView imageView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView secondTextView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    public static FragmentDialogSetTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static FragmentDialogSetTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attach set to false, so root is used only to build layout params.
        View view = inflater.inflate(R.layout.fragment_dialog_set_timer, root, false);
        // A null root skips the add, even when attachToRoot is true.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDialogSetTimerBinding bind(@NonNull View view) {
        // Returns the binding stored earlier by setRootTag when present. Otherwise it binds the
        // view fresh.
        FragmentDialogSetTimerBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentDialogSetTimerBindingImpl(null, view);
    }
}
