/*
 * Adapter for ThemeFreeBannerBeanItem rows on BaseQuickAdapter, which inflates the given layout
 * for each row and calls convert to bind it. convert sets the category name, a listen count that
 * is shortened to units of 万, and the small cover image.
 */
package com.obsadex.ringelves.ui.ranking.adapter;

import android.widget.ImageView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.repository.bean.ThemeFreeBannerBeanItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FreeImageThemeAdapter extends BaseQuickAdapter<ThemeFreeBannerBeanItem, BaseViewHolder> {
    public FreeImageThemeAdapter() {
        super(R.layout.G0, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, ThemeFreeBannerBeanItem themeFreeBannerBeanItem) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(themeFreeBannerBeanItem, "item");
        baseViewHolder.setText(R.id.Ei, themeFreeBannerBeanItem.getCate_name());
        // parseInt throws NumberFormatException when the count string is null, empty or not a
        // plain integer, and binding of the row stops there.
        int parseInt = Integer.parseInt(themeFreeBannerBeanItem.getListentimes());
        // A count of zero or below leaves the count view untouched, so it keeps the text from the
        // layout or from a recycled row.
        if (parseInt > 0) {
            // Integer division in units of ten thousand: 25000 shows "2万"; 9999 shows "9999".
            baseViewHolder.setText(R.id.He, parseInt >= 10000 ? (parseInt / 10000) + "万" : String.valueOf(parseInt));
        }
        // The image view is found through itemView on every bind. A failed load shows the same
        // drawable as the placeholder.
        Glide.with(baseViewHolder.itemView).load(themeFreeBannerBeanItem.getSmall_images()).placeholder(R.drawable.k).error(R.drawable.k).into((ImageView) baseViewHolder.itemView.findViewById(R.id.r3));
    }
}
