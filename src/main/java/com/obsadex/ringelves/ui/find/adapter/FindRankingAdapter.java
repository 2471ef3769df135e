/*
 * Binds a fixed set of four ranking tiles by row position rather than by the item strings. Each of
 * positions 0 to 3 gets its own background, its own drawable through TextStyleUtils.setDrawable
 * and a hard-coded label, all on the same TextView. The item text is never shown, so the list's
 * content only decides how many tiles exist.
 */
package com.obsadex.ringelves.ui.find.adapter;

import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemFindRankingBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import kotlin.jvm.internal.Intrinsics;
import unnamed.TextStyleUtils;

public final class FindRankingAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemFindRankingBinding>> {
    public FindRankingAdapter() {
        // Passes a null initial list, so data is supplied later.
        super(R.layout.W3, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFindRankingBinding> holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemFindRankingBinding itemFindRankingBinding = holder.getDataBinding();
        if (itemFindRankingBinding != null) {
            // The layout position picks the tile, so a tile's look follows where it sits, not
            // which string it holds.
            int layoutPosition = holder.getLayoutPosition();
            // Background, drawable and label are set together in each branch, so a reused view
            // never mixes two tiles. Any position from 4 on matches no branch, and the view keeps
            // its earlier content.
            if (layoutPosition == 0) {
                itemFindRankingBinding.imageView.setBackgroundResource(R.drawable.A);
                TextView textView = itemFindRankingBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(textView, "imageView");
                TextStyleUtils.setDrawable(textView, R.drawable.B);
                itemFindRankingBinding.imageView.setText("热歌榜");
            } else if (layoutPosition == 1) {
                itemFindRankingBinding.imageView.setBackgroundResource(R.drawable.r);
                TextView textView = itemFindRankingBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(textView, "imageView");
                TextStyleUtils.setDrawable(textView, R.drawable.s);
                itemFindRankingBinding.imageView.setText("欧美榜");
            } else if (layoutPosition == 2) {
                itemFindRankingBinding.imageView.setBackgroundResource(R.drawable.u);
                TextView textView = itemFindRankingBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(textView, "imageView");
                TextStyleUtils.setDrawable(textView, R.drawable.v);
                itemFindRankingBinding.imageView.setText("国风榜");
            } else if (layoutPosition == 3) {
                itemFindRankingBinding.imageView.setBackgroundResource(R.drawable.x);
                TextView textView = itemFindRankingBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(textView, "imageView");
                TextStyleUtils.setDrawable(textView, R.drawable.y);
                itemFindRankingBinding.imageView.setText("电音榜");
            }
        }
    }
}
