/*
 * Binds singer entries into a list whose layout and ad-related sizes follow style flags in
 * AdStateChecks, which are read again on each call. Three-column style gives the card layout, 3
 * spans, 2 rows, the grid header and offset 3. Single-column style gives the card layout, 1 span,
 * 3 rows, the plain header and offset 1. Otherwise it gives the plain item layout, 2 spans, 3
 * rows, the plain header and offset 2. bindItem fills the avatar and name from the item's singer.
 */
package com.obsadex.ringelves.ui.classify;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.repository.bean.Singer;
import com.obsadex.ringelves.repository.bean.SingersMultiItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import unnamed.AdStateChecks;
import kotlin.jvm.internal.Intrinsics;

public final class SingerAdapter2 extends BaseListAdAdapter<SingersMultiItem> {
    public SingerAdapter2(@NonNull FragmentActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public int getItemLayoutRes() {
        // Three-column is tested first, so if both flags were set the three-column values would
        // win here and in every other getter.
        return AdStateChecks.isThreeColumnStyle() ? R.layout.item_singer_card : AdStateChecks.isSingleColumnStyle() ? R.layout.item_singer_card : R.layout.item_singer;
    }

    @Override
    public int getAdContainerId() {
        return R.id.ad_container;
    }

    @Override
    public int getSpanCount() {
        return AdStateChecks.isThreeColumnStyle() ? 3 : AdStateChecks.isSingleColumnStyle() ? 1 : 2;
    }

    @Override
    public int getRowCount() {
        // Only the three-column style differs; single-column and the default style both give 3.
        return AdStateChecks.isThreeColumnStyle() ? 2 : 3;
    }

    @Override
    public int getAdLayoutRes() {
        return AdStateChecks.isThreeColumnStyle() ? R.layout.layout_singer_header_grid : R.layout.layout_singer_header;
    }

    @Override
    public int getAdOffset() {
        // Always equals getSpanCount for the same style, for example 3 and 3 in three-column
        // style.
        return AdStateChecks.isThreeColumnStyle() ? 3 : AdStateChecks.isSingleColumnStyle() ? 1 : 2;
    }

    @Override
    public void bindItem(@NonNull BaseListAdViewHolder holder, @NonNull SingersMultiItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView store = holder.itemView.findViewById(R.id.tv_singer_name);
        // With no singer, the load gets null and Glide falls back to the placeholder set here; the
        // same placeholder shows while an image loads.
        Singer singersBean = item.getSingersBean();
        ((RequestBuilder)Glide.with(holder.itemView)
                .load(singersBean!=null?singersBean.getImg():null)
                .placeholder(R.drawable.singer_placeholder)).into((ImageView) holder.itemView.findViewById(R.id.iv_singer_avatar));
        // A missing singer leaves the name empty, since setText treats null as empty text.
        Singer nameBean = item.getSingersBean();
        store.setText(nameBean!=null?nameBean.getName():null);
    }
}
