/*
 * Ringtone ranking list adapter for ColorRingListItemBean rows, built on BaseListAdAdapter. It
 * answers the base class's configuration getters: the row layout, the ad layout, the ad container
 * id, and the offset, row and span counts. bindItem fills one data row with the cover, title,
 * duration, singer and an extra text line. When AdStateChecks asks for it, bindItem also hides an
 * icon.
 */
package com.obsadex.ringelves.ui.ranking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.repository.bean.ColorRingListItemBean;
import com.bumptech.glide.Glide;

import unnamed.AdStateChecks;
import kotlin.jvm.internal.Intrinsics;

public final class FreeRingtonesRankListAdapter extends BaseListAdAdapter<ColorRingListItemBean> {
    public FreeRingtonesRankListAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // The null check can only follow the super call because super must come first in a Java
        // constructor, so the base class receives the activity before the check runs.
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getAdContainerId() {
        return R.id.rl;
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getAdLayoutRes() {
        return R.layout.L3;
    }

    /**
     * The base class reads this offset together with the row and span counts below.
     * HotSingerAdapter returns the same values of 3, 3 and 1.
     */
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

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public void bindItem(BaseListAdViewHolder baseListAdViewHolder, ColorRingListItemBean colorRingListItemBean) {
        Intrinsics.checkNotNullParameter(baseListAdViewHolder, "holder");
        Intrinsics.checkNotNullParameter(colorRingListItemBean, "data");
        View view = baseListAdViewHolder.itemView;
        ImageView imageView = (ImageView) view.findViewById(R.id.B3);
        // centerCrop scales the cover to fill the image view and crops whatever overflows.
        Glide.with(imageView).load(colorRingListItemBean.getImgurl()).centerCrop().into(imageView);
        View view2 = baseListAdViewHolder.itemView;
        ((TextView) view2.findViewById(R.id.lk)).setText(colorRingListItemBean.getTitle());
        View view3 = baseListAdViewHolder.itemView;
        ((TextView) view3.findViewById(R.id.gh)).setText(colorRingListItemBean.getDuration() + "s");
        View view4 = baseListAdViewHolder.itemView;
        ((TextView) view4.findViewById(R.id.Oj)).setText(colorRingListItemBean.getSinger());
        View view5 = baseListAdViewHolder.itemView;
        ((TextView) view5.findViewById(R.id.Tg)).setText(colorRingListItemBean.getAword());
        // When shouldHideIcon() is true, the view D5 is set to GONE. The null check lets row
        // layouts without that view pass unharmed.
        if (AdStateChecks.shouldHideIcon()) {
            View view6 = baseListAdViewHolder.itemView;
            ImageView imageView2 = (ImageView) view6.findViewById(R.id.D5);
            if (imageView2 != null) {
                Intrinsics.checkNotNull(imageView2);
                imageView2.setVisibility(View.GONE);
            }
        }
    }
}
