/*
 * Binds theme entries into rows that show an icon resource and a title, and opens
 * ClassifyNewDetailActivity for a tapped theme. The click listener is registered once in the
 * constructor and reads the item from the adapter's current data at the clicked position, so it
 * follows any later data replacement.
 */
package com.obsadex.ringelves.ui.home.adapter;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.ui.classify.ClassifyNewDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import unnamed.HomeThemeBean;
import kotlin.jvm.internal.Intrinsics;

/**
 * 首页主题适配器
 */
public final class HomeThemeAdapter extends BaseQuickAdapter<HomeThemeBean, BaseViewHolder> {
    public HomeThemeAdapter() {
        super(R.layout.i4);
        setOnItemClickListener((adapter, view, position) -> {
            HomeThemeBean themeBean = (HomeThemeBean) getData().get(position);
            // The numeric id becomes a string by concatenation with an empty string before it is
            // passed on.
            ClassifyNewDetailActivity.Companion.start(getContext(), themeBean.getTitle(), themeBean.getId() + "");
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeThemeBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setImageResource(R.id.o5, item.getIconRes());
        holder.setText(R.id.Eg, item.getTitle());
    }
}
