/*
 * Binds a mixed list of ringtone rows and rows of a second kind, chosen by each item's type, with
 * load-more support from the list library. Only type 1 rows get data: cover, title, subtitle,
 * duration with a suffix, and label. Type 2 rows show their layout as it is.
 */
package com.obsadex.ringelves.ui.home.adapter;

import android.widget.ImageView;

import com.obsadex.ringelves.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RingtoneItem;

public final class FeatureRingtoneAdapter extends BaseMultiItemQuickAdapter<RingtoneItem, BaseViewHolder> implements LoadMoreModule {
    public FeatureRingtoneAdapter() {
        super();
        // Type 1 and type 2 each map to their own layout; no layout is registered for any other
        // type.
        addItemType(1, R.layout.U3);
        addItemType(2, R.layout.P3);
        // Registers V5 as a child click target, so clicks on it reach the adapter's child click
        // listener.
        addChildClickViewIds(R.id.V5);
    }

    @Override
    protected void convert(BaseViewHolder holder, RingtoneItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemType() == 1) {
            Glide.with(getContext()).load(item.getIconUrl()).into((ImageView) holder.getView(R.id.P4));
            holder.setText(R.id.lk, item.getTitle());
            holder.setText(R.id.Yf, item.getSubtitle());
            holder.setText(R.id.gh, item.getDuration() + "秒");
            holder.setText(R.id.Tg, item.getLabel());
        }
    }
}
