/*
 * Binds RingGetRingInfoDataBean records into a list built by BaseListAdAdapter, which receives its
 * item layout, ad layout, ad container and grid settings from the fixed values returned here. The
 * constructor passes the host activity straight to the base class. bindItem fills one inflated Z3
 * item view with a cover image and four text fields taken from the record.
 */
package com.obsadex.ringelves.ui.district.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSongListAdapter extends BaseListAdAdapter<RingGetRingInfoDataBean> {

    public HomeSongListAdapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * This and the other getters return constants with no runtime switch, so every instance
     * reports an offset of 1, a span count of 2 and a row count of 3 to the base class.
     */
    @Override
    public int getAdOffset() {
        return 1;
    }

    @Override
    public int getAdContainerId() {
        return R.id.rl;
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.Z3;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public int getAdLayoutRes() {
        return R.layout.L3;
    }

    @Override
    public int getRowCount() {
        return 3;
    }

    @Override
    public void bindItem(BaseListAdViewHolder holder, RingGetRingInfoDataBean data) {
        // Each check throws at once on a null holder or record, before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        View view = holder.itemView;

        // Glide ties the request to the item view and centre-crops the cover into s3. Drawable I2
        // shows while the image loads and again if the load fails, so a recycled cell shows I2
        // rather than the previous cover.
        Glide.with(view).load(data.getImgurl()).centerCrop()
                .placeholder(R.drawable.I2)
                .error(R.drawable.I2)
                .into((ImageView) view.findViewById(R.id.s3));
        ((TextView) view.findViewById(R.id.yi)).setText(data.getTitle());
        ((TextView) view.findViewById(R.id.gh)).setText(data.getDuration() + "秒");
        ((TextView) view.findViewById(R.id.Oj)).setText(data.getSinger());
        ((TextView) view.findViewById(R.id.Tg)).setText(data.getAword());
    }

}
