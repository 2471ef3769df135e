/*
 * Singer list adapter built on BaseListAdAdapter. It is configured like the ringtone ranking list,
 * with the same ad container and ad layout and the same 3, 3 and 1 counts, but uses its own row
 * layout. The base class calls bindItem for each singer row, and bindItem loads the singer's photo
 * and sets the name.
 */
package com.obsadex.ringelves.ui.ranking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.repository.bean.Singer;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class HotSingerAdapter extends BaseListAdAdapter<Singer> {
    public HotSingerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // The activity reaches the base class before this null check, since super must run first.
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

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getAdOffset() {
        // The base class reads this value together with the row and span counts. The values match
        // FreeRingtonesRankListAdapter.
        return 3;
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getItemLayoutRes() {
        return R.layout.X4;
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
    public void bindItem(BaseListAdViewHolder baseListAdViewHolder, Singer singer) {
        Intrinsics.checkNotNullParameter(baseListAdViewHolder, "holder");
        Intrinsics.checkNotNullParameter(singer, "data");
        View view = baseListAdViewHolder.itemView;
        // The request is scoped to the row view. No error drawable is set, so Glide shows the
        // placeholder again when the image URL is null or the load fails.
        Glide.with(view).load(singer.getImg()).placeholder(R.drawable.Z0).into((ImageView) view.findViewById(R.id.P4));
        View view2 = baseListAdViewHolder.itemView;
        ((TextView) view2.findViewById(R.id.Ei)).setText(singer.getName());
    }
}
