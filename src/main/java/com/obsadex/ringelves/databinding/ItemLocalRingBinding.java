/*
 * Exposes the duration and title text views of item_local_ring. Inflation runs through bind, which
 * gives back the binding already attached to the view or constructs an ItemLocalRingBindingImpl
 * that finds both views by id.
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
 * Views of layout/item_local_ring that its users reach.
 */
public abstract class ItemLocalRingBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the mapped bindings; titleText comes from slot 2.
     */
    public final TextView durationText;
    public final TextView titleText;

    protected ItemLocalRingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView durationText
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationText = durationText;
        this.titleText = titleText;
    }

    public static ItemLocalRingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLocalRingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is used for layout parameters only; when attachToRoot is true it must be non-null
        // for addView.
        View view = inflater.inflate(R.layout.item_local_ring, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemLocalRingBinding bind(View view) {
        // An existing binding wins, so repeated bind calls return one instance.
        ItemLocalRingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemLocalRingBindingImpl(null, view);
    }
}
