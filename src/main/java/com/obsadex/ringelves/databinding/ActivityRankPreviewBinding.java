/*
 * Exposes the single image and the list of activity_rank_preview and provides the ways to get a
 * binding for it: inflate builds the view tree and hands it to bind, which returns an existing
 * binding for that view or makes an ActivityRankPreviewBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/activity_rank_preview that its users reach.
 */
public abstract class ActivityRankPreviewBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    protected ActivityRankPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public static ActivityRankPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRankPreviewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is only used for layout parameters here; if attachToRoot is true it must be
        // non-null, as addView is called on it.
        View view = inflater.inflate(R.layout.activity_rank_preview, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityRankPreviewBinding bind(View view) {
        ActivityRankPreviewBinding binding = DataBindingUtil.getBinding(view);
        // A second call on the same view returns the first binding rather than a new one.
        return binding != null ? binding : new ActivityRankPreviewBindingImpl(null, view);
    }
}
