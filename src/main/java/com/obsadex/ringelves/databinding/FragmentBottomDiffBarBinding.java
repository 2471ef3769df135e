/*
 * Holds six views of layout fragment_bottom_diff_bar: two TextViews, btDownload and tvTitle, and
 * four ImageViews. inflate inflates without attaching, adds the view to root when attachToRoot is
 * set, and then calls bind. bind returns the binding already stored on the view, or builds a
 * FragmentBottomDiffBarBindingImpl that maps the views and registers itself on the root.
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
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_bottom_diff_bar that its users reach.
 */
public abstract class FragmentBottomDiffBarBinding extends ViewDataBinding {
    /**
     * In this layout btDownload is a TextView, while the binding of fragment_bottom_bar types a
     * field of the same name as ImageView. Code written for one bar cannot use the other's field
     * without a cast.
     */
    public final TextView btDownload;
    public final ImageView ivCover;
    public final ImageView ivDownloadAd;
    public final ImageView ivNext;
    public final ImageView ivPlayPause;
    public final TextView tvTitle;

    protected FragmentBottomDiffBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btDownload
        , ImageView ivCover
        , ImageView ivDownloadAd
        , ImageView ivNext
        , ImageView ivPlayPause
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDownload = btDownload;
        this.ivCover = ivCover;
        this.ivDownloadAd = ivDownloadAd;
        this.ivNext = ivNext;
        this.ivPlayPause = ivPlayPause;
        this.tvTitle = tvTitle;
    }

    public static FragmentBottomDiffBarBinding inflate(LayoutInflater inflater) {
        // With no parent, the view gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentBottomDiffBarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_bottom_diff_bar, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentBottomDiffBarBinding bind(View view) {
        FragmentBottomDiffBarBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentBottomDiffBarBindingImpl(null, view);
    }
}
