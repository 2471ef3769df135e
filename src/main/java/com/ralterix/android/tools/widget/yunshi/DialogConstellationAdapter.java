/*
 * Binds StarInfo entries into a single-choice grid, each cell showing a date and an icon looked up
 * by name. onBindViewHolder does all the binding after the base-class call and marks the cell
 * whose position equals selectedPosition. A tap on a cell moves the selection there.
 * getSelectedItem maps that position back to an entry for the dialog's confirm button.
 */
package com.ralterix.android.tools.widget.yunshi;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.tools.network.model.StarInfo;
import com.ralterix.android.tools.widget.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ViewClickExt;
import unnamed.ZodiacIcons;

public final class DialogConstellationAdapter extends BaseQuickAdapter<StarInfo, BaseViewHolder> {

    @NonNull
    private final ArrayList items;
    /**
     * -1 means nothing is selected; any other value is an index into getData().
     */
    private int selectedPosition;

    public DialogConstellationAdapter(@NonNull ArrayList list) {
        super(R.layout.item_dialog_constellation);
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        this.selectedPosition = -1;
    }

    /**
     * Left empty because all binding happens in onBindViewHolder.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull StarInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
    }

    public final StarInfo getSelectedItem() {
        // Expects selectedPosition to still lie within getData().
        return this.selectedPosition == -1 ? null : (StarInfo) this.getData().get(this.selectedPosition);
    }

    public final boolean isDataEmpty() {
        return this.getData().isEmpty();
    }

    /**
     * Replaces the base class list's contents in place and refreshes every cell.
     */
    public final void replaceData(@NonNull ArrayList<StarInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.getData().clear();
        this.getData().addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        StarInfo info = (StarInfo) this.getData().get(position);
        holder.setText(R.id.tv_date, info.getDate());
        ImageView iconView = (ImageView) holder.getView(R.id.iv_constellation);
        // A name missing from the big-icon map leaves the ImageView as it was.
        Integer iconRes = (Integer) ZodiacIcons.INSTANCE.getBigIcons().get(info.getName());
        if (iconRes != null) {
            iconView.setImageResource(iconRes);
        }

        View selectView = holder.getView(R.id.layout_item);
        boolean selected;
        selected = position == this.selectedPosition;

        // Only the cell at selectedPosition matches, so at most one cell shows as selected.
        selectView.setSelected(selected);
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        final class ItemSelectAction extends Lambda implements Function1 {
            public final void onClick(@NonNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Uses the bind-time position. The full refresh that follows clears the old cell's
                // selected state, and tapping the selected cell again keeps it selected.
                DialogConstellationAdapter.access$setSelectedPosition(DialogConstellationAdapter.this, position);
                DialogConstellationAdapter.this.notifyDataSetChanged();
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            ItemSelectAction() {
                super(1);
            }
        }
        ViewClickExt.clickWithDelay$default(itemView, 0L, new ItemSelectAction(), 1, null);
    }

    /**
     * Static setter the tap action uses for the private field.
     */
    public static final void access$setSelectedPosition(DialogConstellationAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }

}
