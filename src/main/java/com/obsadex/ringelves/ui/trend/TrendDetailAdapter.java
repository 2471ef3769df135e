/*
 * Binds DailyRecommendSong items to item_trend_detail rows, showing each song's cover, name and
 * singer. It implements LoadMoreModule, which turns on BaseQuickAdapter's load-more support for
 * this list.
 */
package com.obsadex.ringelves.ui.trend;

import android.widget.ImageView;

import com.obsadex.ringelves.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import unnamed.DailyRecommendSong;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.module.LoadMoreModule;

public final class TrendDetailAdapter extends BaseQuickAdapter<DailyRecommendSong, BaseViewHolder> implements LoadMoreModule {
   public TrendDetailAdapter() {
      // Passing null data makes the adapter start with an empty list that is filled later.
      super(R.layout.item_trend_detail, null);
   }

   protected void convert(BaseViewHolder holder, DailyRecommendSong item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      // Cover is center-cropped; the placeholder shows while loading and when loading fails, so a
      // recycled row does not keep the previous song's image.
      Glide.with(this.getContext()).load(item.getSong().getIconUrl()).centerCrop().error(R.drawable.img_cover_placeholder).placeholder(R.drawable.img_cover_placeholder).into((ImageView)holder.getView(R.id.iv_detail_cover));
      // Name and singer come from the nested song object, as does the cover URL above.
      holder.setText(R.id.tv_detail_name, item.getSong().getMusicName());
      holder.setText(R.id.tv_detail_singer, item.getSong().getSinger());
   }
}
