/*
 * Binds each MoreSheetBean in the list to an item_more_sheet row, which holds an icon, a name and
 * the ivAd image. Each bind first sets base state. The icon is drawn directly or loaded through
 * Glide, the name comes from the item, and ivAd is shown only for RING and UPLOAD types. A chain
 * of AdStateChecks calls then picks at most one override branch, which rewrites ivAd visibility or
 * the label and icon of the FAVORITE entry. The shared favorite flag, set from outside, decides
 * which label and icon that entry gets.
 */
package com.obsadex.ringelves.ui.play.adapter;

import android.widget.ImageView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemMoreSheetBinding;
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import unnamed.AdStateChecks;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RingType;
import unnamed.ViewVisibility;

/**
 * Rows are recycled, so each bind must set every property an earlier bind may have changed. The
 * unconditional steps before the override chain do this for the name, the icon and ivAd
 * visibility.
 */
public final class MoreSheetAdapter extends BaseQuickAdapter<MoreSheetBean, BaseDataBindingHolder<ItemMoreSheetBinding>> {
    /**
     * There is one flag for the whole list, and it is read only for items of type FAVORITE.
     * setFavorite does not notify the adapter, so rows already on screen keep their old label
     * until they are bound again.
     */
    private boolean favorite;

    public MoreSheetAdapter() {
        // The layout id is the only argument; the data list starts empty.
        super(R.layout.item_more_sheet);
    }

