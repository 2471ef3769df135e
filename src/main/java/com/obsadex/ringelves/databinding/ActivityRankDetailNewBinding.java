/*
 * Gives typed access to the seven views of activity_rank_detail_new, among them a list and its
 * refresh container, and is where callers obtain the binding. inflate always inflates detached,
 * optionally attaches, then goes through bind; bind returns the binding already linked to the view
 * if there is one, and otherwise builds ActivityRankDetailNewBindingImpl, which fills these
 * fields.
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
import com.allen.library.shape.ShapeFrameLayout;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/activity_rank_detail_new that its users reach.
 */
public abstract class ActivityRankDetailNewBinding extends ViewDataBinding {
    public final ImageView imageBack;
    public final ImageView imageShare;
    /**
     * Found through the layout id list, not an id named recyclerView, so the field name differs
     * from the id.
     */
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final ShapeFrameLayout shapeLinearLayout;
    public final TextView textTop;
    public final TextView titleText;

    protected ActivityRankDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageBack
        , ImageView imageShare
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , ShapeFrameLayout shapeLinearLayout
        , TextView textTop
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.imageShare = imageShare;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.shapeLinearLayout = shapeLinearLayout;
        this.textTop = textTop;
        this.titleText = titleText;
    }

    public static ActivityRankDetailNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRankDetailNewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the inflater from attaching, so root, when given, only supplies
        // layout parameters; attaching on request needs a non-null root.
        View view = inflater.inflate(R.layout.activity_rank_detail_new, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityRankDetailNewBinding bind(View view) {
        // Reusing the tagged binding keeps one binding per view.
        ActivityRankDetailNewBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityRankDetailNewBindingImpl(null, view);
    }
}
