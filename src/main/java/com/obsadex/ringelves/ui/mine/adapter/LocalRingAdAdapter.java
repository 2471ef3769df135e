/*
 * Binds Song records into BaseListAdAdapter rows of layout p4, showing song name, singer and
 * duration. It takes no listener and wires no clicks. Each text view is looked up by id and
 * skipped if it is absent, so the layout need not contain all three.
 */
package com.obsadex.ringelves.ui.mine.adapter;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.repository.bean.Song;

import kotlin.jvm.internal.Intrinsics;

public final class LocalRingAdAdapter extends BaseListAdAdapter<Song> {
    public LocalRingAdAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
    }

    @Override // com.obsadex.ringelves.adapter.BaseListAdAdapter
    public void bindItem(BaseListAdViewHolder baseListAdViewHolder, Song song) {
        Intrinsics.checkNotNullParameter(baseListAdViewHolder, "holder");
        Intrinsics.checkNotNullParameter(song, "data");
        TextView textView = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.sf);
        TextView textView2 = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.Oj);
        TextView textView3 = (TextView) baseListAdViewHolder.itemView.findViewById(R.id.gh);
        // Empty fallback, so a null song name or singer shows as empty text. str2 is only
        // reassigned in the singer branch, after the song branch has used it, so the song's
        // fallback stays empty.
        String str2 = "";
        if (textView != null) {
            String song2 = song.getSong();
            if (song2 == null) {
                song2 = str2;
            }
            textView.setText(song2);
        }
        if (textView2 != null) {
            String singer2 = song.getSinger();
            if (singer2 != null) {
                str2 = singer2;
            }
            textView2.setText(str2);
        }
        if (textView3 != null) {
            // The duration is divided by 1000 before 秒 is appended; for example, 45000 becomes 45.
            textView3.setText((song.getDuration() / 1000) + "秒");
        }
    }

    /**
     * Constant ids and numbers for the base class, matching the other ad adapters except for item
     * layout p4.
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
        return R.layout.p4;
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
