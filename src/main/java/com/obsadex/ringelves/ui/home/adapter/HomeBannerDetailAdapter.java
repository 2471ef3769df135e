/*
 * Lists ringtones with their cover, song name and singer, with load-more support from the list
 * library.
 */
package com.obsadex.ringelves.ui.home.adapter;

import android.widget.ImageView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;
import kotlin.jvm.internal.Intrinsics;

public final class HomeBannerDetailAdapter extends BaseQuickAdapter<RingtoneBean, BaseViewHolder> implements LoadMoreModule {
    public HomeBannerDetailAdapter() {
        super(R.layout.c4);
    }

    @Override
    protected void convert(BaseViewHolder holder, RingtoneBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The same drawable serves as the placeholder while loading and as the fallback on error,
        // so the cover slot is never blank.
        Glide.with(getContext()).load(item.getIconUrl()).centerCrop().error(R.drawable.I2).placeholder(R.drawable.I2).into((ImageView) holder.getView(R.id.B3));
        holder.setText(R.id.sf, item.getMusicName());
        holder.setText(R.id.df, item.getSinger());
    }
}
