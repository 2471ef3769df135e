/*
 * Abstract binding for item_current_ring exposing its primary and secondary TextViews as final
 * fields, set once by the constructor. The inflate methods inflate the layout and pass the view to
 * bind, which reuses the binding stored on the view or constructs an ItemCurrentRingBindingImpl.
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
 * Views of layout/item_current_ring that its users reach.
 */
public abstract class ItemCurrentRingBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    protected ItemCurrentRingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView primaryText
        , TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static ItemCurrentRingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCurrentRingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates unattached so root only gives layout params, then adds the view if asked; a
        // null root with attachToRoot true throws.
        View view = inflater.inflate(R.layout.item_current_ring, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemCurrentRingBinding bind(View view) {
        ItemCurrentRingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemCurrentRingBindingImpl(null, view);
    }
}
