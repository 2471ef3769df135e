/*
 * Base binding for the item_set_timer row, holding its ImageView ivNext and TextView tvName as
 * final fields set once by the constructor. The factory methods inflate the layout detached and
 * add it to root only when asked and root is non-null. They then hand the view to bind, which
 * returns the binding already tagged on the view or creates an ItemSetTimerBindingImpl.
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

/** Binding of a sleep-timer choice row: its label and the selection mark. */
public abstract class ItemSetTimerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivNext;

    @NonNull
    public final android.widget.TextView tvName;

    protected ItemSetTimerBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivNext, android.widget.TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivNext = ivNext;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemSetTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static ItemSetTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_set_timer, root, false);
        // A null root with attachToRoot true skips the add, so the view comes back detached
        // instead of failing on addView.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSetTimerBinding bind(@NonNull View view) {
        ItemSetTimerBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemSetTimerBindingImpl(null, view);
    }
}
