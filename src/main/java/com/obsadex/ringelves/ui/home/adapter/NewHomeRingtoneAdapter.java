/*
 * Renders ringtone rows with cover, name, duration, singer and play count as a BaseListAdAdapter
 * subclass. It gives the base class the item and ad layout ids, the ad container id and the row,
 * span and offset counts that the base reads, and binds each row in bindItem. setShowContentBg
 * changes the background flag and rebinds the rows.
 */
package com.obsadex.ringelves.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

/**
 * 首页铃声列表适配器
 * 显示铃声封面、标题、时长、歌手、播放量
 */
public final class NewHomeRingtoneAdapter extends BaseListAdAdapter<RingtoneBean> {

    /** Whether rows keep their own background panel; without it the page behind shows through. */
    private boolean showContentBg = true;

    public NewHomeRingtoneAdapter(FragmentActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void setShowContentBg(boolean showContentBg) {
        this.showContentBg = showContentBg;
        // A full rebind is needed so rows already on screen pick up the new flag, not only rows
        // bound later.
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.l4;
    }

    @Override
    public int getAdLayoutRes() {
        return R.layout.k4;
    }

    @Override
    public int getAdContainerId() {
        return R.id.p2;
    }

    @Override
    public int getRowCount() {
        // The base adapter reads this value together with the span count of 1 and the ad offset of
        // 3 below.
        return 3;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public int getAdOffset() {
        return 3;
    }

    @Override
    public void bindItem(BaseListAdViewHolder holder, RingtoneBean data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        // Any of these lookups may yield null, and every later write is guarded, so an item layout
        // that lacks some of these views still binds without error.
        ImageView iconView = (ImageView) holder.getViewOrNull(R.id.s3);
        TextView titleView = (TextView) holder.getViewOrNull(R.id.yi);
        TextView durationView = (TextView) holder.getViewOrNull(R.id.gh);
        TextView singerView = (TextView) holder.getViewOrNull(R.id.Oj);
        TextView playCountView = (TextView) holder.getViewOrNull(R.id.Zi);
        if (!showContentBg) {
            holder.itemView.setBackground(null);
        }

        if (iconView != null) {
            // Glide is tied to the icon view, and centerCrop fills the square cover area from the
            // URL.
            Glide.with(iconView).load(data.getIconUrl()).centerCrop().into(iconView);
        }
        if (titleView != null) {
            titleView.setText(data.getMusicName());
        }
        if (durationView != null) {
            // The duration is shown as the raw value followed by the 秒 suffix: a duration of 30
            // shows as "30秒".
            durationView.setText(data.getDuration() + "秒");
        }
        if (singerView != null) {
            singerView.setText(data.getSinger());
        }
        if (playCountView != null) {
            playCountView.setText(data.getPlayCount());
        }
    }
}
