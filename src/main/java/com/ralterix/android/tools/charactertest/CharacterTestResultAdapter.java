/*
 * Shows each Characteristic as one row with a title and a content text. The list goes to the base
 * adapter as its data and is also kept in a field.
 */
package com.ralterix.android.tools.charactertest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.tools.network.model.Characteristic;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CharacterTestResultAdapter extends BaseQuickAdapter<Characteristic, BaseViewHolder> {
    private final ArrayList items;

    public CharacterTestResultAdapter(ArrayList list) {
        super(R$layout.resultItemLayout, list);
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
    }

    /**
     * Called for each row to fill the title and content text views from the item.
     */
    @Override
    protected void convert(BaseViewHolder holder, Characteristic t) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(t, "t");
        holder.setText(R$id.titleText, t.getTitle());
        holder.setText(R$id.contentText, t.getContent());
    }
}
