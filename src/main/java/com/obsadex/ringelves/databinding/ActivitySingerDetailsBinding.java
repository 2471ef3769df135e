/*
 * Declares the singer details views, including two lists and a pull-to-refresh container, and the
 * factories that build the binding. inflate creates the layout without attaching it, adds it to
 * root only when asked, and passes the root to bind, which returns the binding already on that
 * view or constructs ActivitySingerDetailsBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/activity_singer_details that its users reach.
 */
public abstract class ActivitySingerDetailsBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView countText;
    public final ImageView coverImage;
    public final TextView descText;
    public final TextView followText;
    public final TextView nameText;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView songsRecycler;
    public final RecyclerView worksRecycler;

    protected ActivitySingerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , TextView countText
        , ImageView coverImage
        , TextView descText
        , TextView followText
        , TextView nameText
        , SmartRefreshLayout refreshLayout
        , RecyclerView songsRecycler
        , RecyclerView worksRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned in a different order from the parameter list, which is harmless
        // because each assignment is by name; a subclass must still match the parameter order.
        this.worksRecycler = worksRecycler;
        this.songsRecycler = songsRecycler;
        this.avatarImage = avatarImage;
        this.countText = countText;
        this.coverImage = coverImage;
        this.descText = descText;
        this.followText = followText;
        this.nameText = nameText;
        this.refreshLayout = refreshLayout;
    }

    public static ActivitySingerDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySingerDetailsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating unattached and adding afterwards keeps the view handed to bind the inflated
        // root, whatever attachToRoot is.
        View view = inflater.inflate(R.layout.activity_singer_details, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivitySingerDetailsBinding bind(View view) {
        ActivitySingerDetailsBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivitySingerDetailsBindingImpl(null, view);
    }
}
