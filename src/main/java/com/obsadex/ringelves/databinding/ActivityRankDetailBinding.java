/*
 * Exposes the back and cover images, the play-all row, the title text and the header background of
 * activity_rank_detail, and creates or recovers the binding for such a view. The inflate overloads
 * inflate the layout and pass the view to bind, which looks for a binding already tagged on it
 * before making a new ActivityRankDetailBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeFrameLayout;
import com.obsadex.ringelves.R;

/**
 * Views of layout/activity_rank_detail that its users reach.
 */
public abstract class ActivityRankDetailBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivCover;
    public final LinearLayout llPlayAll;
    public final TextView tvTitle;
    public final ShapeFrameLayout vHeaderBg;

    protected ActivityRankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivCover
        , LinearLayout llPlayAll
        , TextView tvTitle
        , ShapeFrameLayout vHeaderBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.llPlayAll = llPlayAll;
        this.tvTitle = tvTitle;
        this.vHeaderBg = vHeaderBg;
    }

    public static ActivityRankDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRankDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false lets root size the view without adding it; it is added
        // below only on request, and then root must not be null.
        View view = inflater.inflate(R.layout.activity_rank_detail, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityRankDetailBinding bind(View view) {
        ActivityRankDetailBinding binding = DataBindingUtil.getBinding(view);
        // The null argument means no DataBindingComponent is supplied to the new binding.
        return binding != null ? binding : new ActivityRankDetailBindingImpl(null, view);
    }
}
