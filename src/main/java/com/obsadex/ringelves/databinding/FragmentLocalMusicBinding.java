/*
 * Exposes the nine id'd views of the local-music layout as final fields set once in the
 * constructor. The inflate and bind entry points share one path: inflate without attaching,
 * optionally add the view to root, then bind. bind checks DataBindingUtil.getBinding first, so
 * repeated calls on the same view return the same object rather than a new
 * FragmentLocalMusicBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_local_music that its users reach.
 */
public abstract class FragmentLocalMusicBinding extends ViewDataBinding {
    public final View android;
    public final View divider;
    public final FrameLayout flAd;
    public final ImageView ivScanning;
    public final LinearLayout llMusicList;
    public final LinearLayout llNoPer;
    public final LinearLayout llStartScanning;
    public final RecyclerView musicList;
    public final TextView tvPlayHome;

    /**
     * Parameter order here is the order in which FragmentLocalMusicBindingImpl passes array slots
     * 1 to 9, so adding or reordering a view means changing both lists together.
     */
    protected FragmentLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View android
        , View divider
        , FrameLayout flAd
        , ImageView ivScanning
        , LinearLayout llMusicList
        , LinearLayout llNoPer
        , LinearLayout llStartScanning
        , RecyclerView musicList
        , TextView tvPlayHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.android = android;
        this.divider = divider;
        this.flAd = flAd;
        this.ivScanning = ivScanning;
        this.llMusicList = llMusicList;
        this.llNoPer = llNoPer;
        this.llStartScanning = llStartScanning;
        this.musicList = musicList;
        this.tvPlayHome = tvPlayHome;
    }

    public static FragmentLocalMusicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root supplies the inflated view's layout params even when the view is not attached, and it
     * must be non-null when attachToRoot is true because addView is called on it.
     */
    public static FragmentLocalMusicBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_local_music, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentLocalMusicBinding bind(View view) {
        FragmentLocalMusicBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentLocalMusicBindingImpl(null, view);
    }
}
