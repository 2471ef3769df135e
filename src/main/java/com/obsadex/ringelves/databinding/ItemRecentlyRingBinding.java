/*
 * Gives typed access to the twelve views of layout item_recently_ring and creates or reuses the
 * binding that holds them. Both inflate overloads end in bind. bind first asks DataBindingUtil for
 * a binding already stored on the view, and builds an ItemRecentlyRingBindingImpl only when none
 * exists, so binding the same view twice yields one object. The fields are final and set once in
 * the protected constructor, which the Impl calls with the views it mapped by id.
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
 * Views of layout/item_recently_ring that its users reach.
 */
public abstract class ItemRecentlyRingBinding extends ViewDataBinding {
    public final ImageView ivMore;
    public final TextView tvDuration;
    public final TextView tvName;
    public final TextView tvPlayCount;
    public final TextView tvPosition;
    public final TextView tvSinger;
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public final TextView tvAuthor;
    public final ImageView tvMore;
    public final TextView tvNumber;
    public final TextView tvArtist;

    /**
     * Takes the views in the order the Impl casts its slots. Two ImageViews (ivMore, tvMore) sit
     * among the TextViews, so argument order must match those casts exactly.
     */
    protected ItemRecentlyRingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMore
        , TextView tvDuration
        , TextView tvName
        , TextView tvPlayCount
        , TextView tvPosition
        , TextView tvSinger
        , TextView tvTitle
        , TextView tvSubTitle
        , TextView tvAuthor
        , ImageView tvMore
        , TextView tvNumber
        , TextView tvArtist) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvArtist = tvArtist;
        this.tvNumber = tvNumber;
        this.tvMore = tvMore;
        this.tvAuthor = tvAuthor;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.ivMore = ivMore;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvPlayCount = tvPlayCount;
        this.tvPosition = tvPosition;
        this.tvSinger = tvSinger;
    }

    public static ItemRecentlyRingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecentlyRingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates detached (false) so the view is bound before it joins root. Here root only
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_recently_ring, root, false);
        // root must be non-null whenever attachToRoot is true, since it is dereferenced here
        // without a check.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemRecentlyRingBinding bind(View view) {
        // Returns the binding that an earlier Impl stored on this view through setRootTag, if
        // there is one.
        ItemRecentlyRingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemRecentlyRingBindingImpl(null, view);
    }
}
