/*
 * Fills rows of recent15ItemLayout from daily items. Each row shows the item's selection state, a
 * date and weekday from DateLabels keyed by the item's place in the data, and the morning
 * condition text from WeatherMapper.
 */
package com.ralterix.android.tools.weather;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.tools.network.model.WeatherDailyBeanV2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DateLabels;

public final class Recent15WeatherAdapter extends BaseQuickAdapter<WeatherDailyBeanV2.ItemWeatherDailyBeanV2, BaseViewHolder> {

    public Recent15WeatherAdapter(List list) {
        super(R$layout.recent15ItemLayout, (List) list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    protected void convert(BaseViewHolder holder, WeatherDailyBeanV2.ItemWeatherDailyBeanV2 item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final View selectedView = holder.getView(R$id.selectedView);
        selectedView.setSelected(item.isSelect());
        // The offset passed to DateLabels is one less than this index: the item at index 3 asks
        // for offset 2, and the first item asks for -1.
        final int position = this.getItemPosition(item);

        holder.setText(R$id.dateText, DateLabels.INSTANCE.getDate(position - 1));
        holder.setText(R$id.textView, DateLabels.INSTANCE.getWeek(position - 1));

        final WeatherMapper instance = WeatherMapper.INSTANCE;
        // Only the morning condition code is shown, as a text description rather than an icon.
        String descByCode = instance.getDescByCode(item.getMorningSkyconNum());

        holder.setText(R$id.morningSkyconText, descByCode);

    }




}
