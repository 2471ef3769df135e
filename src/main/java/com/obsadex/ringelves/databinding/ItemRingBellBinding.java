/*
 * Exposes the three views of layout item_ring_bell and builds or reuses their binding. Both
 * inflate overloads inflate the view detached, optionally add it to root, and pass it to bind.
 * bind returns a binding already stored on the view before it creates an ItemRingBellBindingImpl.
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

/** Binding of a ring sheet row: cover disc, name and count line. */
public abstract class ItemRingBellBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivDisc;

    @NonNull
    public final android.widget.TextView tvBottomText;

    @NonNull
    public final android.widget.TextView tvTopText;

    /**
     * Called by the Impl with the views in slot order: ivDisc, tvBottomText, tvTopText.
     */
    protected ItemRingBellBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivDisc, android.widget.TextView tvBottomText, android.widget.TextView tvTopText) {
        super(bindingComponent, root, localFieldCount);
        this.ivDisc = ivDisc;
        this.tvBottomText = tvBottomText;
        this.tvTopText = tvTopText;
    }

    @NonNull
    public static ItemRingBellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static ItemRingBellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the view detached while root still supplies its layout params.
        View view = inflater.inflate(R.layout.item_ring_bell, root, false);
        // The null check turns attachToRoot into a no-op when no root is given.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRingBellBinding bind(@NonNull View view) {
        // A non-null result means the view was bound before, so the same binding object is
        // returned.
        ItemRingBellBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemRingBellBindingImpl(null, view);
    }
}
