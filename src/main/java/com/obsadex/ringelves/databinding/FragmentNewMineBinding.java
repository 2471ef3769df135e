/*
 * Holds final references to the mine tab's views: the top user area with avatar, nickname and
 * settings icon, the VIP card with its open button and texts, the current-ring, favourite and
 * download entries with their count texts, an ad container and a pager. A subclass supplies all
 * seventeen views once through the protected constructor, and the fields stay fixed for the
 * binding's life. No inflate or bind is offered here.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.allen.library.shape.ShapeTextView;

/**
 * Views of the mine tab: user header, VIP card, the favourite/download/current-ring entries with their counts, and the pager.
 */
public abstract class FragmentNewMineBinding extends ViewDataBinding {
    /**
     * The fields follow the constructor's parameter order, so a subclass passing views
     * positionally must keep the same sequence, from adFl first to viewPager last.
     */
    public final FrameLayout adFl;
    public final ConstraintLayout clTop;
    public final ConstraintLayout clVip;
    public final ImageFilterView ivAvatar;
    public final ImageView ivSetting;
    public final LinearLayout llCurrentRingtone;
    public final LinearLayout llDownload;
    public final LinearLayout llFavorite;
    public final LinearLayout llUser;
    public final ShapeTextView stvVipOpen;
    public final TextView tvCollectCount;
    public final TextView tvDownloadCount;
    public final TextView tvNickname;
    public final TextView tvRingCount;
    public final TextView tvVipDesc;
    public final TextView tvVipTip;
    public final ViewPager2 viewPager;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as given; every view argument is stored
     * without checks, so a null passed in stays null in its field.
     */
    protected FragmentNewMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adFl
        , ConstraintLayout clTop
        , ConstraintLayout clVip
        , ImageFilterView ivAvatar
        , ImageView ivSetting
        , LinearLayout llCurrentRingtone
        , LinearLayout llDownload
        , LinearLayout llFavorite
        , LinearLayout llUser
        , ShapeTextView stvVipOpen
        , TextView tvCollectCount
        , TextView tvDownloadCount
        , TextView tvNickname
        , TextView tvRingCount
        , TextView tvVipDesc
        , TextView tvVipTip
        , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFl = adFl;
        this.clTop = clTop;
        this.clVip = clVip;
        this.ivAvatar = ivAvatar;
        this.ivSetting = ivSetting;
        this.llCurrentRingtone = llCurrentRingtone;
        this.llDownload = llDownload;
        this.llFavorite = llFavorite;
        this.llUser = llUser;
        this.stvVipOpen = stvVipOpen;
        this.tvCollectCount = tvCollectCount;
        this.tvDownloadCount = tvDownloadCount;
        this.tvNickname = tvNickname;
        this.tvRingCount = tvRingCount;
        this.tvVipDesc = tvVipDesc;
        this.tvVipTip = tvVipTip;
        this.viewPager = viewPager;
    }
}
