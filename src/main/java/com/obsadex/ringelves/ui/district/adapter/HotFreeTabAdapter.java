/*
 * Binds ColorRingListItemBean records into a BaseListAdAdapter grid whose shape depends on flags
 * from AdStateChecks. When usesRankedGrid is true, the grid uses 3 spans and each item's Hd badge
 * shows a compressed rank with a coloured text. Otherwise it uses 2 spans and the badge shows a
 * plain position number with a coloured fill. usesAltItemLayout separately picks M3 or L3 as the
 * ad layout. Both the number and the colour come from the item's position in getData(), so they
 * follow the order of the data list.
 */
package com.obsadex.ringelves.ui.district.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.repository.bean.ColorRingListItemBean;
import com.bumptech.glide.Glide;

import unnamed.AdStateChecks;
import unnamed.ColorUtils2;
import kotlin.jvm.internal.Intrinsics;
import com.allen.library.helper.ShapeBuilder;

public final class HotFreeTabAdapter extends BaseListAdAdapter<ColorRingListItemBean> {
    public HotFreeTabAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getAdContainerId() {
        return R.id.rl;
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.a4;
    }

    @Override
    public int getSpanCount() {
        // The flag is read on every call rather than stored, so the value returned follows the
        // flag's state at the moment of the call.
        return AdStateChecks.usesRankedGrid() ? 3 : 2;
    }

    @Override
    public int getAdLayoutRes() {
        return AdStateChecks.usesAltItemLayout() ? R.layout.M3 : R.layout.L3;
    }

    @Override
    public int getRowCount() {
        return 3;
    }

    @Override
    public int getAdOffset() {
        return 1;
    }

    @Override
    public void bindItem(BaseListAdViewHolder holder, ColorRingListItemBean data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        View view = holder.itemView;

        Glide.with(view).load(data.getImgurl()).centerCrop()
                .placeholder(R.drawable.I2)
                .error(R.drawable.I2)
                .into((ImageView) view.findViewById(R.id.s3));
        ((TextView) view.findViewById(R.id.yi)).setText(data.getTitle());
        ((TextView) view.findViewById(R.id.gh)).setText(data.getDuration() + "秒");
        ((TextView) view.findViewById(R.id.Oj)).setText(data.getSinger());
        ((TextView) view.findViewById(R.id.Tg)).setText(data.getAword());
        // The badge is written twice below, first its number and then its colour, and each step
        // reads usesRankedGrid again.
        ShapeTextView shapeTextView = (ShapeTextView) view.findViewById(R.id.Hd);
        if (AdStateChecks.usesRankedGrid()) {
            // every fourth position is not counted in the rank number
            int rank = getData().indexOf(data) + 1;
            // Worked numbers: index 2 gives rank 3 and shows 3, index 3 gives rank 4 and shows 4 -
            // 1 = 3, index 4 shows 5 - 1 = 4, and index 7 shows 8 - 2 = 6. indexOf returns the
            // first equal element, so duplicate items share a number, and an item not in the list
            // gets rank 0 and shows 0.
            shapeTextView.setText(String.valueOf(rank - (rank / 4)));
        } else {
            // Plain 1-based position, so index 0 shows 1 and index 3 shows 4.
            shapeTextView.setText(String.valueOf(getData().indexOf(data) + 1));
        }
        if (AdStateChecks.usesRankedGrid()) {
            // The colour is keyed to the raw index, not the shown rank. Indexes 0, 1 and 2 each
            // get their own text colour, and every later item gets grey.
            int indexOf = getData().indexOf(data);
            if (indexOf != 0) {
                if (indexOf != 1) {
                    if (indexOf != 2) {
                        shapeTextView.setTextColor(ColorUtils2.parseColor("#FF999999", 0, 1, null));
                    } else {
                        shapeTextView.setTextColor(ColorUtils2.parseColor("#FFD18540", 0, 1, null));
                    }
                } else {
                    shapeTextView.setTextColor(ColorUtils2.parseColor("#FF8AA5BE", 0, 1, null));
                }
            } else {
                shapeTextView.setTextColor(ColorUtils2.parseColor("#FFFD960C", 0, 1, null));
            }
        } else {
            int index = getData().indexOf(data);
            // The same first-three rule is picked here with nested ternaries and applied as the
            // badge's solid fill instead of its text colour. Index 3 and beyond get #999999.
            int color = index != 0 ? index != 1 ? index != 2 ? ColorUtils2.parseColor("#999999", 0, 1, null) : ColorUtils2.parseColor("#E5A497", 0, 1, null) : ColorUtils2.parseColor("#AFC0D0", 0, 1, null) : ColorUtils2.parseColor("#FEA821", 0, 1, null);
            // getShapeBuilder and setSolidColor are both null-checked, and if either returns null
            // the badge's fill is left unchanged for this bind.
            ShapeBuilder shapeBuilder = shapeTextView.getShapeBuilder();
            if (shapeBuilder != null) {
                ShapeBuilder coloredBuilder = shapeBuilder.setSolidColor(color);
                if (coloredBuilder != null) {
                    coloredBuilder.into(shapeTextView);
                }
            }
        }
    }
}
