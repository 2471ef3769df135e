/*
 * Binds DailyRecommendSong items to item_trend_song rows, loading each cover with Glide and
 * setting the song name and singer text. Unlike TrendDetailAdapter it does not implement
 * LoadMoreModule.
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

public final class TrendSongAdapter extends BaseQuickAdapter<DailyRecommendSong, BaseViewHolder> {
   public TrendSongAdapter() {
      // Null data gives an empty starting list; items are supplied later.
      super(R.layout.item_trend_song, null);
   }

   protected void convert(BaseViewHolder holder, DailyRecommendSong item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      // Same cover rule as the detail list: center-crop, with the placeholder used both while
      // loading and on error.
      Glide.with(this.getContext()).load(item.getSong().getIconUrl()).centerCrop().error(R.drawable.img_cover_placeholder).placeholder(R.drawable.img_cover_placeholder).into((ImageView)holder.getView(R.id.iv_song_cover));
      holder.setText(R.id.tv_song_name, item.getSong().getMusicName());
      holder.setText(R.id.tv_song_singer, item.getSong().getSinger());
   }
}
