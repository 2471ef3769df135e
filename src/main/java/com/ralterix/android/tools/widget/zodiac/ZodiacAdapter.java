/*
 * Binds zodiac items in a grid and highlights one selected position, with two looks chosen by the
 * female flag: the female layout swaps both background and icon between selected and unselected
 * images, while the other layout keeps the icon and dims unselected rows.
 */
package com.ralterix.android.tools.widget.zodiac;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.tools.widget.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ZodiacAdapter extends BaseQuickAdapter<ZodiacQueryActivity.ZodiacItem, BaseViewHolder> {
    private final boolean female;
    private int selectedPosition;

    public ZodiacAdapter(boolean female, ArrayList<ZodiacQueryActivity.ZodiacItem> data) {
        super(female ? R.layout.X : R.layout.V, data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.female = female;
        // -1 means nothing is selected, so every row starts in the unselected look and
        // getSelectedItemName returns null.
        this.selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZodiacQueryActivity.ZodiacItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View background = holder.getView(R.id.I0);
        ImageView icon = holder.getView(R.id.o2);
        if (female) {
            if (selectedPosition == holder.getLayoutPosition()) {
                background.setBackgroundResource(R.mipmap.z);
                icon.setImageResource(item.getIcon());
            } else {
                background.setBackgroundResource(R.mipmap.u);
                Integer iconRes = item.getUnselectedIcon();
                // An item without an unselected icon gets resource 0, which leaves the ImageView
                // without an image.
                icon.setImageResource(iconRes != null ? iconRes.intValue() : 0);
            }
        } else {
            icon.setImageResource(item.getIcon());
            if (selectedPosition == holder.getLayoutPosition()) {
                background.setAlpha(1.0F);
            } else {
                background.setAlpha(0.7F);
            }
        }
    }

    public final String getSelectedItemName() {
        // Any position outside the data range, including the initial -1, yields null rather than
        // an exception.
        return selectedPosition >= 0 && selectedPosition < getData().size()
                ? ((ZodiacQueryActivity.ZodiacItem)getData().get(selectedPosition)).getName()
                : null;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row so the previously selected one also returns to the unselected look.
        notifyDataSetChanged();
    }
}
