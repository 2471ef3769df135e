/*
 * Binds a mixed list of video rows (type 1) and native-ad rows (type 2) for a vertical video feed,
 * inflating a different layout for each type. Binding a video row registers its video URL with
 * PreloadManager at the row's layout position. Detaching a row removes that URL again, so the set
 * of preloaded URLs follows the rows the list has bound. Ad rows move the ad's existing view into
 * their container. Both row types tag their item view with its holder.
 */
package com.obsadex.ringelves.ui.videoringtone.tiktok.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.repository.bean.VideoBean;
import com.obsadex.ringelves.repository.bean.VideoMultiItem;
import com.obsadex.ringelves.ui.video.TikTokView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import unnamed.AppConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NativeAd;
import unnamed.PreloadManager;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.ViewUtils;

public final class TikTokAdapter2 extends BaseMultiItemQuickAdapter<VideoMultiItem, BaseViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Keeps the list reference given to the constructor; onViewDetachedFromWindow reads it by
     * layout position to find the URL whose preload should stop.
     */
    private final List<VideoMultiItem> datas;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public TikTokAdapter2(List<VideoMultiItem> list) {
        super(list);
        this.datas = list;
        addItemType(1, R.layout.item_tiktok_video);
        addItemType(2, R.layout.item_tiktok_ad);
        // Clicks on views R.id.xj and R.id.zg are reported through the base adapter's child-click
        // listener, not a plain item click.
        addChildClickViewIds(R.id.xj, R.id.zg);
    }

    private final void bindVideoItem(BaseViewHolder baseViewHolder, VideoBean videoBean) {
        int layoutPosition = baseViewHolder.getLayoutPosition();
        ImageView imageView = (ImageView) ((TikTokView) baseViewHolder.getView(R.id.Ge)).findViewById(R.id.S6);
        // View R.id.zg is hidden whenever AppConfig.shouldHideExtra() returns true and shown
        // otherwise, re-evaluated on every bind.
        baseViewHolder.setGone(R.id.zg, AppConfig.INSTANCE.shouldHideExtra());
        PreloadManager.getInstance(getContext()).addPreloadTask(videoBean.getVideoUrl(), layoutPosition);
        baseViewHolder.setText(R.id.tv_title, videoBean.getTitle());
        Glide.with(getContext()).load(videoBean.getCoverImgUrl()).into(imageView);
        baseViewHolder.itemView.setTag(baseViewHolder);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoMultiItem videoMultiItem) {
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType == 1) {
            VideoBean videoBean = videoMultiItem.getVideoBean();
            // A type 1 row must carry a VideoBean; a null one throws a NullPointerException here
            // instead of binding an empty row.
            Intrinsics.checkNotNull(videoBean);
            bindVideoItem(baseViewHolder, videoBean);
        } else if (itemViewType == 2) {
            baseViewHolder.itemView.setTag(baseViewHolder);
            NativeAd ad = videoMultiItem.getAd();
            if (ad != null) {
                FrameLayout frameLayout = (FrameLayout) baseViewHolder.getView(R.id.fl_ad_container);
                View adView = ad.getAdView();
                // The ad view can still sit in another parent, such as a row bound earlier, and
                // addView throws if a child already has a parent, so it is detached first and the
                // container is cleared so it holds only this ad.
                ViewUtils.INSTANCE.removeFromParent(adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder baseViewHolder) {
        super.onViewDetachedFromWindow(baseViewHolder);
        try {
            Result.Companion companion = Result.Companion;
            // Rows without a VideoBean are skipped; a position of -1 or past the list end makes
            // get throw, and the catch below absorbs that.
            VideoBean videoBean = this.datas.get(baseViewHolder.getLayoutPosition()).getVideoBean();
            if (videoBean != null) {
                PreloadManager.getInstance(getContext()).removePreloadTask(videoBean.getVideoUrl());
            }
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            // The failure is wrapped and dropped, so detaching a row never throws from this
            // method.
            ResultKt.createFailure(th);
        }
    }
}
