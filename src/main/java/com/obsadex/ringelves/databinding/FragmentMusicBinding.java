/*
 * Declares the music layout's eighteen views as non-null final fields. They cover two lyrics
 * panels, the cover frame and its images, the action icons, and name, singer and lyrics text views
 * that each have a "2" twin. Construction only stores the views handed in by
 * FragmentMusicBindingImpl, in parameter order. Callers reach it through inflate or bind; both
 * inflate overloads end in bind, which returns the binding already stored on the view if there is
 * one and otherwise a new FragmentMusicBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

/** Binding of the player's ring page: cover, disc and album art, names, lyrics panels and the action icons. */
public abstract class FragmentMusicBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLyrics;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLyrics2;

    @NonNull
    public final android.widget.FrameLayout flCover;

    @NonNull
    public final android.widget.ImageView ivAlbumArt;

    @NonNull
    public final android.widget.ImageView ivAlbumThumb;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivDownload;

    @NonNull
    public final android.widget.ImageView ivDownloadAd;

    @NonNull
    public final android.widget.ImageView ivFavorite;

    @NonNull
    public final android.widget.ImageView ivMore;

    @NonNull
    public final android.widget.ImageView ivShare;

    @NonNull
    public final android.view.View statusBarView;

    @NonNull
    public final android.widget.TextView tvLyrics;

    @NonNull
    public final android.widget.TextView tvLyrics2;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvName2;

    @NonNull
    public final android.widget.TextView tvSinger;

    @NonNull
    public final android.widget.TextView tvSinger2;

    /**
     * Parameter order must match the slots read by FragmentMusicBindingImpl: clLyrics is slot 1
     * and tvSinger2 is slot 18, so inserting a view means shifting both lists.
     */
    protected FragmentMusicBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clLyrics, androidx.constraintlayout.widget.ConstraintLayout clLyrics2, android.widget.FrameLayout flCover, android.widget.ImageView ivAlbumArt, android.widget.ImageView ivAlbumThumb, android.widget.ImageView ivCover, android.widget.ImageView ivDownload, android.widget.ImageView ivDownloadAd, android.widget.ImageView ivFavorite, android.widget.ImageView ivMore, android.widget.ImageView ivShare, android.view.View statusBarView, android.widget.TextView tvLyrics, android.widget.TextView tvLyrics2, android.widget.TextView tvName, android.widget.TextView tvName2, android.widget.TextView tvSinger, android.widget.TextView tvSinger2) {
        // localFieldCount is the number of observed fields; FragmentMusicBindingImpl passes 0
        // because nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.clLyrics = clLyrics;
        this.clLyrics2 = clLyrics2;
        this.flCover = flCover;
        this.ivAlbumArt = ivAlbumArt;
        this.ivAlbumThumb = ivAlbumThumb;
        this.ivCover = ivCover;
        this.ivDownload = ivDownload;
        this.ivDownloadAd = ivDownloadAd;
        this.ivFavorite = ivFavorite;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.statusBarView = statusBarView;
        this.tvLyrics = tvLyrics;
        this.tvLyrics2 = tvLyrics2;
        this.tvName = tvName;
        this.tvName2 = tvName2;
        this.tvSinger = tvSinger;
        this.tvSinger2 = tvSinger2;
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the inflated root gets
        // no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Because of the null check below, attachToRoot with a null root skips addView and returns
        // the view unattached.
        View view = inflater.inflate(R.layout.fragment_music, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentMusicBinding bind(@NonNull View view) {
        // getBinding returns the binding already tied to this view's root tag, so repeated bind
        // calls give the same instance.
        FragmentMusicBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentMusicBindingImpl(null, view);
    }
}
