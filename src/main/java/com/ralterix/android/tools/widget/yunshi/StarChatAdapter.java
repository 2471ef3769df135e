/*
 * Shows Article entries as a ranked list, numbering rows from 1 and giving the top three their own
 * badge backgrounds. updateData swaps in new articles together with a zodiac name. Tapping a row
 * opens ZodiacTextDetailActivity with that article's fields and the name. The adapter works on the
 * list handed to its constructor, so updateData changes that caller-owned list in place.
 */
package com.ralterix.android.tools.widget.yunshi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.android.tools.network.model.Article;
import com.ralterix.android.tools.widget.R;
import com.ralterix.android.tools.widget.zodiac.ZodiacTextDetailActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class StarChatAdapter extends RecyclerView.Adapter<StarChatAdapter.StarChatHolder> {

    @NonNull
    private final Context context;
    @NonNull
    private final ArrayList items;
    /**
     * Starts as an empty string and is read at tap time, so rows bound before updateData open the
     * detail with the newest name.
     */
    @NonNull
    private String zodiacName;

    @Override
    public void onBindViewHolder(@NonNull StarChatAdapter.StarChatHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object element = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(element, "get(...)");
        Article article = (Article) element;

        // the first three ranks get their own badge background
        switch (position) {
            case 0:
                holder.getIndexView().setBackgroundResource(R.drawable.bg_rank_first);
                break;
            case 1:
                holder.getIndexView().setBackgroundResource(R.drawable.bg_rank_second);
                break;
            case 2:
                holder.getIndexView().setBackgroundResource(R.drawable.bg_rank_third);
                break;
            // Rows are recycled, so without this case a reused top-three row would keep its badge.
            default:
                holder.getIndexView().setBackgroundResource(R.drawable.bg_rank_normal);
        }

        TextView indexView = holder.getIndexView();
        // The rank text is position + 1, so row 0 shows 1.
        indexView.setText(String.valueOf(position + 1));
        holder.getContentView().setText(article.getContent());
        View root = holder.getRoot();

        final class ArticleClickAction extends Lambda implements Function1 {
            public final void onClick(@NonNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Passes the article's type, the current zodiacName, and the article's title, date
                // and content.
                ZodiacTextDetailActivity.Companion.start(StarChatAdapter.this.getContext(), article.getType(), StarChatAdapter.access$getZodiacName$p(StarChatAdapter.this), article.getTitle(), article.getDate(), article.getContent());
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            ArticleClickAction() {
                super(1);
            }
        }
        ViewClickExt.clickWithDelay$default(root, 0L, new ArticleClickAction(), 1, null);
    }

    @NonNull
    @Override
    public StarChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_star_chat, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new StarChatHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Clears and refills items, which is the constructor's list. Passing that same list here
     * empties it, because clear runs before addAll.
     */
    public final void updateData(@NonNull List data, @NonNull String zodiacName) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(zodiacName, "zodiacName");
        this.zodiacName = zodiacName;
        this.items.clear();
        this.items.addAll(data);
        this.notifyDataSetChanged();
    }

    public StarChatAdapter(@NonNull Context context, @NonNull ArrayList list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
        this.zodiacName = "";
    }

    /**
     * Static getter the tap action uses to read zodiacName at tap time.
     */
    public static final String access$getZodiacName$p(StarChatAdapter adapter) {
        return adapter.zodiacName;
    }

    public final Context getContext() {
        return this.context;
    }

    public static final class StarChatHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final View root;
        @NonNull
        private TextView indexView;
        @NonNull
        private TextView contentView;

        /**
         * The views are looked up once per inflated row; the casts expect tv_index and tv_content
         * to be TextViews.
         */
        public StarChatHolder(@NonNull View binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.root = binding;
            this.indexView = (TextView) binding.findViewById(R.id.tv_index);
            this.contentView = (TextView) binding.findViewById(R.id.tv_content);
        }

        @NonNull
        public final View getRoot() {
            return this.root;
        }

        @NonNull
        public final TextView getIndexView() {
            return this.indexView;
        }

        @NonNull
        public final TextView getContentView() {
            return this.contentView;
        }
    }
}
