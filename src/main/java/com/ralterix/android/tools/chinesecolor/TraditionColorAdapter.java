/*
 * Binds each TraditionColor into a row: it parses the colour code into the swatch's solid fill,
 * re-applies the shape so the new fill is drawn, and shows the name and code as text. A code that
 * cannot be parsed leaves the fill unchanged while the text is still bound.
 */
package com.ralterix.android.tools.chinesecolor;

import android.graphics.Color;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.allen.library.helper.ShapeBuilder;
import unnamed.TraditionColor;

public final class TraditionColorAdapter extends BaseQuickAdapter<TraditionColor, BaseViewHolder> {
    private final List colorList;

    public TraditionColorAdapter(List colorList) {
        super(R$layout.colorItemLayout, colorList);
        Intrinsics.checkNotNullParameter(colorList, "colorList");
        this.colorList = colorList;
    }

    @Override
    protected void convert(BaseViewHolder holder, TraditionColor item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ShapeTextView colorView = holder.getView(R$id.colorSwatch);
        // Color.parseColor throws IllegalArgumentException on strings it cannot read; the catch
        // stops that from ending the bind, leaving a recycled swatch with its earlier colour.
        try {
            colorView.getAttributeSetData().setSolidColor(Color.parseColor(item.getCode()));
        } catch (Exception e) {
            new StringBuilder().append("").append(item.getCode());
        }
        ShapeBuilder shapeBuilder = colorView.getShapeBuilder();
        // With no shape builder, the shape is not re-applied.
        if (shapeBuilder != null) {
            shapeBuilder.applyShape(colorView, colorView.getAttributeSetData());
        }
        holder.setText(R$id.colorName, item.getName());
        holder.setText(R$id.colorCode, item.getCode());
    }
}
