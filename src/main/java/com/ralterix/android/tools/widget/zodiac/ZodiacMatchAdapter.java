/*
 * Binds zodiac names into a grid with a name label, an icon and a shaped background, highlighting
 * one selected row. The female flag picks which pair of selected and unselected icons is used,
 * while both variants share the same two backgrounds.
 */
package com.ralterix.android.tools.widget.zodiac;

import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeFrameLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.tools.widget.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ZodiacMatchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first name is shown as selected and returned by getSelectedItem until
     * another position is set.
     */
    private int selectedPosition;
    private boolean female;

    public ZodiacMatchAdapter(ArrayList<String>data, boolean female) {
        super(R.layout.W, data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.female = female;
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ShapeFrameLayout bg = holder.getView(R.id.d);
        ImageView icon = holder.getView(R.id.o);
        TextView tvName = holder.getView(R.id.y2);
        tvName.setText(item);
        if (female) {
            if (selectedPosition == holder.getLayoutPosition()) {
                icon.setImageResource(R.mipmap.a);
                bg.setBackgroundResource(R.drawable.m);
            } else {
                icon.setImageResource(R.mipmap.b);
                bg.setBackgroundResource(R.drawable.n);
            }
        } else {
            if (selectedPosition == holder.getLayoutPosition()) {
                icon.setImageResource(R.mipmap.c);
                bg.setBackgroundResource(R.drawable.m);
            } else {
                icon.setImageResource(R.mipmap.d);
                bg.setBackgroundResource(R.drawable.n);
            }
        }
    }

    public final String getSelectedItem() {
        // Empty data or a position outside the list makes List.get throw
        // IndexOutOfBoundsException.
        return getData().get(selectedPosition);
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row so the old selection loses its highlight.
        notifyDataSetChanged();
    }

}
