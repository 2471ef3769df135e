/*
 * Binds RingtoneBean items into BaseListAdAdapter rows of layout F4, showing the bean's music
 * name, singer, duration, play count, description and icon URL. The more-button listener passes
 * the item and its getData() index, unless AdStateChecks.isMoreActionDisabled() is true at tap
 * time. bindItem then chooses how to load the icon from four AdStateChecks flags. When
 * showsListEdges() is true, it also shows one edge view only on the first layout position and
 * another only on the last.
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

public final class FavoriteRingAdapter2 extends BaseListAdAdapter<RingtoneBean> {
    /**
     * Receives the tapped bean and its getData() index; it is invoked only from onItemClick.
     */
    private final Function2 moreListener;

    public FavoriteRingAdapter2(FragmentActivity fragmentActivity, Function2<? super RingtoneBean, ? super Integer, kotlin.Unit> itemClickListener) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(itemClickListener, "moreListener");
        this.moreListener = itemClickListener;
    }

    /**
     * indexOf uses equals, so duplicates report the first match and a bean removed from getData()
     * since bind reports -1.
     */
    private static final void onItemClick(FavoriteRingAdapter2 this$0, RingtoneBean ringtoneBean, BaseListAdViewHolder baseListAdViewHolder, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(ringtoneBean, "$item");
        Intrinsics.checkNotNullParameter(baseListAdViewHolder, "$holder");
        // The flag is read at tap time rather than at bind time, so turning it on also blocks taps
        // on rows already on screen.
        if (AdStateChecks.isMoreActionDisabled()) {
            return;
        }
        // The item's index in the data list (no ad rows) is handed to the listener.
        this$0.moreListener.invoke(ringtoneBean, this$0.getData().indexOf(ringtoneBean));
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
        // The number shown is the layout position, which can differ from the index sent on click.
        textView.setText(String.valueOf(baseListAdViewHolder.getLayoutPosition()));
        textView2.setText(item.getMusicName());
        textView3.setText(String.valueOf(item.getSinger()));
        // Uses s when either flag is true and 秒 otherwise; for example, a duration of 12 shows as
        // 12s or 12秒.
        textView4.setText((AdStateChecks.usesLatinSeconds() || AdStateChecks.usesPlainIconAndLatinSeconds()) ? item.getDuration() + "s" : item.getDuration() + "秒");
        textView6.setText(String.valueOf(item.getPlayCount()));
        findViewById.setVisibility(View.VISIBLE);
        findViewById.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FavoriteRingAdapter2.onItemClick(FavoriteRingAdapter2.this, item, baseListAdViewHolder, view);
            }
        });
        // The B3 view is cast to ShapeImageView only when all four flags are false, so in that
        // case the layout's B3 must be a ShapeImageView or the cast throws. If any flag is true,
        // the plain ImageView path is taken. Both paths set the description on Tg.
        if (!AdStateChecks.usesPlainIconAndLatinSeconds() && !AdStateChecks.usesChineseSeconds() && !AdStateChecks.usesPlainIcon() && !AdStateChecks.showsAlbum()) {
            ((TextView) baseListAdViewHolder.itemView.findViewById(R.id.Tg)).setText(item.getDesc());
            ShapeImageView shapeImageView = (ShapeImageView) baseListAdViewHolder.itemView.findViewById(R.id.B3);
            Glide.with(shapeImageView).load(item.getIconUrl()).error(R.drawable.I2).placeholder(R.drawable.I2).into(shapeImageView);
        } else {
            ((TextView) baseListAdViewHolder.itemView.findViewById(R.id.Tg)).setText(item.getDesc());
            // B3 is looked up again only to give Glide its lifecycle; the image goes into the
            // imageView found at the top, which is the same view.
            Glide.with((ImageView) baseListAdViewHolder.itemView.findViewById(R.id.B3)).load(item.getIconUrl()).error(R.drawable.I2).placeholder(R.drawable.I2).into(imageView);
        }
        // With showsListEdges() true, Qe is VISIBLE (0) only at layout position 0, and w is
        // VISIBLE only at position getItems().size() - 1; every other row gets GONE (8). For
        // example, with 5 entries in getItems(), only position 4 shows w. Either view may be
        // absent from the layout, hence the null checks. When the flag is false, both views keep
        // their layout defaults.
        if (AdStateChecks.showsListEdges()) {
            View view = baseListAdViewHolder.itemView.findViewById(R.id.Qe);
            if (view != null) {
                view.setVisibility(baseListAdViewHolder.getLayoutPosition() == 0 ? 0 : 8);
            }
            View view2 = baseListAdViewHolder.itemView.findViewById(R.id.w);
            if (view2 != null) {
                view2.setVisibility(baseListAdViewHolder.getLayoutPosition() == getItems().size() - 1 ? 0 : 8);
            }
        }
    }

    /**
     * Constant ids and numbers for the base class, the same as those in DownRingAdAdapter.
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
