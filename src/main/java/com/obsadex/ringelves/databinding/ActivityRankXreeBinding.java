/*
 * Holds the views of activity_rank_xree: six plain views cl2 to cl8, six cover images with the
 * same numbers, an ad frame and the included title bar binding. Only the numbers 2, 3, 4, 6, 7 and
 * 8 are used. Callers inflate or bind to get an instance; bind first returns any binding already
 * attached to the view and only otherwise builds ActivityRankXreeBindingImpl, which supplies all
 * fourteen fields.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Views of layout/activity_rank_xree that its users reach.
 */
public abstract class ActivityRankXreeBinding extends ViewDataBinding {
    /**
     * Typed only as View, so callers must cast if they need a specific container type.
     */
    public final View cl2;
    public final View cl3;
    public final View cl4;
    public final View cl6;
    public final View cl7;
    public final View cl8;
    public final FrameLayout flAd;
    /**
     * A nested binding, not a view; its own fields reach the title bar's views.
     */
    public final IncludeTitleBarBinding includeTitleBar;
    public final ImageView ivCover2;
    public final ImageView ivCover3;
    public final ImageView ivCover4;
    public final ImageView ivCover6;
    public final ImageView ivCover7;
    public final ImageView ivCover8;

    protected ActivityRankXreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View cl2
        , View cl3
        , View cl4
        , View cl6
        , View cl7
        , View cl8
        , FrameLayout flAd
        , IncludeTitleBarBinding includeTitleBar
        , ImageView ivCover2
        , ImageView ivCover3
        , ImageView ivCover4
        , ImageView ivCover6
        , ImageView ivCover7
        , ImageView ivCover8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.cl4 = cl4;
        this.cl6 = cl6;
        this.cl7 = cl7;
        this.cl8 = cl8;
        this.flAd = flAd;
        this.includeTitleBar = includeTitleBar;
        this.ivCover2 = ivCover2;
        this.ivCover3 = ivCover3;
        this.ivCover4 = ivCover4;
        this.ivCover6 = ivCover6;
        this.ivCover7 = ivCover7;
        this.ivCover8 = ivCover8;
    }

    public static ActivityRankXreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRankXreeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated unattached; attaching on request needs a non-null root.
        View view = inflater.inflate(R.layout.activity_rank_xree, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityRankXreeBinding bind(View view) {
        ActivityRankXreeBinding binding = DataBindingUtil.getBinding(view);
        // A tagged root means an earlier binding exists, and it is returned as is.
        return binding != null ? binding : new ActivityRankXreeBindingImpl(null, view);
    }
}
