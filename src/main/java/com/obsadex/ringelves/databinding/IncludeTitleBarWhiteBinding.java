/*
 * Abstract binding for include_title_bar_white holding five final view fields, filled once by the
 * constructor in the order back, backImage, title, titleText, vStatusBar. The static inflate
 * methods inflate the layout and pass the view to bind. bind returns the binding already stored on
 * that view or constructs an IncludeTitleBarWhiteBindingImpl with no binding component.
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
 * Views of layout/include_title_bar_white that its users reach.
 */
public abstract class IncludeTitleBarWhiteBinding extends ViewDataBinding {
    public final View back;
    public final ImageView backImage;
    public final TextView title;
    public final TextView titleText;
    public final View vStatusBar;

    protected IncludeTitleBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View back
        , ImageView backImage
        , TextView title
        , TextView titleText
        , View vStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.backImage = backImage;
        this.title = title;
        this.titleText = titleText;
        this.vStatusBar = vStatusBar;
    }

    public static IncludeTitleBarWhiteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached so root only lends layout params; attachToRoot true with a
     * null root throws.
     */
    public static IncludeTitleBarWhiteBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.include_title_bar_white, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static IncludeTitleBarWhiteBinding bind(View view) {
        // Returns null for a view that has never been bound.
        IncludeTitleBarWhiteBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new IncludeTitleBarWhiteBindingImpl(null, view);
    }
}
