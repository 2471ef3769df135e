/*
 * Exposes the ad container, cover, more button and five text views of the item_music_template
 * layout as final fields. It offers two inflate overloads and a bind method, and every path ends
 * in bind. bind reuses a binding already attached to the view, and otherwise creates an
 * ItemMusicTemplateBindingImpl that looks the views up by id.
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
 * Views of layout/item_music_template that its users reach.
 */
public abstract class ItemMusicTemplateBinding extends ViewDataBinding {
    /**
     * Container view of the layout; the fields below are its image and text views.
     */
    public final FrameLayout flAd;
    public final ImageView ivCover;
    public final ImageView ivMore;
    public final TextView tvDesc;
    public final TextView tvDuration;
    public final TextView tvPlayCount;
    public final TextView tvSinger;
    public final TextView tvTitle;

    /**
     * The eight views arrive already found and cast by the subclass, in the same order as the
     * fields.
     */
    protected ItemMusicTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flAd
        , ImageView ivCover
        , ImageView ivMore
        , TextView tvDesc
        , TextView tvDuration
        , TextView tvPlayCount
        , TextView tvSinger
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAd = flAd;
        this.ivCover = ivCover;
        this.ivMore = ivMore;
        this.tvDesc = tvDesc;
        this.tvDuration = tvDuration;
        this.tvPlayCount = tvPlayCount;
        this.tvSinger = tvSinger;
        this.tvTitle = tvTitle;
    }

    public static ItemMusicTemplateBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the view is neither attached nor given parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static ItemMusicTemplateBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater never attaches, so root only shapes the layout parameters. When
        // attachToRoot is true the view is added below, so root must be non-null then.
        View view = inflater.inflate(R.layout.item_music_template, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemMusicTemplateBinding bind(View view) {
        // An existing binding on the view wins, so calling bind twice on the same view yields the
        // same object.
        ItemMusicTemplateBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemMusicTemplateBindingImpl(null, view);
    }
}
