/*
 * Gives the "mine" layout's 21 id'd views as final fields, set once by the protected constructor;
 * they include a ViewPager2, the VIP ConstraintLayout, and the count and ring text views. The
 * static inflate overloads inflate without attaching, add the view to the given root when asked,
 * and then call bind. bind returns any binding DataBindingUtil already tracks for the view;
 * otherwise it builds a FragmentMineBindingImpl, which supplies the views in the same order as the
 * constructor's parameters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_mine that its users reach.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    public final ConstraintLayout clVip;
    public final FrameLayout flAdContainer;
    public final ImageView ivAvatar;
    public final ImageView ivBillAction;
    public final ImageView ivLocalAction;
    /**
     * ivNickName is typed TextView, not ImageView, so callers must use it as a TextView.
     */
    public final TextView ivNickName;
    public final ImageView ivSetting;
    public final LinearLayout llDownload;
    public final LinearLayout llFavorite;
    public final LinearLayout llRecent;
    public final LinearLayout llUserInfo;
    public final View statusBarView;
    public final TextView tvCloudTip;
    public final TextView tvCollectCount;
    public final TextView tvCurrentRing;
    public final TextView tvFavoriteCount;
    public final TextView tvLocalRing;
    public final TextView tvMyRingCount;
    public final TextView tvRingBill;
    public final TextView tvUserDesc;
    public final ViewPager2 viewPager;

    /**
     * The 21 view parameters follow slots 1 to 21 of FragmentMineBindingImpl; for example, clVip
     * is slot 1 and viewPager is slot 21. A mismatch between the two lists would assign the wrong
     * views or throw ClassCastException.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clVip
        , FrameLayout flAdContainer
        , ImageView ivAvatar
        , ImageView ivBillAction
        , ImageView ivLocalAction
        , TextView ivNickName
        , ImageView ivSetting
        , LinearLayout llDownload
        , LinearLayout llFavorite
        , LinearLayout llRecent
        , LinearLayout llUserInfo
        , View statusBarView
        , TextView tvCloudTip
        , TextView tvCollectCount
        , TextView tvCurrentRing
        , TextView tvFavoriteCount
        , TextView tvLocalRing
        , TextView tvMyRingCount
        , TextView tvRingBill
        , TextView tvUserDesc
        , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVip = clVip;
        this.flAdContainer = flAdContainer;
        this.ivAvatar = ivAvatar;
        this.ivBillAction = ivBillAction;
        this.ivLocalAction = ivLocalAction;
        this.ivNickName = ivNickName;
        this.ivSetting = ivSetting;
        this.llDownload = llDownload;
        this.llFavorite = llFavorite;
        this.llRecent = llRecent;
        this.llUserInfo = llUserInfo;
        this.statusBarView = statusBarView;
        this.tvCloudTip = tvCloudTip;
        this.tvCollectCount = tvCollectCount;
        this.tvCurrentRing = tvCurrentRing;
        this.tvFavoriteCount = tvFavoriteCount;
        this.tvLocalRing = tvLocalRing;
        this.tvMyRingCount = tvMyRingCount;
        this.tvRingBill = tvRingBill;
        this.tvUserDesc = tvUserDesc;
        this.viewPager = viewPager;
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root supplies layout params even when the view is not attached, and it must be non-null
     * whenever attachToRoot is true.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_mine, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * A second bind on the same view returns the first binding, because getBinding reads the root
     * tag that the binding set when it was built.
     */
    public static FragmentMineBinding bind(View view) {
        FragmentMineBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentMineBindingImpl(null, view);
    }
}
