/*
 * Binds a list of upcoming festivals to rows of the given layout; the base adapter calls convert
 * for each row, copying the item's month, day of month, festival name, getData text and remaining
 * day count into fixed view ids.
 */
package com.ralterix.android.tools.calendar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.tools.network.model.UpcomingFestivals;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FestivalAdapter extends BaseQuickAdapter<UpcomingFestivals, BaseViewHolder> {
   public FestivalAdapter(int layoutResId, List<UpcomingFestivals> data) {
      super(layoutResId, data);
   }

   @Override
   protected void convert(BaseViewHolder holder, UpcomingFestivals item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      holder.setText( R.id.month, item.getMonth());
      holder.setText( R.id.day_of_month, item.getDayOfMonth());
      holder.setText( R.id.festival, item.getFestival());
      holder.setText( R.id.festival_date, item.getData());
      // The day count gets the 天 suffix, so 12 shows as 12天.
      holder.setText( R.id.differ_day, item.getDifferDay() + "天");
   }
}
