/*
 * Exposes the ad container, image, more button and the description, name and rank texts of the
 * item_ranking_music layout as final fields. The static inflate overloads both end in bind. bind
 * reuses a binding already recorded on the view, and otherwise constructs an
 * ItemRankingMusicBindingImpl that looks the views up by id.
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
 * Views of layout/item_ranking_music that its users reach.
 */
public abstract class ItemRankingMusicBinding extends ViewDataBinding {
    /**
     * Ad container of the layout; the image and text views follow.
     */
    public final FrameLayout flAd;
    public final ImageView imageView;
    public final ImageView ivMore;
    public final TextView tvDesc;
    public final TextView tvMusicName;
    public final TextView tvRank;

    /**
     * The six views are already found and cast by the subclass, in field order.
     */
    protected ItemRankingMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flAd
        , ImageView imageView
        , ImageView ivMore
        , TextView tvDesc
        , TextView tvMusicName
        , TextView tvRank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAd = flAd;
        this.imageView = imageView;
        this.ivMore = ivMore;
        this.tvDesc = tvDesc;
        this.tvMusicName = tvMusicName;
        this.tvRank = tvRank;
    }

    public static ItemRankingMusicBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ItemRankingMusicBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false means root only supplies layout parameters. When attachToRoot is true the
        // view is added afterwards, so root must not be null then.
        View view = inflater.inflate(R.layout.item_ranking_music, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemRankingMusicBinding bind(View view) {
        // Returning an existing binding keeps a single binding per view across repeated bind
        // calls.
        ItemRankingMusicBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemRankingMusicBindingImpl(null, view);
    }
}
