/*
 * Binding base for item_singer_layout exposing six views: the avatar image, the ad container flAd,
 * and the follow, name, song-count and tag texts. The constructor stores each as a final field, in
 * the same order the Impl passes them. inflate creates the layout detached and adds it to root
 * when asked. It then calls bind, which reuses a binding tagged on the view or constructs an
 * ItemSingerLayoutBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/item_singer_layout that its users reach.
 */
public abstract class ItemSingerLayoutBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final FrameLayout flAd;
    public final TextView followText;
    public final TextView nameText;
    public final TextView songCountText;
    public final TextView tagText;

    /**
     * Arguments are matched by position, so swapping two TextView arguments in a caller would
     * compile and bind the wrong views.
     */
    protected ItemSingerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , FrameLayout flAd
        , TextView followText
        , TextView nameText
        , TextView songCountText
        , TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.flAd = flAd;
        this.followText = followText;
        this.nameText = nameText;
        this.songCountText = songCountText;
        this.tagText = tagText;
    }

    public static ItemSingerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSingerLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_singer_layout, root, false);
        // attachToRoot true needs a non-null root here.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemSingerLayoutBinding bind(View view) {
        ItemSingerLayoutBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemSingerLayoutBindingImpl(null, view);
    }
}
