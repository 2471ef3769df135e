/*
 * Binds ColorRingListItemBean records into a BaseListAdAdapter list with fixed settings: item
 * layout Z3, ad layout L3 placed in container rl, two spans, three rows and an offset of 1.
 * bindItem fills the cover, title, duration, singer and aword fields, and also the listen count in
 * Zi.
 */
package com.obsadex.ringelves.ui.district.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.repository.bean.ColorRingListItemBean;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class SongListAdapter extends BaseListAdAdapter<ColorRingListItemBean> {

    public SongListAdapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * None of these getters depend on runtime state, so every instance gives the base class the
     * same layout settings.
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
    public void bindItem(BaseListAdViewHolder holder, ColorRingListItemBean data) {
        // A null holder or record throws here, before Glide or any view lookup runs.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        View view = holder.itemView;

        // centerCrop fills s3 completely by trimming the cover's edges. I2 shows during loading
        // and on failure, and the duration is shown with a 秒 suffix, so 30 becomes "30秒".
        Glide.with(view).load(data.getImgurl()).centerCrop()
                .placeholder(R.drawable.I2)
                .error(R.drawable.I2)
                .into((ImageView) view.findViewById(R.id.s3));
        ((TextView) view.findViewById(R.id.yi)).setText(data.getTitle());
        ((TextView) view.findViewById(R.id.gh)).setText(data.getDuration() + "秒");
        ((TextView) view.findViewById(R.id.Oj)).setText(data.getSinger());
        ((TextView) view.findViewById(R.id.Tg)).setText(data.getAword());
        ((TextView) view.findViewById(R.id.Zi)).setText(data.getListencount());
    }

}
