/*
 * Abstract binding for item_favorite_video keeping an ImageView and a TextView as final fields,
 * set once by the constructor. inflate inflates the layout and passes the view to bind. bind
 * returns the binding already stored on that view or else builds an ItemFavoriteVideoBindingImpl
 * with no binding component.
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
 * Views of layout/item_favorite_video that its users reach.
 */
public abstract class ItemFavoriteVideoBinding extends ViewDataBinding {
    public final ImageView imageFilter;
    public final TextView textView;

    protected ItemFavoriteVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageFilter
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFilter = imageFilter;
        this.textView = textView;
    }

    public static ItemFavoriteVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFavoriteVideoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unattached inflation lets root supply layout params only; the view is added afterwards
        // when attachToRoot is true, which requires a non-null root.
        View view = inflater.inflate(R.layout.item_favorite_video, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemFavoriteVideoBinding bind(View view) {
        ItemFavoriteVideoBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemFavoriteVideoBindingImpl(null, view);
    }
}
