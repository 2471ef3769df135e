/*
 * Binds full-screen video rows for a multi-type list adapter in which only item type 1 gets a
 * layout and is bound. convert passes each type-1 item's VideoBean to bindItem. bindItem sets the
 * cover, the title and the like state and count, queues a preload of the video URL keyed by row
 * position, and, when controls are off, hides control views according to DeviceUtils style flags.
 * onViewDetachedFromWindow removes that preload task again, so preload work follows rows as they
 * come on and off screen. Like toggles go to an optional Listener set through setListener.
 */
package com.obsadex.ringelves.ui.play.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.repository.bean.VideoBean;
import com.obsadex.ringelves.repository.bean.VideoMultiItem;
import com.obsadex.ringelves.ui.video.TikTokView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.like.LikeButton;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import com.like.OnLikeListener;
import kotlin.text.StringsKt;
import unnamed.PreloadManager;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.ViewVisibility;

public final class VideoAdapter extends BaseMultiItemQuickAdapter<VideoMultiItem, BaseViewHolder> {

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    /**
     * The same list is passed to the base adapter; onViewDetachedFromWindow indexes it by layout
     * position to find the detached row's video.
     */
    private final List datas;
    /**
     * Null until setListener is called. The like callbacks read it when a click happens, so a
     * listener set after binding still receives later toggles.
     */
    private Listener listener;

    /**
     * When false, bindItem hides the control view and a style-dependent extra view on every bind;
     * the value is fixed per adapter, so every row takes the same branch.
     */
    private final boolean showControls;

    public interface Listener {
        /**
         * Receives the new like state and the layout position the row had when it was bound.
         */
        void onLikeChanged(boolean liked, int position);
    }

    public VideoAdapter(List list, boolean showControls) {
        super(list);
        this.datas = list;
        this.showControls = showControls;
        // 设置视频的ItemType
        addItemType(1, R.layout.F5);

        // Registering these ids lets the base adapter report clicks on those child views to its
        // child-click listener.
        addChildClickViewIds(R.id.jg,
                R.id.Sk,
                R.id.xg);
    }

    private final void bindItem(BaseViewHolder baseViewHolder, VideoBean videoBean) {
        // Captured once here and reused by the preload task and by both like callbacks, so the
        // callbacks report the position as of this bind.
        int layoutPosition = baseViewHolder.getLayoutPosition();

        TikTokView tikTokView = baseViewHolder.getView(R.id.Ge);

        View controlView = baseViewHolder.getView(R.id.E7);

        /* 设置视频显示封面 */
        ImageView imageView = tikTokView.findViewById(R.id.S6);

        if (!this.showControls) {
            ViewVisibility.hide(controlView);

            // Classic and compact styles also hide a bottom view, and lite style hides a panel
            // view instead; other styles hide only the control view.
            if (DeviceUtils.isClassicStyle() || DeviceUtils.isCompactStyle()) {
                View bottomView = baseViewHolder.itemView.findViewById(R.id.L7);
                Intrinsics.checkNotNullExpressionValue(bottomView, "findViewById(...)");
                ViewVisibility.hide(bottomView);
            } else if (DeviceUtils.isLiteStyle()) {
                View panelView = baseViewHolder.itemView.findViewById(R.id.F7);
                Intrinsics.checkNotNullExpressionValue(panelView, "findViewById(...)");
                ViewVisibility.hide(panelView);
            }
        }
        // Keyed by URL and position; onViewDetachedFromWindow removes it by URL when the row
        // leaves the window.
        PreloadManager.getInstance(getContext()).addPreloadTask(videoBean.getVideoUrl(), layoutPosition);
        Glide.with(getContext()).load(videoBean.getCoverImgUrl()).into(imageView);

        // Lets code that holds only the item view get back to its holder.
        baseViewHolder.itemView.setTag(baseViewHolder);

        TextView title = baseViewHolder.itemView.findViewById(R.id.Ei);
        // The title view may be absent from the inflated layout, so a null lookup skips it.
        if (title != null) {
            title.setText(videoBean.getTitle());
        }

        LikeButton likeButton = baseViewHolder.getView(R.id.Z);

        // isCollect is a string, and only a value that parses to the integer 1 marks the row as
        // liked: "1" gives true, while "0", "yes" or null give false.
        String isCollect = videoBean.isCollect();
        boolean liked = false;
        if (isCollect != null) {
            Integer collectValue = StringsKt.toIntOrNull(isCollect);
            if (collectValue != null && collectValue == 1) {
                liked = true;
            }
        }

        likeButton.setLiked(liked);
        // Set again on every bind, so a recycled holder's callbacks carry the position of the row
        // now shown.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void onLiked(LikeButton likeButton2) {
                Intrinsics.checkNotNullParameter(likeButton2, "likeButton");
                VideoAdapter.Listener listener = VideoAdapter.this.getListener();
                if (listener != null) {
                    listener.onLikeChanged(true, layoutPosition);
                }
            }

            @Override
            public void onUnliked(LikeButton likeButton2) {
                Intrinsics.checkNotNullParameter(likeButton2, "likeButton");
                VideoAdapter.Listener listener = VideoAdapter.this.getListener();
                if (listener != null) {
                    listener.onLikeChanged(false, layoutPosition);
                }
            }
        });

        TextView textView = baseViewHolder.getView(R.id.Vh);
        // Shows the raw count as plain decimal text, e.g. 1200 is shown as "1200".
        textView.setText(String.valueOf(videoBean.getCollectCount()));
        tikTokView.setOnClickListener(view -> onVideoClick(view));
    }

    private static final void onVideoClick(View view) {
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoMultiItem videoMultiItem) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(videoMultiItem, "item");
        // Items of any other view type are left unbound.
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType == 1) {
            VideoBean videoBean = videoMultiItem.getVideoBean();
            // A type-1 item must carry a VideoBean; a null one throws here.
            Intrinsics.checkNotNull(videoBean);
            bindItem(baseViewHolder, videoBean);
        }
    }

    public final Listener getListener() {
        return this.listener;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        super.onViewDetachedFromWindow(baseViewHolder);
        // Any failure, such as a layout position of -1 that is outside the list, is caught and
        // dropped, so detaching never throws; an item without a VideoBean skips the removal.
        try {
            Result.Companion companion2 = Result.Companion;
            VideoMultiItem videoMultiItem = (VideoMultiItem) this.datas.get(baseViewHolder.getLayoutPosition());
            VideoBean videoBean = videoMultiItem.getVideoBean();
            if (videoBean != null) {
                PreloadManager.getInstance(getContext()).removePreloadTask(videoBean.getVideoUrl());
            }
        } catch (Throwable th) {
            Result.Companion companion3 = Result.Companion;
            ResultKt.createFailure(th);
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
