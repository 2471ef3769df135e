/*
 * Exposes the back image, white title bar binding, list, refresh layout and play-all text of
 * activity_hot_singer_list. The inflate overloads only create the view tree. bind turns a view
 * into a binding, reusing one already stored on the view before falling back to a new
 * ActivityHotSingerListBindingImpl.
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
import com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/activity_hot_singer_list that its users reach.
 */
public abstract class ActivityHotSingerListBinding extends ViewDataBinding {
    public final ImageView backImage;
    /**
     * A child binding for the included white title bar, not a view; its views are fields of that
     * binding.
     */
    public final IncludeTitleBarWhiteBinding includeTitleBarWhite;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvPlayAll;

    protected ActivityHotSingerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , IncludeTitleBarWhiteBinding includeTitleBarWhite
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView tvPlayAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.includeTitleBarWhite = includeTitleBarWhite;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvPlayAll = tvPlayAll;
    }

    public static ActivityHotSingerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHotSingerListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching; the explicit add below handles attachToRoot and needs root
        // to be non-null when it is true.
        View view = inflater.inflate(R.layout.activity_hot_singer_list, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityHotSingerListBinding bind(View view) {
        // Returns null when no binding has been stored on the view yet, which is the case for a
        // freshly inflated one.
        ActivityHotSingerListBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityHotSingerListBindingImpl(null, view);
    }
}
