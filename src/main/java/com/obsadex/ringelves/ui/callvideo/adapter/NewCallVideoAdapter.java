/*
 * Supplies the settings BaseListAdAdapter needs to show video items in a grid with ad slots. These
 * are the item and ad layouts, the ad container id, the span and row counts and an ad offset, and
 * the base class decides how ads are placed from them. bindItem fills each row's cover, listen
 * count and title from its VideoMultiItem.
 */
package com.obsadex.ringelves.ui.callvideo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.repository.bean.VideoBean;
import com.obsadex.ringelves.repository.bean.VideoMultiItem;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

/**
 * 新的来电秀视频列表
 */
public final class NewCallVideoAdapter extends BaseListAdAdapter<VideoMultiItem> {

    public NewCallVideoAdapter(FragmentActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public int getAdContainerId() {
        return R.id.p2;
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.J3;
    }

    @Override
    public void bindItem(BaseListAdViewHolder holder, VideoMultiItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "data");

        // A missing bean or field sets an empty string, so a recycled row never keeps text from
        // its previous item.
        VideoBean videoBean = item.getVideoBean();
        // getViewOrNull lets this binder work with layouts that lack some of these views; each
        // absent view is skipped.
        ImageView coverImage = (ImageView) holder.getViewOrNull(R.id.u3);
        TextView listenCount = (TextView) holder.getViewOrNull(R.id.Uh);
        TextView textView = (TextView) holder.getViewOrNull(R.id.lk);

        if (coverImage != null) {
            String coverImgUrl = videoBean != null ? videoBean.getCoverImgUrl() : null;
            // A null URL becomes an empty string, and drawable J1 is shown whenever the load
            // fails.
            Glide.with(coverImage).load(coverImgUrl != null ? coverImgUrl : "").error(R.drawable.J1).into(coverImage);
        }
        if (listenCount != null) {
            String listencount = videoBean != null ? videoBean.getListencount() : null;
            listenCount.setText(listencount != null ? listencount : "");
        }
        if (textView != null) {
            String title = videoBean != null ? videoBean.getTitle() : null;
            textView.setText(title != null ? title : "");
        }
    }

    @Override
    public int getSpanCount() {
        // Two columns per grid row.
        return 2;
    }

    @Override
    public int getRowCount() {
        // Fixed values read by the base class for its row and ad placement.
        return 2;
    }

    @Override
    public int getAdLayoutRes() {
        return R.layout.P3;
    }

    @Override
    public int getAdOffset() {
        return 2;
    }
}
