/*
 * Holds the eleven id-tagged views of fragment_ft_home as final fields set once by the
 * constructor: two RecyclerViews, a LinearLayout, a FrameLayout, titleBar and six TextViews.
 * Instances come from bind, reached directly or through either inflate overload. bind returns the
 * binding already stored on the view when there is one, and otherwise builds
 * FragmentFtHomeBindingImpl. The single-argument inflate yields a detached view that the caller
 * must add to a parent itself.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_ft_home that its users reach.
 */
public abstract class FragmentFtHomeBinding extends ViewDataBinding {
    public final android.widget.FrameLayout adView;
    public final RecyclerView ketangRingList;
    public final RecyclerView listHotSinger;
    public final LinearLayout llSearch;
    public final View titleBar;
    public final TextView tvChangjing;
    public final TextView tvGstjAll;
    public final TextView tvPaixing;
    public final TextView tvRdpxAll;
    public final TextView tvYuzhong;
    public final TextView tvZhuti;

    /**
     * Argument order follows the subclass's slot numbering 1 to 11, so adView is slot 1 and
     * tvZhuti is slot 11.
     */
    protected FragmentFtHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adView
        , RecyclerView ketangRingList
        , RecyclerView listHotSinger
        , LinearLayout llSearch
        , View titleBar
        , TextView tvChangjing
        , TextView tvGstjAll
        , TextView tvPaixing
        , TextView tvRdpxAll
        , TextView tvYuzhong
        , TextView tvZhuti) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.ketangRingList = ketangRingList;
        this.listHotSinger = listHotSinger;
        this.llSearch = llSearch;
        this.titleBar = titleBar;
        this.tvChangjing = tvChangjing;
        this.tvGstjAll = tvGstjAll;
        this.tvPaixing = tvPaixing;
        this.tvRdpxAll = tvRdpxAll;
        this.tvYuzhong = tvYuzhong;
        this.tvZhuti = tvZhuti;
    }

    public static FragmentFtHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFtHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating detached keeps view pointing at the layout root; with attach true the call
        // would return root instead, and bind would receive the wrong view.
        View view = inflater.inflate(R.layout.fragment_ft_home, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentFtHomeBinding bind(View view) {
        FragmentFtHomeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentFtHomeBindingImpl(null, view);
    }
}
