/*
 * Binds ringtone entries into a data-bound list row. Each row loads the cover image with Glide,
 * takes its title from the item's description and shows the play count in units of ten thousand. A
 * tips label is shown or hidden by the showTips flag, which is fixed at construction. The
 * no-argument constructor goes through the default-argument constructor, so showTips is false
 * unless the one-argument form is used.
 */
package com.obsadex.ringelves.ui.find.adapter;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemFindMusicBinding;
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.ViewVisibility;

public final class FindLinearMusicAdapter extends BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemFindMusicBinding>> {
    /**
     * Set once in the constructor; it decides for every row whether tvTips is shown or hidden.
     */
    private final boolean showTips;

    public FindLinearMusicAdapter() {
        this(false, 1, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFindMusicBinding> holder, RingtoneBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemFindMusicBinding itemFindMusicBinding = holder.getDataBinding();
        // The holder may carry no binding, in which case the row is left unbound.
        if (itemFindMusicBinding != null) {
            Glide.with(itemFindMusicBinding.imageFilter).load(item.getIconUrl()).centerCrop().into(itemFindMusicBinding.imageFilter);
            // A count that does not parse as an int gives null and leaves the subtitle untouched,
            // and counts of zero or less are skipped too. The division truncates: 25000 gives "2w"
            // and 9999 gives "0w".
            Integer playCount = StringsKt.toIntOrNull(item.getPlayCount());
            if (playCount != null) {
                int intValue = playCount.intValue();
                if (intValue > 0) {
                    // Play count shown in units of ten thousand
                    itemFindMusicBinding.subtitleText.setText((intValue / 10000) + "w");
                }
            }
            itemFindMusicBinding.titleText.setText(item.getDesc());
            if (showTips) {
                ShapeTextView tvTips = itemFindMusicBinding.tvTips;
                Intrinsics.checkNotNullExpressionValue(tvTips, "tvTips");
                ViewVisibility.show(tvTips);
            } else {
                ShapeTextView tvTips2 = itemFindMusicBinding.tvTips;
                Intrinsics.checkNotNullExpressionValue(tvTips2, "tvTips");
                ViewVisibility.hide(tvTips2);
            }
        }
    }

    public FindLinearMusicAdapter(boolean showTips) {
        super(R.layout.V3, null);
        this.showTips = showTips;
    }

    /**
     * Bit 1 of mask marks showTips as omitted, so the passed value is replaced by false; the
     * no-argument constructor passes mask 1.
     */
    public FindLinearMusicAdapter(boolean showTips, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : showTips);
    }
}
