/*
 * Exposes the song list screen's views as final fields set once by the constructor: a cover image,
 * two recycler views, the top text and the included title bar's binding. inflate always inflates
 * detached, adds the view to root itself when asked, and then goes through bind. bind returns the
 * binding already stored on the view, or builds an ActivitySongListBindingImpl for it.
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
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Views of layout/activity_song_list that its users reach.
 */
public abstract class ActivitySongListBinding extends ViewDataBinding {
    public final ImageView coverView;
    public final RecyclerView list;
    public final RecyclerView songsRecycler;
    public final TextView textTop;
    public final IncludeTitleBarBinding titleBar;

    protected ActivitySongListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverView
        , RecyclerView list
        , RecyclerView songsRecycler
        , TextView textTop
        , IncludeTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.list = list;
        this.songsRecycler = songsRecycler;
        this.textTop = textTop;
        this.titleBar = titleBar;
    }

    /**
     * Same as inflating with no parent and no attach, so the inflated root gets no layout params
     * from a parent.
     */
    public static ActivitySongListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySongListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is used only for layout params, and the new view stays the result either way.
        // Calling with attachToRoot true and a null root throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.activity_song_list, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivitySongListBinding bind(View view) {
        // Finds the binding that an earlier bind stored on the view, so binding the same view
        // twice returns one shared instance.
        ActivitySongListBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivitySongListBindingImpl(null, view);
    }
}
