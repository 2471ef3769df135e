/*
 * Holds the ad mark, icon and name views of the item_more_sheet layout and offers the usual
 * inflate and bind entry points. Every inflate path goes through bind. bind reuses a binding
 * already attached to the view, or else creates an ItemMoreSheetBindingImpl with no binding
 * component.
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

/** Binding of an entry of the ring "more" sheet: icon, name and the ad mark. */
public abstract class ItemMoreSheetBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAd;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Takes views that the subclass's mapBindings call has already found; no lookup happens here.
     */
    protected ItemMoreSheetBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivAd, android.widget.ImageView ivIcon, android.widget.TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivAd = ivAd;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemMoreSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for an inflate with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static ItemMoreSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false stops the inflater from attaching, so root only contributes layout
        // parameters. Attaching happens below and is skipped when root is null.
        View view = inflater.inflate(R.layout.item_more_sheet, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMoreSheetBinding bind(@NonNull View view) {
        // Returns the existing binding if this view was bound before, so a second binding is never
        // created for the same view.
        ItemMoreSheetBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemMoreSheetBindingImpl(null, view);
    }
}
