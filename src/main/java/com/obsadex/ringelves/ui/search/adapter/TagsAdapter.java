/*
 * Binds tag strings into R.layout.item_tag chips. It sets the text, then a text color chosen by
 * the first true AdStateChecks flag. The color comes from a cycle over positions in thirds, a
 * fixed value, or a random pick from the colors palette. Several branches overwrite the palette on
 * every bind, and random picks are redone each time convert runs, so a rebound tag can change
 * color. When no flag is true, only the text is set.
 */
package com.obsadex.ringelves.ui.search.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.allen.library.shape.ShapeLinearLayout;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemTagBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.ArrayList;

import unnamed.AdStateChecks;
import kotlin.collections.CollectionsKt;
import unnamed.ColorUtils;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.random.Random;
import com.allen.library.helper.ShapeBuilder;

/**
 * Each tag is a plain String, and the adapter's data list is also used to find a tag's position
 * for color cycling.
 */
public final class TagsAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemTagBinding>> {
   // Tag text colors; some layout variants replace the palette before one is picked at random.
   private ArrayList colors;

   public TagsAdapter() {
      super(R.layout.item_tag, null);
      // Holds exactly four entries, which the random pick relies on.
      this.colors = CollectionsKt.arrayListOf("#00BE6F", "#4EAEFD", "#FF5B5B", "#D156FE");
   }

   @Override
   protected void convert(BaseDataBindingHolder<ItemTagBinding> holder, String item) {
      ItemTagBinding binding = holder.getDataBinding();
      if (binding != null) {
         binding.tagText.setText(item);
         ArrayList palette;
         if (AdStateChecks.isTagColorDefault()) {
            // indexOf returns the first match, so duplicate tags share the slot of their first
            // copy. Indices 0, 3 and 6 give slot 0, indices 1 and 4 give slot 1, and indices 2 and
            // 5 fall to the last branch. Each slot also sets a matching background drawable on
            // tag_layout.
            int colorSlot = this.getData().indexOf(item) % 3;
            if (colorSlot == 0) {
               binding = holder.getDataBinding();
               if (binding != null) {
                  binding.tagText.setTextColor(Color.parseColor("#4BD9A7"));
                  ((LinearLayout)binding.getRoot().findViewById(R.id.tag_layout)).setBackgroundResource(R.drawable.tag_bg_green);
               }
            } else if (colorSlot == 1) {
               binding = holder.getDataBinding();
               if (binding != null) {
                  binding.tagText.setTextColor(Color.parseColor("#4EAEFD"));
                  ((LinearLayout)binding.getRoot().findViewById(R.id.tag_layout)).setBackgroundResource(R.drawable.tag_bg_blue);
               }
            } else {
               binding = holder.getDataBinding();
               if (binding != null) {
                  binding.tagText.setTextColor(Color.parseColor("#FF5B5B"));
                  ((LinearLayout)binding.getRoot().findViewById(R.id.tag_layout)).setBackgroundResource(R.drawable.tag_bg_red);
               }
            }
         } else if (AdStateChecks.isGridStyle()) {
            // This branch reads colors without resetting it, so it uses whatever palette an
            // earlier bind left there, or the one set in the constructor.
            palette = this.colors;
            // IntRange(0, 3) is inclusive, so the index is 0 to 3 and covers all four palette
            // entries. A palette shorter than four would throw IndexOutOfBoundsException.
            int index = RangesKt.random(new IntRange(0, 3), Random.Default);
            String color = (String)palette.get(index);
            binding.tagText.setTextColor(Color.parseColor(color));
         } else if (AdStateChecks.isAltStyle()) {
            // The new list replaces the field for every later bind, not only this row.
            this.colors = CollectionsKt.arrayListOf("#4BD9A7", "#4EAEFD", "#FF5B5B", "#D156FE");
            palette = this.colors;
            int index = RangesKt.random(new IntRange(0, 3), Random.Default);
            String color = (String)palette.get(index);
            binding.tagText.setTextColor(Color.parseColor(color));
         } else if (AdStateChecks.isAltStyleB()) {
            this.colors = CollectionsKt.arrayListOf("#4BD9A7", "#4EAEFD", "#FF5B5B", "#D156FE");
            palette = this.colors;
            int index = RangesKt.random(new IntRange(0, 3), Random.Default);
            String color = (String)palette.get(index);
            binding.tagText.setTextColor(Color.parseColor(color));
         } else if (AdStateChecks.isAltStyleC()) {
            // This palette also drives the chip outline: the picked color string is passed through
            // ColorUtils.normalizeHex$default and set as the stroke color.
            this.colors = CollectionsKt.arrayListOf("#00C41B", "#0061FF", "#FF2A2A", "#C21BFF");
            palette = this.colors;
            int index = RangesKt.random(new IntRange(0, 3), Random.Default);
            String s = (String)palette.get(index);
            binding.tagText.setTextColor(Color.parseColor(s));
            ShapeLinearLayout tagLayout = (ShapeLinearLayout)holder.itemView.findViewById(R.id.tag_layout);
            // Each null check skips the outline quietly, so a layout without a ShapeLinearLayout
            // tag_layout still gets its text color.
            if (tagLayout != null) {
               ShapeBuilder shapeBuilder = tagLayout.getShapeBuilder();
               if (shapeBuilder != null) {
                  shapeBuilder = shapeBuilder.setStrokeColor(ColorUtils.normalizeHex$default(s, 0, 1, null));
                  if (shapeBuilder != null) {
                     shapeBuilder.into(tagLayout);
                  }
               }
            }
         } else if (AdStateChecks.isSolidTagColor()) {
            // A fixed color with no random pick, so rebinding keeps it stable.
            binding.tagText.setTextColor(Color.parseColor("#30E17D"));
         } else if (AdStateChecks.isCardStyle()) {
            this.colors = CollectionsKt.arrayListOf("#00BE6F", "#4EAEFD", "#FF5B5B", "#D156FE");
            palette = this.colors;
            int index = RangesKt.random(new IntRange(0, 3), Random.Default);
            String color = (String)palette.get(index);
            binding.tagText.setTextColor(Color.parseColor(color));
         } else if (AdStateChecks.isOtherTagStyle()) {
            this.colors = CollectionsKt.arrayListOf("#0FC468", "#4EAEFD", "#FF4C4C", "#D156FE");
            palette = this.colors;
            int index = RangesKt.random(new IntRange(0, 3), Random.Default);
            String color = (String)palette.get(index);
            // Color.parseColor throws IllegalArgumentException on a malformed string, so every
            // palette entry must stay a valid "#RRGGBB" value.
            binding.tagText.setTextColor(Color.parseColor(color));
         } else if (AdStateChecks.isDefaultPaletteStyle()) {
            this.colors = CollectionsKt.arrayListOf("#00BE6F", "#4EAEFD", "#FF5B5B", "#D156FE");
            palette = this.colors;
            int index = RangesKt.random(new IntRange(0, 3), Random.Default);
            String color = (String)palette.get(index);
            binding.tagText.setTextColor(Color.parseColor(color));
         }
      }

   }
}
