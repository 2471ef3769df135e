/*
 * Exposes the ring-list dialog's list as a field, and creates the binding through inflate or bind.
 * The one-argument inflate passes no parent. Every path ends in bind, which reuses a binding
 * stored on the view or constructs a FragmentDialogRingListBindingImpl.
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

/** Binding of the current-playlist dialog: the list of the playlist's rings. */
public abstract class FragmentDialogRingListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentDialogRingListBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentDialogRingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static FragmentDialogRingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_dialog_ring_list, root, false);
        // With root null, as the one-argument inflate passes it, the view is returned unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDialogRingListBinding bind(@NonNull View view) {
        // Reuse keeps one binding per view, even if bind is called again on the dialog's view.
        FragmentDialogRingListBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentDialogRingListBindingImpl(null, view);
    }
}
