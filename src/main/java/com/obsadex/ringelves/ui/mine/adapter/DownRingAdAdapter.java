/*
 * Binds downloaded-ring records (RingDownloadEntity) into list rows for BaseListAdAdapter, which
 * calls the layout getters and bindItem here. bindItem fills the row with the icon, play count, a
 * position number, title, artist, duration and album text from the item. It then wires the
 * more-button view so a tap passes the item and its index in getData() to the listener given at
 * construction. The duration suffix and the album text depend on AdStateChecks flags, which are
 * read again on every bind, so a flag change takes effect on rows as they are rebound.
 */
package com.obsadex.ringelves.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.db.table.RingDownloadEntity;
import com.bumptech.glide.Glide;

import unnamed.AdStateChecks;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DownRingAdAdapter extends BaseListAdAdapter<RingDownloadEntity> {
    /**
     * Callback that receives the tapped item and an int index. It is stored as a raw Function2 and
     * is only invoked from onItemClick.
     */
    private final Function2 moreListener;

    public DownRingAdAdapter(FragmentActivity fragmentActivity, Function2<? super RingDownloadEntity, ? super Integer, kotlin.Unit> moreListener) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(moreListener, "moreListener");
        this.moreListener = moreListener;
    }

    /**
     * Body of the more-button click; the holder and view are only null-checked. indexOf matches by
     * equals, so with two equal items the first one's index is reported, and an item no longer in
     * getData() gives -1.
     */
    private static final void onItemClick(DownRingAdAdapter this$0, RingDownloadEntity item, BaseListAdViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The item's index in the data list (no ad rows) is handed to the listener.
        this$0.moreListener.invoke(item, this$0.getData().indexOf(item));
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public void bindItem(BaseListAdViewHolder baseListAdViewHolder, RingDownloadEntity item) {
        Intrinsics.checkNotNullParameter(baseListAdViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Every row view is looked up again on each bind. Each cast assumes that id exists in the
        // F4 layout with that view type; a missing view makes the setText calls below throw.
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
        // Shows the RecyclerView layout position, not the getData() index sent on click, so the
        // two numbers can differ when the list holds rows other than data items.
        textView2.setText(String.valueOf(baseListAdViewHolder.getLayoutPosition()));
        textView3.setText(item.getTitle());
        textView4.setText(String.valueOf(item.getArtist()));
        // The suffix is 秒 when either flag is true and s otherwise; for example, a duration of 25
        // shows as 25秒 or 25s.
        textView5.setText((AdStateChecks.usesChineseSeconds() || AdStateChecks.showsAlbum()) ? item.getDuration() + "秒" : item.getDuration() + "s");
        // Album text is shown only under showsAlbum(). Otherwise it is cleared to empty, so a
        // recycled row drops an album shown earlier.
        textView6.setText(AdStateChecks.showsAlbum() ? item.getAlbum() : "");
        // Each bind makes the view visible and replaces its listener, so a recycled row reports
        // the item it currently shows.
        findViewById.setVisibility(View.VISIBLE);
        findViewById.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DownRingAdAdapter.onItemClick(DownRingAdAdapter.this, item, baseListAdViewHolder, view);
            }
        });
    }

    /**
     * These six overrides give the base class constant ids and numbers. The sibling ad adapters
     * here use the same values, except that LocalRingAdAdapter uses item layout p4.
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
