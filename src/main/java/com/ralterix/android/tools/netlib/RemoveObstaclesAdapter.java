/*
 * Binds each RemoveObstacleItem in the list to a row view: its icon, its label, and a mark shown
 * only while the item is selected.
 */
package com.ralterix.android.tools.netlib;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import unnamed.RemoveObstacleItem;

public final class RemoveObstaclesAdapter extends BaseQuickAdapter<RemoveObstacleItem, BaseViewHolder> {
   public RemoveObstaclesAdapter(int layoutResId, ArrayList<RemoveObstacleItem> data) {
      super(layoutResId, data);
      // Runs after super, so the base adapter has already received data; a null list still fails
      // here with an exception.
      Intrinsics.checkNotNullParameter(data, "data");
   }

   @Override
   protected void convert(BaseViewHolder holder, RemoveObstacleItem item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      // Each lookup may give null, and every use below is guarded, so a row layout lacking one of
      // these views still binds the others.
      ImageView iconImage = (ImageView)holder.getViewOrNull(R$id.iconImage);
      TextView labelText = (TextView)holder.getViewOrNull(R$id.labelText);
      View selectedMark = holder.getViewOrNull(R$id.selectedMark);
      if (iconImage != null) {
         iconImage.setImageResource(item.getIconRes());
      }

      if (labelText != null) {
         labelText.setText(item.getLabel());
      }

      // Both outcomes set visibility because a reused holder keeps whatever the previous item
      // left; GONE also frees the mark's space.
      if (item.isSelected()) {
         if (selectedMark != null) {
            selectedMark.setVisibility(View.VISIBLE);
         }
      } else if (selectedMark != null) {
         selectedMark.setVisibility(View.GONE);
      }

   }
}
