/*
 * Lists ringtones in a single column, with ad rows mixed in by BaseListAdAdapter using the offset,
 * row count and span count returned here. bindItem fills each ringtone row and wires its play and
 * more buttons to the two callbacks passed to the constructor. Both callbacks receive the item and
 * an index from dataIndex, which turns the holder's layout position back into a position in the
 * ringtone list.
 */
package com.obsadex.ringelves.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean;
import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HomeRingtoneTypeAdapter extends BaseListAdAdapter<RingtoneBean> {
    /**
     * Called with the item and its data index when the more button is tapped.
     */
    private final Function2 moreListener;
    /**
     * Called the same way when the play button is tapped.
     */
    private final Function2 playListener;

    public HomeRingtoneTypeAdapter(FragmentActivity fragmentActivity, Function2<RingtoneBean, Integer, Unit> itemPlayListener, Function2<RingtoneBean, Integer, Unit> moreListener) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(itemPlayListener, "itemPlayListener");
        Intrinsics.checkNotNullParameter(moreListener, "moreListener");
        this.playListener = itemPlayListener;
        this.moreListener = moreListener;
    }

    private static final void onMoreClick(HomeRingtoneTypeAdapter adapter, RingtoneBean item, BaseListAdViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The ad slots ahead of the row are left out of the layout position, so the callback gets
        // a data index.
        adapter.moreListener.invoke(item, adapter.dataIndex(holder.getLayoutPosition()));
    }

    private static final void onPlayClick(HomeRingtoneTypeAdapter adapter, RingtoneBean item, BaseListAdViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        adapter.playListener.invoke(item, adapter.dataIndex(holder.getLayoutPosition()));
    }

    /**
     * Positions before the ad offset map to themselves. Beyond it, one is subtracted, plus one
     * more for every interval + 1 positions past the offset. With offset 1 and interval 1 here,
     * position 0 gives 0, position 3 gives 3 - 1 - (2 / 2) = 1, and position 4 gives 4 - 1 - (3 /
     * 2) = 2.
     */
    private int dataIndex(int layoutPosition) {
        int offset = getAdOffset();
        if (layoutPosition < offset) {
            return layoutPosition;
        }
        // Rows times span, which is 1 here.
        int interval = getRowCount() * getSpanCount();
        return layoutPosition - 1 - (layoutPosition - offset) / (interval + 1);
    }


    @Override
    public void bindItem(BaseListAdViewHolder holder, RingtoneBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Views are looked up by id on each bind rather than through a data binding.
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.P4);
        TextView titleView = (TextView) holder.itemView.findViewById(R.id.lk);
        TextView durationView = (TextView) holder.itemView.findViewById(R.id.gh);
        TextView playCountView = (TextView) holder.itemView.findViewById(R.id.Zi);
        View moreView = holder.itemView.findViewById(R.id.ti);
        View playView = holder.itemView.findViewById(R.id.Xi);
        Glide.with(imageView).load(item.getIconUrl()).centerCrop().error(R.drawable.I2).placeholder(R.drawable.I2).into(imageView);
        // The title reads as the name followed by the singer in parentheses.
        StringBuilder sb = new StringBuilder();
        sb.append(item.getMusicName());
        sb.append("(");
        sb.append(item.getSinger());
        sb.append(")");
        titleView.setText(sb.toString());
        durationView.setText(item.getDuration() + "秒");
        // The play count is shown as is, converted with String.valueOf.
        playCountView.setText(String.valueOf(item.getPlayCount()));
        // Listeners are set again on each bind so they capture this item. The index is read from
        // the holder at click time, so it follows the row's current position.
        moreView.setOnClickListener(view -> onMoreClick(this, item, holder, view));
        playView.setOnClickListener(view -> onPlayClick(this, item, holder, view));
    }

    /**
     * These settings feed BaseListAdAdapter's ad placement and the dataIndex arithmetic above.
     */
    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public int getAdOffset() {
        return 1;
    }

    @Override
    public int getAdLayoutRes() {
        return R.layout.N4;
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.h4;
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public int getAdContainerId() {
        return R.id.rl;
    }

    public int getAdViewType() {
        return 2;
    }
}