    public final boolean getFavorite() {
        return this.favorite;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseDataBindingHolder<ItemMoreSheetBinding> holder, MoreSheetBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemMoreSheetBinding itemMoreSheetBinding = holder.getDataBinding();
        // getDataBinding can return null, and in that case the row is left untouched.
        if (itemMoreSheetBinding != null) {
            // When any of these checks passes, the drawable resource is set synchronously.
            // Otherwise Glide loads the same resource id with centerCrop. Later branches that swap
            // the icon depend on which path ran here.
            if (AdStateChecks.e() || AdStateChecks.z() || AdStateChecks.l() || AdStateChecks.i() || AdStateChecks.j() || AdStateChecks.d() || AdStateChecks.B()) {
                itemMoreSheetBinding.ivIcon.setImageResource(item.getIcon());
            } else {
                RequestBuilder request = Glide.with(itemMoreSheetBinding.ivIcon).load(Integer.valueOf(item.getIcon())).centerCrop();
                (request).into(itemMoreSheetBinding.ivIcon);
            }
            itemMoreSheetBinding.tvName.setText(item.getName());
            // This is the base ivAd rule. The m(), G()/k(), i() and B() branches below replace it
            // with their own.
            if (item.getType() == RingType.RING || item.getType() == RingType.UPLOAD) {
                ImageView ivAd = itemMoreSheetBinding.ivAd;
                Intrinsics.checkNotNullExpressionValue(ivAd, "ivAd");
                ViewVisibility.visible(ivAd);
            } else {
                ImageView ivAd2 = itemMoreSheetBinding.ivAd;
                Intrinsics.checkNotNullExpressionValue(ivAd2, "ivAd");
                ViewVisibility.gone(ivAd2);
            }
            // Only the first passing check in this chain applies, so when I() passes the later
            // checks are never consulted. Many branches touch only the FAVORITE entry, and only
            // when favorite is true, leaving the base label otherwise.
            if (AdStateChecks.I()) {
                if (item.getType() == RingType.FAVORITE && this.favorite) {
                    // 取消收藏 reads as "remove from favorites".
                    itemMoreSheetBinding.tvName.setText("取消收藏");
                }
            } else if (AdStateChecks.H() || AdStateChecks.q() || AdStateChecks.j()) {
                if (item.getType() == RingType.FAVORITE && this.favorite) {
                    itemMoreSheetBinding.tvName.setText("已收藏");
                    // Under H() or q() without any check from the earlier list, the icon may still
                    // be loading through Glide. Clearing cancels that request so it cannot later
                    // overwrite the checked drawable. Under j() the icon was set directly, so
                    // there is nothing to cancel.
                    Glide.with(itemMoreSheetBinding.ivIcon).clear(itemMoreSheetBinding.ivIcon);
                    itemMoreSheetBinding.ivIcon.setImageResource(R.drawable.ic_favorite_checked);
                }
            } else if (AdStateChecks.m()) {
                // Under m() the ivAd rule is reversed: hidden for CRBT, FAVORITE and RINGBILL, and
                // shown for every other type, including RING and UPLOAD.
                if (item.getType() == RingType.CRBT || item.getType() == RingType.FAVORITE || item.getType() == RingType.RINGBILL) {
                    ImageView ivAd3 = itemMoreSheetBinding.ivAd;
                    Intrinsics.checkNotNullExpressionValue(ivAd3, "ivAd");
                    ViewVisibility.gone(ivAd3);
                } else {
                    ImageView ivAd4 = itemMoreSheetBinding.ivAd;
                    Intrinsics.checkNotNullExpressionValue(ivAd4, "ivAd");
                    ViewVisibility.visible(ivAd4);
                }
                if (item.getType() == RingType.FAVORITE && this.favorite) {
                    itemMoreSheetBinding.tvName.setText("已收藏");
                }
            } else if (AdStateChecks.G() || AdStateChecks.k()) {
                // Under G() or k(), ivAd is hidden for every item regardless of type.
                ImageView ivAd5 = itemMoreSheetBinding.ivAd;
                Intrinsics.checkNotNullExpressionValue(ivAd5, "ivAd");
                ViewVisibility.gone(ivAd5);
                if (item.getType() == RingType.FAVORITE && this.favorite) {
                    itemMoreSheetBinding.tvName.setText("取消收藏");
                    Glide.with(itemMoreSheetBinding.ivIcon).clear(itemMoreSheetBinding.ivIcon);
                    itemMoreSheetBinding.ivIcon.setImageResource(R.drawable.ic_favorite_checked);
                }
            } else if (!AdStateChecks.l() && !AdStateChecks.d()) {
                // These branches set the FAVORITE label in both states. A row that toggles back to
                // not-favorite therefore reads 收藏 again instead of keeping 取消收藏.
                if (AdStateChecks.n() || AdStateChecks.E()) {
                    if (item.getType() == RingType.FAVORITE) {
                        if (this.favorite) {
                            itemMoreSheetBinding.tvName.setText("取消收藏");
                        } else {
                            itemMoreSheetBinding.tvName.setText("收藏");
                        }
                    }
                } else if (AdStateChecks.i()) {
                    // Under i() and B(), ivAd is shown for CRBT as well as RING and UPLOAD.
                    if (item.getType() == RingType.RING || item.getType() == RingType.UPLOAD || item.getType() == RingType.CRBT) {
                        ImageView ivAd6 = itemMoreSheetBinding.ivAd;
                        Intrinsics.checkNotNullExpressionValue(ivAd6, "ivAd");
                        ViewVisibility.visible(ivAd6);
                    } else {
                        ImageView ivAd7 = itemMoreSheetBinding.ivAd;
                        Intrinsics.checkNotNullExpressionValue(ivAd7, "ivAd");
                        ViewVisibility.gone(ivAd7);
                    }
                    if (item.getType() == RingType.FAVORITE) {
                        if (this.favorite) {
                            itemMoreSheetBinding.tvName.setText("取消收藏");
                            // No Glide clear is needed here, because i() is in the direct-drawable
                            // list checked earlier.
                            itemMoreSheetBinding.ivIcon.setImageResource(R.drawable.ic_favorite_checked);
                        } else {
                            itemMoreSheetBinding.tvName.setText("收藏");
                            itemMoreSheetBinding.ivIcon.setImageResource(R.drawable.ic_favorite_normal);
                        }
                    }
                } else if (AdStateChecks.B()) {
                    if (item.getType() == RingType.RING || item.getType() == RingType.UPLOAD || item.getType() == RingType.CRBT) {
                        ImageView ivAd8 = itemMoreSheetBinding.ivAd;
                        Intrinsics.checkNotNullExpressionValue(ivAd8, "ivAd");
                        ViewVisibility.visible(ivAd8);
                    } else {
                        ImageView ivAd9 = itemMoreSheetBinding.ivAd;
                        Intrinsics.checkNotNullExpressionValue(ivAd9, "ivAd");
                        ViewVisibility.gone(ivAd9);
                    }
                    if (item.getType() == RingType.FAVORITE) {
                        if (this.favorite) {
                            itemMoreSheetBinding.tvName.setText("取消收藏");
                        } else {
                            itemMoreSheetBinding.tvName.setText("收藏");
                        }
                    }
                }
            } else if (item.getType() == RingType.FAVORITE) {
                // This is reached only when l() or d() passes. Both are in the direct-drawable
                // list, so the icon can be replaced without clearing a Glide request.
                if (this.favorite) {
                    itemMoreSheetBinding.tvName.setText("取消收藏");
                    itemMoreSheetBinding.ivIcon.setImageResource(R.drawable.ic_favorite_checked);
                } else {
                    itemMoreSheetBinding.tvName.setText("收藏");
                    itemMoreSheetBinding.ivIcon.setImageResource(R.drawable.ic_favorite_normal);
                }
            }
        }
    }
}
