/*
 * Shows video items in a RecyclerView with ad slots interleaved, keeping the raw items and the
 * displayed sequence in two separate lists. updateData appends a page to videos, clearing it first
 * for a first page, and then regenerates displayItems from all videos, so slot placement follows
 * the same pattern from the top. getItemViewType and onCreateViewHolder turn slots into ad rows
 * and everything else into content rows. onBindViewHolder loads the cover and reports a tap with
 * the item's index in videos rather than its row.
 */
package com.ralterix.android.tools.widget.wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralterix.android.tools.base.BaseFragment;
import com.ralterix.android.tools.widget.R;
import com.ralterix.android.tools.widget.net.VideoItemBean;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemClickListener;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class WallpaperAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private final BaseFragment activity;
    /**
     * Every item received since the last first-page update, in arrival order; displayItems is
     * rebuilt from this list.
     */
    @NonNull
    private final ArrayList videos;
    /**
     * What RecyclerView sees: beans interleaved with WallpaperAdSlot markers.
     */
    @NonNull
    private final ArrayList displayItems;
    private ItemClickListener listener;

    public WallpaperAdAdapter(@NonNull BaseFragment activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.videos = new ArrayList();
        this.displayItems = new ArrayList();
    }

    /**
     * Every call rebuilds displayItems from all videos, so the work grows with the total item
     * count, and even an empty non-first page refreshes the view.
     */
    public final void updateData(@NonNull ArrayList list, boolean isFirst) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (isFirst) {
            this.videos.clear();
        }

        this.videos.addAll(list);
        this.displayItems.clear();
        // first ad slot at index 2, then one after every four items
        int nextAdIndex = 2;
        int index = 0;

        for (int size = this.videos.size(); index < size; ++index) {
            Object element = this.videos.get(index);
            Intrinsics.checkNotNullExpressionValue(element, "get(...)");
            VideoItemBean bean = (VideoItemBean) element;
            // A slot is added only just before a bean, so no slot trails the list. Trace: b0 and
            // b1 fill rows 0 and 1, the size of 2 matches, the slot takes row 2, and nextAdIndex
            // becomes 3 + 4 = 7. b2 to b5 then take rows 3 to 6, and the next slot lands at row 7.
            // Two items alone produce no slot.
            if (this.displayItems.size() == nextAdIndex) {
                this.displayItems.add(this.new WallpaperAdSlot());
                nextAdIndex = this.displayItems.size() + 4;
            }

            // The position is the index in videos, continuous across pages, and it is what taps
            // report.
            bean.setPosition(index);
            this.displayItems.add(bean);
        }

        // Whole-list refresh, since any row may have shifted during the rebuild.
        this.notifyDataSetChanged();
    }

    public final void setListener(@Nullable ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    public final BaseFragment<?> getActivity() {
        return this.activity;
    }

    @Override
    public int getItemCount() {
        return this.displayItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.displayItems.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        // Type 1 marks an ad slot and type 2 a video item.
        return item instanceof WallpaperAdAdapter.WallpaperAdSlot ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ContentViewHolder) {
            Object item = this.displayItems.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            if (item instanceof VideoItemBean) {
                ContentViewHolder contentHolder = (ContentViewHolder) holder;
                // Same cover request as VideoAdAdapter: the placeholder drawable for loading and
                // for failure, full disk caching, and a cross-fade.
                Glide.with(contentHolder.getImage()).applyDefaultRequestOptions(new RequestOptions().centerCrop().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(R.mipmap.ic_wallpaper_placeholder).placeholder(R.mipmap.ic_wallpaper_placeholder)).load(((VideoItemBean) item).getCoverUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(contentHolder.getImage());
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // Looks up the listener at tap time and sends getPosition, so b2 shown in row 3
                // reports 2.
                final class ItemClickAction extends Lambda implements Function1 {
                    public final void onClick(@NonNull View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ItemClickListener listener = WallpaperAdAdapter.this.listener;
                        if (listener != null) {
                            View clickedView = holder.itemView;
                            Intrinsics.checkNotNullExpressionValue(clickedView, "itemView");
                            listener.onItemClick(clickedView, (VideoItemBean) item, ((VideoItemBean) item).getPosition());
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        onClick((View) o);
                        return Unit.INSTANCE;
                    }

                    ItemClickAction() {
                        super(1);
                    }
                }
                ViewClickExt.clickWithDelay$default(itemView, 0L, new ItemClickAction(), 1, null);
            } else {
                ContentViewHolder contentHolder = (ContentViewHolder) holder;
                contentHolder.getImage().setImageResource(R.mipmap.ic_wallpaper_default);
                // Clears the cover and the handler so a recycled content row carries nothing over.
                holder.itemView.setOnClickListener(null);
            }
        } else if (holder instanceof WallpaperAdAdapter.AdViewHolder) {
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        if (viewType == 1) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper_ad, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new AdViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper_content, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new ContentViewHolder(view);
        }
    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View found = itemView.findViewById(R.id.fl_ad_container);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
            this.adContainer = (FrameLayout) found;
        }
    }

    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final ImageView image;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View found = itemView.findViewById(R.id.iv_cover);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
            this.image = (ImageView) found;
        }

        @NonNull
        public final ImageView getImage() {
            return this.image;
        }
    }

    /**
     * Marker entry in displayItems, recognized only by instanceof.
     */
    private final class WallpaperAdSlot {
    }
}
