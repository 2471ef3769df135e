/*
 * Renders the type bar as rows of ColsBean names and highlights the row at selectedPosition.
 * convert sets each row's text, then rebuilds its ShapeTextView background. The selected row gets
 * a solid fill whose rounded corners depend on its place: top corners for the first row, bottom
 * corners for the last row, and none in between. Every other row gets the second color string with
 * square corners. setSelectedPosition stores the index and rebinds all rows, which is how the old
 * highlight is cleared.
 */
package com.obsadex.ringelves.ui.callvideo.adapter;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.repository.bean.ColsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import unnamed.ColorUtils;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import com.allen.library.helper.ShapeBuilder;

/**
 * 类型 bar 适配器
 */
public final class CallVideoTypeAdapter extends BaseQuickAdapter<ColsBean, BaseViewHolder> {

    /**
     * Index of the highlighted row, starting at the first row. It is not bounds checked, so a
     * value outside the data highlights no row.
     */
    private int selectedPosition = 0;

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full rebind is needed because both the previously selected row and the new one must
        // redraw.
        notifyDataSetChanged();
    }

    public CallVideoTypeAdapter() {
        // Starts with no data; rows are supplied later through the base adapter.
        super(R.layout.K3, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColsBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        ShapeTextView tv = (ShapeTextView) holder.getViewOrNull(R.id.kb);
        // A row whose layout lacks the kb view keeps its old text and shape.
        if (tv == null) {
            return;
        }

        tv.setText(item.getName());
        // Compared by layout position, so the highlight follows a row's place in the list, not the
        // item object.
        int pos = holder.getLayoutPosition();
        if(pos==selectedPosition){
            // Example with four rows and selectedPosition 0: row 0 rounds its top corners by 8 dp,
            // and rows 1 to 3 take the unselected branch. With a single row, position 0 is also
            // the last, but this branch is checked first, so only the top corners round.
            if (pos==0){
                ShapeBuilder builder = tv.getShapeBuilder();
                // Each setter result is reassigned to builder and null-checked. If any step
                // returns null, applyTo is skipped and the view keeps its earlier shape.
                if (builder != null
                        && (builder = builder.setSolidColor(ColorUtils.parseColor("#F62C6E",0, 1, null))) != null
                        && (builder = builder.setTopLeftRadius(DensityUtils.dpToPx(8f))) != null
                        && (builder = builder.setTopRightRadius(DensityUtils.dpToPx(8f))) != null
                        && (builder = builder.setBottomLeftRadius(0f)) != null
                        && (builder = builder.setBottomRightRadius(0f)) != null) {
                    builder.applyTo(tv);
                }
            }else if (pos==getData().size()-1){
                ShapeBuilder builder = tv.getShapeBuilder();
                if (builder != null
                        && (builder = builder.setSolidColor(ColorUtils.parseColor("#F62C6E",0, 1, null))) != null
                        && (builder = builder.setTopLeftRadius(0f)) != null
                        && (builder = builder.setTopRightRadius(0f)) != null
                        && (builder = builder.setBottomLeftRadius(DensityUtils.dpToPx(8f))) != null
                        && (builder = builder.setBottomRightRadius(DensityUtils.dpToPx(8f))) != null) {
                    builder.applyTo(tv);
                }
            }else{
                // Selected rows in the middle get the fill with square corners.
                ShapeBuilder builder = tv.getShapeBuilder();
                if (builder != null
                        && (builder = builder.setSolidColor(ColorUtils.parseColor("#F62C6E",0, 1, null))) != null
                        && (builder = builder.setTopLeftRadius(0f)) != null
                        && (builder = builder.setTopRightRadius(0f)) != null
                        && (builder = builder.setBottomLeftRadius(0f)) != null
                        && (builder = builder.setBottomRightRadius(0f)) != null) {
                    builder.applyTo(tv);
                }
            }

        }else{
            // All four corners are reset to 0, so a recycled view that was once a rounded selected
            // row loses its rounding.
            ShapeBuilder builder = tv.getShapeBuilder();
            if (builder != null
                    && (builder = builder.setSolidColor(ColorUtils.parseColor("#00000000",0, 1, null))) != null
                    && (builder = builder.setTopLeftRadius(0f)) != null
                    && (builder = builder.setTopRightRadius(0f)) != null
                    && (builder = builder.setBottomLeftRadius(0f)) != null
                    && (builder = builder.setBottomRightRadius(0f)) != null) {
                builder.applyTo(tv);
            }
        }
    }
}
