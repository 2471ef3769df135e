/*
 * Fills one RecyclerView row per forecast item through BaseQuickAdapter. The row's label comes
 * from DateLabels by row position, and every other field comes from the item, turned into text and
 * drawables by WeatherMapper. The useList flag, fixed at construction, picks whether labels are
 * read from DateLabels' list or from its array.
 */
package com.ralterix.android.tools.weather;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.tools.network.model.WeatherDailyBeanV2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DateLabels;

/**
 * 未来天气列表适配器
 */
public final class FutureWeatherLineAdapter extends BaseQuickAdapter<WeatherDailyBeanV2.ItemFutureWeatherV2, BaseViewHolder> {
    /**
     * Set once per adapter: true reads labels through getLabelList, false through getLabelArray.
     */
    private final boolean useList;
    private int selectedPosition;

    private int hoverPosition;

    public FutureWeatherLineAdapter(List data,boolean useList) {
        super(R$layout.futureWeatherItemLayout, data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.useList=useList;
        // Selection starts at index 1, while hoverPosition keeps Java's default of 0 until
        // setHoverPosition is called.
        selectedPosition = 1;

    }


    @Override
    protected void convert(BaseViewHolder holder, WeatherDailyBeanV2.ItemFutureWeatherV2 item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // The label is looked up by this row position, so the list or array must hold an entry for
        // every row, or the read throws an index exception.
        final int layoutPosition = holder.getLayoutPosition();

        //按标记从列表或数组中取该位置的标签
        if (useList) {
            final List<String> hoursList = DateLabels.INSTANCE.getLabelList();
            holder.setText(R$id.textView, hoursList.get(layoutPosition));
        } else {
            holder.setText(R$id.textView, DateLabels.INSTANCE.getLabelArray()[layoutPosition]);
        }


        holder.setText(R$id.temperatureText, item.getTemperature() + "°");

        final WeatherMapper instance = WeatherMapper.INSTANCE;

        String windDesc = instance.getWindDirection(item.getWindDescNum());
        holder.setText(R$id.windDescText, windDesc);

        // Any speed above zero is shown as a level, so 3 becomes "3级"; zero or a negative speed
        // shows "微风" instead.
        if (item.getWindSpeed() > 0) {

            holder.setText(R$id.windSpeedText, item.getWindSpeed() + "级");

        } else {
            holder.setText(R$id.windSpeedText, "微风");
        }

        String airQualityText = instance.getAirQualityName(item.getAirQuality());

        holder.setText(R$id.airQualityText, airQualityText);

        // The same air-quality value picks both the name text above and this background drawable,
        // so the two stay in step.
        int airIcon = instance.getAirQualityIcon(item.getAirQuality());
        holder.setBackgroundResource(R$id.airQualityText, airIcon);

        final View skyconIcon = holder.getView(R$id.skyconIcon);

        final String status = instance.getStatusByCode(item.getSkyconNum());

        // The cast needs skyconIcon in the row layout to be an ImageView; any other view type
        // throws ClassCastException here.
        instance.setStatusImageLevel(((ImageView) skyconIcon), status);


    }



    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final void setHoverPosition(int hoverPosition) {
        this.hoverPosition = hoverPosition;
    }
}
