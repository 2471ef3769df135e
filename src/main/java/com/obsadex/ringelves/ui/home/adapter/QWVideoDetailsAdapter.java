/*
 * Binds video entries, a cover image and a title, as items of a BaseListAdAdapter. It supplies the
 * item and ad layouts, the ad container id and the row, span and offset counts that the base class
 * reads.
 */
package com.obsadex.ringelves.ui.home.adapter;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.repository.bean.VideoBean;
import com.obsadex.ringelves.view.ShapeImageView;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

/**
 * 视频详情列表适配器
 */
public final class QWVideoDetailsAdapter extends BaseListAdAdapter<VideoBean> {
    public QWVideoDetailsAdapter(FragmentActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public int getAdContainerId() {
        return R.id.rl;
    }

    @Override
    public int getAdLayoutRes() {
        return R.layout.M3;
    }
    @Override
    public int getAdOffset() {
        // The offset of 2 pairs with a row count of 2 and a span count of 3 in the base class's
        // layout logic.
        return 2;
    }


    @Override
    public int getItemLayoutRes() {
        return R.layout.z4;
    }

    @Override
    public int getRowCount() {
        return 2;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public void bindItem(BaseListAdViewHolder holder, VideoBean data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        // Both views are found with findViewById and no null check, so layout z4 must contain ids
        // B3 and Ei or binding throws a NullPointerException.
        ShapeImageView imageView = holder.itemView.findViewById(R.id.B3);
        String coverImgUrl = data.getCoverImgUrl();
        // A null cover URL is replaced by an empty string before Glide loads it.
        Glide.with(imageView).load(coverImgUrl!=null?coverImgUrl:"").centerCrop().into(imageView);
        TextView textView = (TextView) holder.itemView.findViewById(R.id.Ei);
        textView.setText(data.getTitle());
    }
}
