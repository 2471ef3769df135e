/*
 * Binds search-result RingtoneBean items into rows inflated from R.layout.item_search_ring;
 * BaseQuickAdapter calls convert once for each row it shows. convert first fills the data-bound
 * texts: position label, name, singer, duration and play count. It then wires taps that report the
 * item and its layout position minus one to moreListener. Last, a chain of AdStateChecks flags
 * decides which optional views get the icon URL through Glide and which get the description text.
 * Rows share only moreListener and extraId, and both are set by the constructors.
 */
package com.obsadex.ringelves.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemSearchRingBinding;
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean;
import com.obsadex.ringelves.view.ShapeImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import unnamed.AdStateChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;

public final class SearchRingAdapter extends BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemSearchRingBinding>> {
   private Integer extraId;
   /**
    * Called with (item, layoutPosition - 1) by both click handlers; one instance is shared by
    * every row.
    */
   private final Function2 moreListener;

   /**
    * Null is passed as the initial data, so the list is filled later through the base adapter's
    * data methods.
    */
   public SearchRingAdapter(Integer extraId, Function2 moreListener) {
      super(R.layout.item_search_ring, null);
      this.extraId = extraId;
      this.moreListener = moreListener;
   }

   // The form Kotlin callers use: no extraId, the listener with its types.
   public SearchRingAdapter(Function2<? super RingtoneBean, ? super Integer, kotlin.Unit> moreListener) {
      this(null, moreListener);
   }

   // Default-argument form: bit 0 of the mask leaves extraId as null.
   public SearchRingAdapter(Integer extraId, Function2 moreListener, int defaults, DefaultConstructorMarker marker) {
      // With defaults = 1, extraId becomes null whatever was passed; with defaults = 0, the passed
      // value is kept.
      this((defaults & 1) != 0 ? null : extraId, moreListener);
   }

   // Reports the item together with its layout position minus one.
   private static final void handleRingClick(SearchRingAdapter adapter, RingtoneBean item, BaseDataBindingHolder holder, View view) {
      // For a row at layout position 3 the listener gets 2, and position 0 gives -1.
      adapter.moreListener.invoke(item, holder.getLayoutPosition() - 1);
   }

   /**
    * Same report as handleRingClick, but used for the optional more button.
    */
   private static final void handleActionClick(SearchRingAdapter adapter, RingtoneBean item, BaseDataBindingHolder holder, View view) {
      adapter.moreListener.invoke(item, holder.getLayoutPosition() - 1);
   }

