/*
 * Feeds a RecyclerView a list of video items with empty ad slots mixed in: one slot after the
 * first two items, then one after every four. updateData builds a single backing list, either from
 * scratch or by appending a page while carrying the slot spacing over from the old tail.
 * getItemViewType maps slot markers to type 1 and everything else to 2, and onCreateViewHolder
 * inflates the ad row or content row for that type. onBindViewHolder loads the cover image and
 * wires the row click to the listener, while ad rows get no binding here.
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
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemClickListener;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class VideoAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private final BaseFragment activity;
    /**
     * Holds both VideoItemBean entries and VideoAdSlot markers in display order, so an index here
     * is the adapter position with slots counted.
     */
    @NonNull
    private final ArrayList data;
    /**
     * Read when a row is tapped rather than when it is bound, so a listener set after binding
     * still takes effect; while it is null, taps do nothing.
     */
    private ItemClickListener listener;

    public VideoAdAdapter(@NonNull BaseFragment activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.data = new ArrayList();
    }

    /**
     * With isLoadMore false the data is rebuilt from list; with it true, list is appended after
     * the current entries. Each bean gets its index within the passed list through setPosition.
     */
    public final void updateData(@NonNull ArrayList list, boolean isLoadMore) {
        Intrinsics.checkNotNullParameter(list, "list");
        int current;
        int counter;
        int index;
        Iterator iterator;
        if (!isLoadMore) {
            this.data.clear();
            // an ad slot goes in whenever the counter reaches a multiple of four
            counter = 2;
            index = 0;

            // The counter equals 2 + i for item i, so item 2 meets 4 and item 6 meets 8. Six or
            // more items give b0, b1, slot, b2, b3, b4, b5, slot, b6. An empty list still clears
            // the data and refreshes.
            for (int size = list.size(); index < size; ++index) {
                Object element = list.get(index);
                Intrinsics.checkNotNullExpressionValue(element, "get(...)");
                VideoItemBean bean = (VideoItemBean) element;
                if (counter % 4 == 0) {
                    this.data.add(this.new VideoAdSlot());
                }

                ++counter;
                bean.setPosition(index);
                this.data.add(bean);
            }
        } else if (list.size() == 0) {
            // An empty page appends nothing, so the view is not refreshed either.
            return;
        } else {
            counter = 0;
            index = 0;

            iterator = this.data.iterator();

            // The outer loop runs exactly once, ending at the break after the append.
            while (true) {
                // find the index of the last ad slot
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // counter is the running index into data; a negative value means the int
                    // wrapped, and throwIndexOverflow aborts.
                    current = counter++;
                    if (current < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    // Later matches overwrite earlier ones, so index ends at the last slot; with
                    // no slot it stays 0.
                    if (item instanceof VideoAdSlot) {
                        index = current;
                    }
                }

                // Continues the counter from the old tail. For example, 7 entries with the last
                // slot at index 2 give 7 - 2 - 1 = 4, so the next slot goes before the first new
                // item. With no slot found, the counter starts at size - 1.
                counter = this.data.size() - index - 1;
                // index is reused as the item's position within the new page.
                index = 0;

                for (int size = list.size(); index < size; ++index) {
                    Object element = list.get(index);
                    Intrinsics.checkNotNullExpressionValue(element, "get(...)");
                    VideoItemBean bean = (VideoItemBean) element;
                    if (counter % 4 == 0) {
                        this.data.add(this.new VideoAdSlot());
                    }

                    ++counter;
                    bean.setPosition(index);
                    this.data.add(bean);
                }
                break;
            }
        }

        // Both the rebuild and the append refresh the whole list rather than notifying a range.
        this.notifyDataSetChanged();
    }

    public final void setListener(@Nullable ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    public final BaseFragment<?> getActivity() {
        return this.activity;
    }

    @NonNull
    public final ArrayList getData() {
        // Returns the backing list itself, so edits made through it are not followed by any change
        // notification.
        return this.data;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position comes from RecyclerView and must lie within data; type 1 rows become ad
        // rows in onCreateViewHolder.
        Object item = this.data.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        return item instanceof VideoAdAdapter.VideoAdSlot ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Content holders are created for every entry that is not a slot, so the else branch below
        // handles only an entry of some other type.
        if (holder instanceof ContentViewHolder) {
            Object item = this.data.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");

            if (item instanceof VideoItemBean) {
                ContentViewHolder contentHolder = (ContentViewHolder) holder;
                // The placeholder drawable is used both while loading and on failure. Images are
                // kept in Glide's disk cache as both source and transformed data, and they appear
                // with a cross-fade.
                Glide.with(contentHolder.getImage()).applyDefaultRequestOptions(new RequestOptions().centerCrop().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(R.mipmap.ic_wallpaper_placeholder).placeholder(R.mipmap.ic_wallpaper_placeholder)).load(((VideoItemBean) item).getCoverUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(contentHolder.getImage());
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // Captures holder, item and the bind-time position. The position passed on is the
                // adapter position with slots counted, so b2 shown in row 3 reports 3.
                final class ItemClickAction extends Lambda implements Function1 {
                    public final void onClick(@NonNull View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ItemClickListener listener = VideoAdAdapter.this.listener;
                        if (listener != null) {
                            View clickedView = holder.itemView;
                            Intrinsics.checkNotNullExpressionValue(clickedView, "itemView");
                            listener.onItemClick(clickedView, (VideoItemBean) item, position);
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
                // Replaces whatever click handler a recycled row had with one for this item.
                ViewClickExt.clickWithDelay$default(itemView, 0L, new ItemClickAction(), 1, null);
            } else {
                ContentViewHolder contentHolder = (ContentViewHolder) holder;
                // Resets the image and the click so a recycled row shows no stale cover or action.
                contentHolder.getImage().setImageResource(R.mipmap.ic_wallpaper_default);
                holder.itemView.setOnClickListener(null);
            }
        } else if (holder instanceof VideoAdAdapter.AdViewHolder) {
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

    /**
     * Looks up the cover ImageView once per inflated row.
     */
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
     * Looks up the ad row's container once, when the row is created.
     */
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

    /**
     * Empty marker whose type alone matters; each slot is a separate instance.
     */
    private final class VideoAdSlot {
    }
}
