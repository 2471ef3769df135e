/*
 * Shows a list of articles, each row with a Glide-loaded image, a title and a date, and opens a
 * zodiac text detail screen when a row is tapped. updateData swaps in new articles together with
 * the zodiac name that later taps pass on, keeping the adapter's own items list and the shown rows
 * in step.
 */
package com.ralterix.android.tools.widget.yunshi;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.tools.network.model.Article;
import com.ralterix.android.tools.widget.R;
import com.ralterix.android.tools.widget.zodiac.ZodiacTextDetailActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class StarReadAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {

    /**
     * Caller-supplied list that updateData clears and refills before it becomes the adapter's
     * shown list.
     */
    private final ArrayList<Article> items;
    private String zodiacName;

    public StarReadAdapter(ArrayList<Article> list) {
        super(R.layout.S, null);
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        zodiacName = "";

    }

    /**
     * Static accessor the row click handler uses to read the adapter's current zodiac name.
     */
    public static final String getZodiacName(StarReadAdapter adapter) {
        return adapter.zodiacName;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Article item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final ImageView view = holder.getView(R.id.x0);
        Glide.with(getContext()).load(item.getImage()).into(view);
        holder.setText(R.id.g1, item.getTitle());
        holder.setText(R.id.f1, item.getDate());
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The zodiac name is read when the row is tapped, not when it is bound, so a tap after
        // updateData carries the newest name even if the row was drawn earlier.
        ViewClickExt.clickWithDebounce(itemView, 0L, new Function1() {

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                ZodiacTextDetailActivity.Companion.start(
                        getContext(),
                        item.getType(),
                        StarReadAdapter.getZodiacName(StarReadAdapter.this),
                        item.getTitle(),
                        item.getDate(),
                        item.getContent());
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    public final void updateData(List<Article> datas, String zodiacName) {
        Intrinsics.checkNotNullParameter(datas, "datas");
        Intrinsics.checkNotNullParameter(zodiacName, "zodiacName");
        // Stored before the rows are replaced, so taps on the new rows see the matching name; it
        // stays an empty string until the first update.
        this.zodiacName = zodiacName;
        items.clear();
        getData().clear();
        items.addAll(datas);
        // Shows the same rows as items; an empty datas leaves the adapter empty.
        setList(items);
    }

}
