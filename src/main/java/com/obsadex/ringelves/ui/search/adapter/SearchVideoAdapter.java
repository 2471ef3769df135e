/*
 * Binds VideoBean search results into R.layout.item_search_video rows. Each row gets a
 * center-cropped cover loaded by Glide, with a placeholder for loading and errors, and the title.
 * When any of several AdStateChecks flags is set, the listen count is also shown.
 */
package com.obsadex.ringelves.ui.search.adapter;

import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemSearchVideoBinding;
import com.obsadex.ringelves.repository.bean.VideoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import unnamed.AdStateChecks;

public final class SearchVideoAdapter extends BaseQuickAdapter<VideoBean, BaseDataBindingHolder<ItemSearchVideoBinding>> {
   public SearchVideoAdapter() {
      super(R.layout.item_search_video, null);
   }

   @Override
   protected void convert(BaseDataBindingHolder<ItemSearchVideoBinding> holder, VideoBean item) {
      ItemSearchVideoBinding binding = holder.getDataBinding();
      // With no binding, the cover and title are skipped, but the listen count below can still be
      // set through itemView.
      if (binding != null) {
         Glide.with(binding.coverView).load(item.getCoverImgUrl()).centerCrop().error(R.drawable.video_placeholder).placeholder(R.drawable.video_placeholder).into(binding.coverView);
         binding.titleText.setText(item.getTitle());
      }

      // The listen count view only exists in some layout variants.
      if (AdStateChecks.isCompactMode() || AdStateChecks.isGridStyle() || AdStateChecks.isAltStyle() || AdStateChecks.isAltStyleB() || AdStateChecks.isAltStyleC() || AdStateChecks.isHighlight() || AdStateChecks.isMuted() || AdStateChecks.isCoverHidden()) {
         TextView listenCountView = (TextView)holder.itemView.findViewById(R.id.listen_count);
         // The lookup may return null in layouts without the view, and the null check lets those
         // rows bind quietly.
         if (listenCountView != null) {
            listenCountView.setText(item.getListencount());
         }
      }

   }
}
