/*
 * Binds ringtone entries into a plain list row with a cover image, title and singer. It sets no ad
 * slots, layout variants or click handling itself. All three views are looked up by id without
 * null checks, so layout G4 must contain B3, lk and Oj.
 */
package com.obsadex.ringelves.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 首页铃声列表适配器
 */
public final class XreeRingListAdapter2 extends BaseQuickAdapter<RingGetRingInfoDataBean, BaseViewHolder> {

    public XreeRingListAdapter2() {
        super(R.layout.G4);
    }

    @Override
    protected void convert(BaseViewHolder holder, RingGetRingInfoDataBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.B3);
        // centerCrop fills the cover view from the image URL, and Glide is tied to the view's
        // lifecycle.
        Glide.with(imageView).load(item.getImgurl()).centerCrop().into(imageView);
        ((TextView) holder.itemView.findViewById(R.id.lk)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.Oj)).setText(item.getSinger());
    }
}
