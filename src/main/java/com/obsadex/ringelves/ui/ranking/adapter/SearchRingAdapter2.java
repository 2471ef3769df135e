/*
 * Binds ringtone search results into a single-column list whose ad rows are placed by
 * BaseListAdAdapter from the ad layout, container, offset and row-count values returned here. Each
 * row shows a rank number, title, singer, duration, play count, description and cover image.
 * Tapping the more icon reports the bean and its index in the data list to the listener.
 */
package com.obsadex.ringelves.ui.ranking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean;
import com.obsadex.ringelves.view.ShapeImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import unnamed.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class SearchRingAdapter2 extends BaseListAdAdapter<RingtoneBean> {
    private Integer extra;
    private final Function2 moreListener;

    public SearchRingAdapter2(FragmentActivity activity, Integer extra, Function2 moreListener) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(moreListener, "moreListener");
        this.extra = extra;
        this.moreListener = moreListener;
    }

    /**
     * indexOf finds the first equal element, so two equal beans both report the earlier index, and
     * a bean no longer in the data gives -1.
     */
    private static void onItemMoreClick(SearchRingAdapter2 searchRingAdapter2, RingtoneBean ringtoneBean, BaseListAdViewHolder baseListAdViewHolder, View view) {
        // The item's index in the data list (no header or ad rows) is handed to the listener.
        searchRingAdapter2.moreListener.invoke(ringtoneBean, Integer.valueOf(searchRingAdapter2.getData().indexOf(ringtoneBean)));
    }

    @Override
    public int getAdContainerId() {
        return R.id.rl;
    }

    @Override
    public int getAdOffset() {
        return 3;
    }

    @Override
    public void bindItem(BaseListAdViewHolder holder, RingtoneBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView sort = (TextView) holder.itemView.findViewById(R.id.cj);
        TextView musicName = (TextView) holder.itemView.findViewById(R.id.lk);
        TextView singer = (TextView) holder.itemView.findViewById(R.id.Oj);
        TextView duration = (TextView) holder.itemView.findViewById(R.id.gh);
        TextView tvDesc = (TextView) holder.itemView.findViewById(R.id.Tg);
        ImageView more = (ImageView) holder.itemView.findViewById(R.id.V5);
        TextView count = (TextView) holder.itemView.findViewById(R.id.Zi);
        // With numbered ranks the layout position is shown 1-based, so position 0 reads "1".
        // Otherwise it reads "0".
        sort.setText(DeviceUtils.isNumberedRank() ? String.valueOf(holder.getLayoutPosition() + 1) : String.valueOf(holder.getLayoutPosition()));
        musicName.setText(item.getMusicName());
        singer.setText(String.valueOf(item.getSinger()));
        // The unit flag picks an "s" suffix (for example "30s") or the 秒 suffix.
        duration.setText(DeviceUtils.isSecondsUnit() ? item.getDuration() + "s" : item.getDuration() + "秒");
        count.setText(String.valueOf(item.getPlayCount()));
        // The listener is set again on every bind, so a recycled view reports its current item.
        more.setOnClickListener(v -> onItemMoreClick(SearchRingAdapter2.this, item, holder, v));
        TextView desc = (TextView) holder.itemView.findViewById(R.id.Tg);
        desc.setText(item.getDesc());
        ShapeImageView icon = (ShapeImageView) holder.itemView.findViewById(R.id.B3);
        // The same drawable serves as placeholder and error image, so a failed load keeps the
        // placeholder look.
        RequestBuilder thumbnail = Glide.with(icon).load(item.getIconUrl()).error(R.drawable.I2).placeholder(R.drawable.I2);
        thumbnail.into(icon);
        TextView tvDesc2 = (TextView) holder.itemView.findViewById(R.id.Tg);
        // The null check lets a layout without this view bind without error.
        if (tvDesc2 != null) {
            Intrinsics.checkNotNull(tvDesc2);
            tvDesc2.setText(item.getDesc());
        }
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.R4;
    }

    @Override
    public int getSpanCount() {
        // One column, so each ringtone takes a full-width row.
        return 1;
    }

    @Override
    public int getRowCount() {
        return 3;
    }

    @Override
    public int getAdLayoutRes() {
        return R.layout.L3;
    }
}
