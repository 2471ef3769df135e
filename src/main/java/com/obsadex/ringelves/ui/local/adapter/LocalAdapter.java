/*
 * Shows Song items as list rows through BaseListAdAdapter. bindItem fills each row's song name,
 * singer and duration text, and the overridden getters give the base class the item layout, ad
 * layout, ad container id and its three integer settings.
 */
package com.obsadex.ringelves.ui.local.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.repository.bean.Song;

import kotlin.jvm.internal.Intrinsics;

public final class LocalAdapter extends BaseListAdAdapter<Song> {
    public LocalAdapter(FragmentActivity activity) {
        super(activity);
        // The null check runs only after super(activity), so a null activity has already reached
        // the base constructor before this throws.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void bindItem(BaseListAdViewHolder holder, Song data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.tv_song_name)).setText(data.getSong());
        ((TextView) itemView.findViewById(R.id.tv_singer)).setText(data.getSinger());
        ((TextView) itemView.findViewById(R.id.tv_duration)).setText(data.getDuration()/1000 + "s");
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getAdContainerId() {
        return R.id.fl_ad_container;
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getItemLayoutRes() {
        return R.layout.item_local_song;
    }

    /**
     * This value and the two returned below are read by BaseListAdAdapter, which decides what they
     * mean for placing ads.
     */
    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getAdOffset() {
        return 3;
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getAdLayoutRes() {
        return R.layout.item_list_ad;
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getRowCount() {
        return 3;
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public int getSpanCount() {
        // A span count of 1 puts each row across the full width.
        return 1;
    }
}