   /**
    * Runs on every bind, including recycled rows, so each view it touches is set afresh from the
    * current item.
    */
   @Override
   protected void convert(BaseDataBindingHolder<ItemSearchRingBinding> holder, RingtoneBean item) {
      ItemSearchRingBinding binding = holder.getDataBinding();
      // With no binding, the texts and click listeners are skipped, but the flag-driven image and
      // description code below still runs through holder.itemView.
      if (binding != null) {
         TextView textView = binding.tagText;
         String text;
         // In compact mode the label is one-based: position 0 shows "1". Otherwise position 0
         // shows "0".
         if (AdStateChecks.isCompactMode()) {
            text = String.valueOf(holder.getLayoutPosition() + 1);
         } else {
            text = String.valueOf(holder.getLayoutPosition());
         }

         textView.setText(text);
         // In night mode the singer is appended in full-width parentheses, so name "A" and singer
         // "B" give "A（B）".
         binding.statusText.setText(AdStateChecks.isNightMode() ? item.getMusicName() + "（" + item.getSinger() + "）" : item.getMusicName());
         textView = binding.countText;
         text = item.getSinger();
         // text is a String, so String.valueOf turns a null singer into the text "null" rather
         // than throwing.
         textView.setText(String.valueOf(text));
         textView = binding.artistText;
         // The unit suffix depends on the flags: a duration of 30 becomes "30秒" only when all
         // three checks are false, and "30s" otherwise.
         if (!AdStateChecks.isTabletLayout() && !AdStateChecks.isNightMode() && !AdStateChecks.isLargeText()) {
            text = item.getDuration() + "秒";
         } else {
            text = item.getDuration() + "s";
         }

         textView.setText(text);
         // durationText gets the play count, not the duration.
         binding.durationText.setText(String.valueOf(item.getPlayCount()));
         SearchRingAdapter adapter = this;
         // The lambda captures the holder, so the position is read when the tap happens and
         // reflects any row moves since the bind.
         binding.iconView.setOnClickListener(view -> handleRingClick(adapter, item, holder, view));
         // The more button is shown and wired only under isRoundCorners. Otherwise its visibility
         // is not changed here.
         if (AdStateChecks.isRoundCorners()) {
            View moreView = binding.getRoot().findViewById(R.id.more_button);
            if (moreView != null) {
               moreView.setVisibility(View.VISIBLE);
               moreView.setOnClickListener(view -> handleActionClick(adapter, item, holder, view));
            }
         }
      }

      // Optional views differ between layout variants, so they are looked up by id.
      if (!AdStateChecks.isTabletLayout() && !AdStateChecks.isSquareAvatar() && !AdStateChecks.isLargeText() && !AdStateChecks.isShowIndex()) {
         if (!AdStateChecks.isGridStyle() && !AdStateChecks.isCardStyle() && !AdStateChecks.isBannerStyle() && !AdStateChecks.isRoundCorners()) {
            // Reached only when none of the eight flags checked above is true. The first true flag
            // in the chain below decides which views are filled, and when none is true no image is
            // loaded.
            if (AdStateChecks.isCircleAvatar()) {
               ImageView imageView = (ImageView)holder.itemView.findViewById(R.id.ring_icon);
               if (imageView != null) {
                  // The same drawable is used as the placeholder while loading and as the image on
                  // failure. Glide.with(view) ties the request to that view's lifecycle.
                  Glide.with(imageView).load(item.getIconUrl()).error(R.drawable.ring_placeholder).placeholder(R.drawable.ring_placeholder).into(imageView);
               }
            } else if (AdStateChecks.isShowDuration() || AdStateChecks.isShowCount() || AdStateChecks.isShowTag() || AdStateChecks.isShowStatus() || AdStateChecks.isNightMode()) {
               TextView descView = (TextView)holder.itemView.findViewById(R.id.ring_desc);
               descView.setText(item.getDesc());
               ShapeImageView coverView = (ShapeImageView)holder.itemView.findViewById(R.id.ring_cover);
               Glide.with(coverView).load(item.getIconUrl()).error(R.drawable.ring_placeholder).placeholder(R.drawable.ring_placeholder).into(coverView);
            } else if (AdStateChecks.isShowDesc()) {
               Glide.with((ShapeImageView)holder.itemView.findViewById(R.id.ring_cover)).load(item.getIconUrl()).error(R.drawable.ring_placeholder).placeholder(R.drawable.ring_placeholder).into((ShapeImageView)holder.itemView.findViewById(R.id.ring_cover));
            } else if (AdStateChecks.isShowBadge()) {
               ((TextView)holder.itemView.findViewById(R.id.ring_desc)).setText(item.getDesc());
               ShapeImageView coverView = (ShapeImageView)holder.itemView.findViewById(R.id.ring_cover);
               Glide.with(coverView).load(item.getIconUrl()).error(R.drawable.ring_placeholder).placeholder(R.drawable.ring_placeholder).into(coverView);
               TextView descView = (TextView)holder.itemView.findViewById(R.id.ring_desc);
               if (descView != null) {
                  descView.setText(item.getDesc());
               }
            } else if (!AdStateChecks.isCoverStyle() && !AdStateChecks.isCoverHidden()) {
               if (AdStateChecks.isShowDivider()) {
                  ShapeImageView coverView = (ShapeImageView)holder.itemView.findViewById(R.id.ring_cover);
                  Glide.with(coverView).load(item.getIconUrl()).error(R.drawable.ring_placeholder).placeholder(R.drawable.ring_placeholder).into(coverView);
                  // The divider is looked up by id and null-checked, because layouts without it
                  // must still bind.
                  View dividerView = holder.itemView.findViewById(R.id.item_divider);
                  if (dividerView != null) {
                     int visibility;
                     // The first row (position 0) gets 8, View.GONE, and every other row gets 0,
                     // View.VISIBLE, so dividers appear only between rows.
                     if (holder.getLayoutPosition() == 0) {
                        visibility = 8;
                     } else {
                        visibility = 0;
                     }

                     dividerView.setVisibility(visibility);
                  }
               } else if (AdStateChecks.isBadgeStyle()) {
                  ImageView imageView = (ImageView)holder.itemView.findViewById(R.id.ring_icon);
                  if (imageView != null) {
                     Glide.with(imageView).load(item.getIconUrl()).error(R.drawable.ring_placeholder).placeholder(R.drawable.ring_placeholder).into(imageView);
                  }
               } else if (AdStateChecks.isThumbnailStyle()) {
                  ImageView thumbView = (ImageView)holder.itemView.findViewById(R.id.ring_thumb);
                  if (thumbView != null) {
                     Glide.with(thumbView).load(item.getIconUrl()).error(R.drawable.ring_placeholder).placeholder(R.drawable.ring_placeholder).into(thumbView);
                  }
               } else if (AdStateChecks.isDescStyle()) {
                  ((TextView)holder.itemView.findViewById(R.id.ring_desc)).setText(item.getDesc());
                  ImageView coverView = (ImageView)holder.itemView.findViewById(R.id.ring_cover);
                  if (coverView != null) {
                     // This branch uses ring_placeholder_alt for both loading and error, unlike
                     // the other branches.
                     Glide.with(coverView).load(item.getIconUrl()).error(R.drawable.ring_placeholder_alt).placeholder(R.drawable.ring_placeholder_alt).into(coverView);
                  }
               }
            } else {
               // Taken when isCoverStyle or isCoverHidden is true. The icon is center-cropped to
               // fill its bounds.
               ImageView imageView = (ImageView)holder.itemView.findViewById(R.id.ring_icon);
               if (imageView != null) {
                  Glide.with(imageView).load(item.getIconUrl()).centerCrop().error(R.drawable.ring_placeholder).placeholder(R.drawable.ring_placeholder).into(imageView);
               }
            }
         } else {
            ImageView imageView = (ImageView)holder.itemView.findViewById(R.id.ring_icon);
            if (imageView != null) {
               Glide.with(imageView).load(item.getIconUrl()).centerCrop().error(R.drawable.ring_placeholder).placeholder(R.drawable.ring_placeholder).into(imageView);
            }
         }
      } else {
         ImageView imageView = (ImageView)holder.itemView.findViewById(R.id.ring_icon);
         if (imageView != null) {
            Glide.with(imageView).load(item.getIconUrl()).centerCrop().error(R.drawable.ring_placeholder).placeholder(R.drawable.ring_placeholder).into(imageView);
         }

         TextView descView = (TextView)holder.itemView.findViewById(R.id.ring_desc);
         if (descView != null) {
            descView.setText(item.getDesc());
         }
      }

   }
}
