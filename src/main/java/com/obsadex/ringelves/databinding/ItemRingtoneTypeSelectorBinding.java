/*
 * Exposes a TextView and a plain View of layout item_ringtone_type_selector and builds or reuses
 * their binding. inflate hands the detached view to bind, adding it to root first when asked. bind
 * returns a binding already stored on the view or constructs an
 * ItemRingtoneTypeSelectorBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/item_ringtone_type_selector that its users reach.
 */
public abstract class ItemRingtoneTypeSelectorBinding extends ViewDataBinding {
    public final TextView textView;
    /**
     * Typed only as View, so callers get no widget-specific methods from it.
     */
    public final View view;

    protected ItemRingtoneTypeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        , View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.view = view;
    }

    public static ItemRingtoneTypeSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRingtoneTypeSelectorBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when given, only supplies layout params here.
        View view = inflater.inflate(R.layout.item_ringtone_type_selector, root, false);
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true.
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemRingtoneTypeSelectorBinding bind(View view) {
        // A view bound before already carries its binding, so no second one is made.
        ItemRingtoneTypeSelectorBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemRingtoneTypeSelectorBindingImpl(null, view);
    }
}
