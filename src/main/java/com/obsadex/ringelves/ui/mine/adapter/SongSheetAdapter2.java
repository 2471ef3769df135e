/*
 * Binds song-sheet RingtoneBean items into BaseListAdAdapter rows of layout F4, much like
 * FavoriteRingAdapter2. It differs in the click index, the flag that picks the duration suffix,
 * and the absence of edge views. The more-button listener reports the item with the layout
 * position minus one, and does nothing while AdStateChecks.isMoreActionDisabled() is true at tap
 * time. Icon loading chooses between ShapeImageView and plain ImageView handling using the same
 * four flags.
 */
package com.obsadex.ringelves.ui.mine.adapter;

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

import unnamed.AdStateChecks;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SongSheetAdapter2 extends BaseListAdAdapter<RingtoneBean> {
    /**
     * Receives the tapped bean and the layout position minus one; it is invoked only from
     * onItemClick.
     */
    private final Function2 moreListener;

    public SongSheetAdapter2(FragmentActivity fragmentActivity, Function2<? super RingtoneBean, ? super Integer, kotlin.Unit> itemClickListener) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(itemClickListener, "moreListener");
        this.moreListener = itemClickListener;
    }

    private static final void onItemClick(SongSheetAdapter2 this$0, RingtoneBean ringtoneBean, BaseListAdViewHolder baseListAdViewHolder, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(ringtoneBean, "$item");
        Intrinsics.checkNotNullParameter(baseListAdViewHolder, "$holder");
        // Checked on each tap, so the flag also blocks taps on rows bound before it changed.
        if (AdStateChecks.isMoreActionDisabled()) {
            return;
        }
        // For example, a row at layout position 3 reports index 2. The index comes from the
        // position, not from an indexOf lookup as in FavoriteRingAdapter2.
        this$0.moreListener.invoke(ringtoneBean, baseListAdViewHolder.getLayoutPosition() - 1);
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public void bindItem(BaseListAdViewHolder baseListAdViewHolder, RingtoneBean item) {
        Intrinsics.checkNotNullParameter(baseListAdViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageView = (ImageView) baseListAdViewHolder.itemView.findViewById(R.id.B3);
        TextView textView = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.cj);
        TextView textView2 = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.lk);
        TextView textView3 = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.Oj);
        TextView textView4 = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.gh);
        TextView textView5 = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.Tg);
        View findViewById = baseListAdViewHolder.itemView.findViewById(R.id.V5);
        TextView textView6 = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.Zi);
        // The number shown is the layout position, one more than the index sent on click.
        textView.setText(String.valueOf(baseListAdViewHolder.getLayoutPosition()));
        textView2.setText(item.getMusicName());
        textView3.setText(String.valueOf(item.getSinger()));
        // Only usesLatinSecondsInSheets() picks s; otherwise 秒 is used, so a duration of 40 shows
        // as 40秒.
        textView4.setText(AdStateChecks.usesLatinSecondsInSheets() ? item.getDuration() + "s" : item.getDuration() + "秒");
        textView6.setText(String.valueOf(item.getPlayCount()));
        findViewById.setVisibility(View.VISIBLE);
        findViewById.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SongSheetAdapter2.onItemClick(SongSheetAdapter2.this, item, baseListAdViewHolder, view);
            }
        });
        ((TextView) baseListAdViewHolder.itemView.findViewById(R.id.Tg)).setText(item.getDesc());
        // The description above is set on both paths. With all four flags false, B3 is cast to
        // ShapeImageView and the method returns early. Any true flag falls through and loads into
        // the plain imageView found at the top.
        if (!AdStateChecks.usesPlainIconAndLatinSeconds() && !AdStateChecks.usesChineseSeconds() && !AdStateChecks.usesPlainIcon() && !AdStateChecks.showsAlbum()) {
            ShapeImageView shapeImageView = (ShapeImageView) baseListAdViewHolder.itemView.findViewById(R.id.B3);
            Glide.with(shapeImageView).load(item.getIconUrl()).error(R.drawable.I2).placeholder(R.drawable.I2).into(shapeImageView);
            return;
        }
        Glide.with((ImageView) baseListAdViewHolder.itemView.findViewById(R.id.B3)).load(item.getIconUrl()).error(R.drawable.I2).placeholder(R.drawable.I2).into(imageView);
    }

    /**
     * Constant ids and numbers for the base class, matching FavoriteRingAdapter2.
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
