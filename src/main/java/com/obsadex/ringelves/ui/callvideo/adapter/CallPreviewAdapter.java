/*
 * Binds type 1 video items into the preview list. convert passes each bean to bindVideoItem, which
 * sets section visibility, queues the video URL with the shared PreloadManager under the row's
 * position, loads the cover into the thumbnail and wires the like button. When a row leaves the
 * window, onViewDetachedFromWindow finds the same item through videoItems and removes its preload
 * task, so preloading follows which rows are attached. Like toggles go to the optional
 * LikeCallback set through setListener. Clicks on the seven registered child views go through the
 * base adapter's child click listener.
 */
package com.obsadex.ringelves.ui.callvideo.adapter;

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

import unnamed.AppConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.like.OnLikeListener;
import unnamed.PreloadManager;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.ViewVisibility;

/**
 * 预览视图 adapter
 */
public final class CallPreviewAdapter extends BaseMultiItemQuickAdapter<VideoMultiItem, BaseViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Same list handed to the base adapter. On detach it is indexed by layout position, so it must
     * stay in step with the displayed data.
     */
    private final List<VideoMultiItem> videoItems;
    /**
     * When false, bindVideoItem hides each row's render container.
     */
    private final boolean previewMode;


    /**
     * filled is true for a like and false for an unlike. position is the layout position captured
     * when the row was last bound.
     */
    public interface LikeCallback {
        void onLikeChanged(boolean filled, int position);
    }

    private LikeCallback listener;

    public CallPreviewAdapter(
            List<VideoMultiItem> datas,
            boolean previewMode) {
        super(datas);
        this.videoItems = datas;
        this.previewMode = previewMode;
        // Only view type 1 has a layout, and convert binds nothing for any other type.
        this.addItemType(1, R.layout.H0);
        // Taps on these ids are reported through the base adapter's child click listener and are
        // not handled here.
        this.addChildClickViewIds(
                R.id.jg,
                R.id.Sk,
                R.id.Z,
                R.id.lg,
                R.id.tj,
                R.id.Ig,
                R.id.Mj
        );
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoMultiItem item) {
        if (holder.getItemViewType() == 1) {
            VideoBean videoBean = item.getVideoBean();
            // A type 1 row must carry a bean; a null one throws here.
            Intrinsics.checkNotNull(videoBean);
            bindVideoItem(holder, videoBean);
        }
    }

    private void bindVideoItem(BaseViewHolder holder, VideoBean videoBean) {
        // Read once at bind time and reused both as the preload key and in the like callbacks
        // below.
        int position = holder.getLayoutPosition();
        TikTokView tiktokView = (TikTokView)holder.getView(R.id.Ge);
        View tikTokRenderViewContainer = holder.getView(R.id.E7);
        ImageView thumb = (ImageView) tiktokView.findViewById(R.id.S6);
        TextView cTitle = (TextView)holder.getView(R.id.jg);
        TextView sTitle = (TextView)holder.getView(R.id.Sk);
        View cLayout = holder.getView(R.id.I4);
        View sLayout = holder.getView(R.id.p6);
        View editLayout = holder.getView(R.id.Q4);

        if (!previewMode) {
            ViewVisibility.gone(tikTokRenderViewContainer);
        }

        // The edit layout is hidden here, but the restricted-mode check below sets its final
        // state.
        ViewVisibility.gone(editLayout);
        ViewVisibility.visible(cLayout);
        ViewVisibility.visible(sLayout);

        // In restricted mode the Ig view and the edit layout are both hidden; otherwise both are
        // shown.
        if (AppConfig.INSTANCE.isRestrictedMode()) {
            ViewVisibility.gone(holder.getView(R.id.Ig));
            ViewVisibility.gone(editLayout);
        }else{
            ViewVisibility.visible(holder.getView(R.id.Ig));
            ViewVisibility.visible(editLayout);
        }

        // 预加载视频并加载封面
        PreloadManager.getInstance(getContext()).addPreloadTask(videoBean.getVideoUrl(), position);
        Glide.with(getContext()).load(videoBean.getCoverImgUrl()).into(thumb);
        // Stores the holder as the item view's tag, so code that holds only the view can get back
        // to its holder.
        holder.itemView.setTag(holder);

        LikeButton likeButton = (LikeButton) holder.getView(R.id.Z);
        // Each bind replaces the listener, so a recycled row reports the position of its latest
        // item. listener is read when the event fires, so a callback set after binding still
        // receives events.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void onLiked(final LikeButton likeButton) {
                Intrinsics.checkNotNullParameter(likeButton, "likeButton");
                LikeCallback cb = listener;
                if (cb != null) cb.onLikeChanged(true, position);
            }

            @Override
            public void onUnliked(LikeButton likeButton) {
                Intrinsics.checkNotNullParameter(likeButton, "likeButton");
                LikeCallback cb = listener;
                if (cb != null) cb.onLikeChanged(false, position);
            }
        });


        TextView editTitle = (TextView) holder.getView(R.id.lk);
        // String.valueOf turns a null title into the text "null".
        editTitle.setText(String.valueOf(videoBean.getTitle()));
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Undoes the addPreloadTask from bindVideoItem for this row's URL.
        super.onViewDetachedFromWindow(holder);
        // Lookup failures are caught and wrapped in a failure result that is then discarded, so
        // detaching never throws. One example is a layout position of -1 that falls outside
        // videoItems.
        try {
            Result.Companion companion = Result.Companion;
            VideoMultiItem videoItem = videoItems.get(holder.getLayoutPosition());
            VideoBean videoBean = videoItem.getVideoBean();
            if (videoBean != null) {
                PreloadManager.getInstance(getContext()).removePreloadTask(videoBean.getVideoUrl());
            } else {
                videoBean = null;
            }
        } catch (Throwable th) {
            Result.Companion failureCompanion = Result.Companion;
            ResultKt.createFailure(th);
        }
    }

    /**
     * Passing null clears the callback, and like events are then dropped.
     */
    public final void setListener(LikeCallback cb) {
        this.listener = cb;
    }

    public final LikeCallback getListener() {
        return this.listener;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

}
