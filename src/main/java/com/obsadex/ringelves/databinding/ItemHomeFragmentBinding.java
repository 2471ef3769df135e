/*
 * Exposes the avatar image, subtitle and title views of item_home_fragment and gives three ways to
 * obtain them. Both inflate overloads end in bind, which returns the binding already stored on a
 * view or else builds an ItemHomeFragmentBindingImpl that looks the views up by id.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/item_home_fragment that its users reach.
 */
public abstract class ItemHomeFragmentBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView subtitleText;
    public final TextView titleText;

    protected ItemHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , TextView subtitleText
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static ItemHomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false so that root only supplies layout parameters; the view
        // is added by hand below, and root must then be non-null.
        View view = inflater.inflate(R.layout.item_home_fragment, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemHomeFragmentBinding bind(View view) {
        // Reusing the binding that setRootTag stored on the view keeps one binding per view tree.
        ItemHomeFragmentBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemHomeFragmentBindingImpl(null, view);
    }
}
