/*
 * Shows rank cards as plain images and opens the matching rank detail screen on tap. The
 * constructor installs the click handler on the adapter itself. The handler looks up the tapped
 * item in the current data by position and passes its rank id and name to RankDetailActivity.
 */
package com.obsadex.ringelves.ui.home.adapter;

import android.view.View;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.ui.classify.RankDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import unnamed.RankItem;

public final class HomeRankAdapter extends BaseQuickAdapter<RankItem, BaseViewHolder> {
    public HomeRankAdapter() {
        super(R.layout.g4);
        // Installed once here, so every row of this adapter shares the same handler.
        setOnItemClickListener((adapter, view, i) -> onItemClick(this, adapter, view, i));
    }

    private static final void onItemClick(HomeRankAdapter this$0, BaseQuickAdapter adapter, View view, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // i indexes straight into getData().
        RankItem rankItem = (RankItem) this$0.getData().get(i);
        RankDetailActivity.Launcher.startActivity(this$0.getContext(), rankItem.getRankId(), rankItem.getRankName());
    }


    @Override
    protected void convert(BaseViewHolder holder, RankItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setImageResource(R.id.o5, item.getImageRes());
    }
}
