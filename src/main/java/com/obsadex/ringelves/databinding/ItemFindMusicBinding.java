/*
 * Abstract view holder for layout item_find_music, exposing an image view, two text views and a
 * tips label typed as the library's ShapeTextView. Both inflate overloads route into bind, which
 * reuses a binding tagged on the view or builds ItemFindMusicBindingImpl to look the views up.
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
 * Views of layout/item_find_music that its users reach.
 */
public abstract class ItemFindMusicBinding extends ViewDataBinding {
    public final ImageView imageFilter;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Typed as com.allen.library.shape.ShapeTextView, so the view with id tv_tips must be of that
     * class or the Impl cast fails.
     */
    public final com.allen.library.shape.ShapeTextView tvTips;

    protected ItemFindMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageFilter
        , TextView subtitleText
        , TextView titleText
        , com.allen.library.shape.ShapeTextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFilter = imageFilter;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.tvTips = tvTips;
    }

    public static ItemFindMusicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFindMusicBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root supplies layout parameters only; attaching is done separately below, so
        // attachToRoot true needs a non-null root.
        View view = inflater.inflate(R.layout.item_find_music, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemFindMusicBinding bind(View view) {
        // Reuses an existing binding on the view, so repeated bind calls return the same object
        // rather than a new one.
        ItemFindMusicBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemFindMusicBindingImpl(null, view);
    }
}
