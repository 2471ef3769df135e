/*
 * Binds ring history records (RingHistoryEntity) into BaseListAdAdapter rows of layout F4, showing
 * icon, play count, a position number, title, artist, duration in 秒 and album. Its more-button
 * listener reports the item with an index taken from the holder's layout position, not from a
 * lookup in the data list as in DownRingAdAdapter. No AdStateChecks flags are read, so the
 * duration suffix and album text are always written the same way.
 */
package com.obsadex.ringelves.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.db.table.RingHistoryEntity;
import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RecentlyRingAdAdapter extends BaseListAdAdapter<RingHistoryEntity> {
    /**
     * Receives the tapped item and the layout position minus one; it is invoked only from
     * onItemClick.
     */
    private final Function2 moreListener;

    public RecentlyRingAdAdapter(FragmentActivity fragmentActivity, Function2<? super RingHistoryEntity, ? super Integer, kotlin.Unit> moreListener) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(moreListener, "moreListener");
        this.moreListener = moreListener;
    }

    private static final void onItemClick(RecentlyRingAdAdapter this$0, RingHistoryEntity item, BaseListAdViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The index is the layout position minus one, read at tap time. A row at layout position 1
        // reports 0, and a row at position 0 would report -1.
        this$0.moreListener.invoke(item, holder.getLayoutPosition() - 1);
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public void bindItem(BaseListAdViewHolder baseListAdViewHolder, RingHistoryEntity item) {
        Intrinsics.checkNotNullParameter(baseListAdViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageView = (ImageView) baseListAdViewHolder.itemView.findViewById(R.id.B3);
        TextView textView = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.Zi);
        TextView textView2 = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.cj);
        TextView textView3 = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.lk);
        TextView textView4 = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.Oj);
        TextView textView5 = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.gh);
        TextView textView6 = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.Tg);
        View findViewById = baseListAdViewHolder.itemView.findViewById(R.id.V5);
        // Drawable I2 is shown while the icon URI loads and also when the load fails.
        Glide.with(imageView).load(item.getIconUri()).error(R.drawable.I2).placeholder(R.drawable.I2).into(imageView);
        textView.setText(String.valueOf(item.getPlayCount()));
        // Shows the raw layout position, so the row numbered 1 passes index 0 to the listener.
        textView2.setText(String.valueOf(baseListAdViewHolder.getLayoutPosition()));
        textView3.setText(item.getTitle());
        textView4.setText(String.valueOf(item.getArtist()));
        // The suffix is always 秒; for example, a duration of 30 shows as 30秒. The album line below
        // is set on every bind.
        textView5.setText(item.getDuration() + "秒");
        textView6.setText(item.getAlbum());
        // The listener is replaced on each bind, so it captures the current item and holder.
        findViewById.setVisibility(View.VISIBLE);
        findViewById.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                RecentlyRingAdAdapter.onItemClick(RecentlyRingAdAdapter.this, item, baseListAdViewHolder, view);
            }
        });
    }

    /**
     * Constant ids and numbers for the base class, identical to those in DownRingAdAdapter.
     */
    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getAdContainerId() {
        return R.id.rl;
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getAdLayoutRes() {
        return R.layout.L3;
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getAdOffset() {
        return 3;
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getItemLayoutRes() {
        return R.layout.F4;
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getRowCount() {
        return 3;
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getSpanCount() {
        return 1;
    }
}
