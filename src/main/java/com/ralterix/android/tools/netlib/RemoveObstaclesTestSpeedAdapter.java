/*
 * Binds each SpeedTestItem to a row showing its icon, its label and its delay in milliseconds,
 * plus a badge graded into one of six delay bands. The constructor stores six colors and six
 * descriptions, one pair per band. convert picks the band from getDelay() and applies that band's
 * color to the badge text and stroke, and its description as the badge text. Each view lookup may
 * be null and every use is guarded, so layouts without some of these views still bind.
 */
package com.ralterix.android.tools.netlib;

import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import unnamed.ColorUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SpeedTestItem;
import com.allen.library.helper.ShapeBuilder;

public final class RemoveObstaclesTestSpeedAdapter extends BaseQuickAdapter<SpeedTestItem, BaseViewHolder> {
   /**
    * These parsed defaults are replaced by the constructor's color arguments before any row is
    * bound, since field initializers run ahead of the constructor body.
    */
   private int level1Color = ColorUtils.parseColor("#3BD021", 0, 1, null);
   private int level2Color = ColorUtils.parseColor("#21CC62", 0, 1, null);
   private int level3Color = ColorUtils.parseColor("#3085FF", 0, 1, null);
   private int level4Color = ColorUtils.parseColor("#FF501E", 0, 1, null);
   private int level5Color = ColorUtils.parseColor("#E40D0D", 0, 1, null);
   /**
    * Holds 0 until the constructor assigns it; unlike the five above, it has no parsed default.
    */
   private int level6Color;
   /**
    * The six descriptions stay null until the constructor assigns them, and serve as the badge
    * texts for bands one through six.
    */
   private String level1Desc;
   private String level2Desc;
   private String level3Desc;
   private String level4Desc;
   private String level5Desc;
   private String level6Desc;

   /**
    * Colors and descriptions are matched by number: the level N color and descLevelN both belong
    * to band N. The descriptions are null-checked, while the colors, being ints, need no check.
    */
   public RemoveObstaclesTestSpeedAdapter(int layoutResId, ArrayList<SpeedTestItem> data, int level1Color, int level2Color, int level3Color, int level4Color, int level5Color, int level6Color, String descLevel1, String descLevel2, String descLevel3, String descLevel4, String descLevel5, String descLevel6) {
      super(layoutResId, data);
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(descLevel1, "descLevel1");
      Intrinsics.checkNotNullParameter(descLevel2, "descLevel2");
      Intrinsics.checkNotNullParameter(descLevel3, "descLevel3");
      Intrinsics.checkNotNullParameter(descLevel4, "descLevel4");
      Intrinsics.checkNotNullParameter(descLevel5, "descLevel5");
      Intrinsics.checkNotNullParameter(descLevel6, "descLevel6");
      ColorUtils.parseColor("#880E0E", 0, 1, null);
      this.level1Color = level1Color;
      this.level2Color = level2Color;
      this.level3Color = level3Color;
      this.level4Color = level4Color;
      this.level5Color = level5Color;
      this.level6Color = level6Color;
      this.level1Desc = descLevel1;
      this.level2Desc = descLevel2;
      this.level3Desc = descLevel3;
      this.level4Desc = descLevel4;
      this.level5Desc = descLevel5;
      this.level6Desc = descLevel6;
   }

   @Override
   protected void convert(BaseViewHolder holder, SpeedTestItem item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      ImageView iconImage = (ImageView)holder.getViewOrNull(R$id.iconImage);
      TextView labelText = (TextView)holder.getViewOrNull(R$id.labelText);
      TextView speedText = (TextView)holder.getViewOrNull(R$id.speedText);
      // Cast to ShapeTextView because the badge needs getShapeBuilder for its stroke, which a
      // plain TextView lacks.
      ShapeTextView speedBadge = (ShapeTextView)holder.getViewOrNull(R$id.speedBadge);
      if (iconImage != null) {
         iconImage.setImageResource(item.getIconRes());
      }

      if (labelText != null) {
         labelText.setText(item.getLabel());
      }

      if (speedText != null) {
         // Appends the unit to the raw delay, so a delay of 42 shows as 42ms.
         speedText.setText(item.getDelay() + "ms");
      }

      // The bands are up to 30, 31 to 50, 51 to 100, 101 to 200, 201 to 500, and everything else,
      // tested in this order so that the first match wins. For example, 45 fails the first test
      // and passes 31 <= 45 < 51, giving level 2; 500 lands in level 5, and 501 falls through to
      // level 6. Zero or negative delays take level 1.
      if (item.getDelay() <= 30) {
         if (speedBadge != null) {
            speedBadge.setTextColor(this.level1Color);
         }

         if (speedBadge != null) {
            // The stroke color goes onto the badge's own builder, and into(speedBadge) then
            // applies it. Every branch resets both colors, so a reused badge never keeps the
            // previous row's band.
            ShapeBuilder builder = speedBadge.getShapeBuilder();
            if (builder != null) {
               builder.setStrokeColor(this.level1Color);
               builder.into(speedBadge);
            }
         }

         if (speedBadge != null) {
            speedBadge.setText(this.level1Desc);
         }
      } else if (31 <= item.getDelay() && item.getDelay() < 51) {
         if (speedBadge != null) {
            speedBadge.setTextColor(this.level2Color);
         }

         if (speedBadge != null) {
            ShapeBuilder builder = speedBadge.getShapeBuilder();
            if (builder != null) {
               builder.setStrokeColor(this.level2Color);
               builder.into(speedBadge);
            }
         }

         if (speedBadge != null) {
            speedBadge.setText(this.level2Desc);
         }
      } else if (51 <= item.getDelay() && item.getDelay() < 101) {
         if (speedBadge != null) {
            speedBadge.setTextColor(this.level3Color);
         }

         if (speedBadge != null) {
            ShapeBuilder builder = speedBadge.getShapeBuilder();
            if (builder != null) {
               builder.setStrokeColor(this.level3Color);
               builder.into(speedBadge);
            }
         }

         if (speedBadge != null) {
            speedBadge.setText(this.level3Desc);
         }
      } else if (101 <= item.getDelay() && item.getDelay() < 201) {
         if (speedBadge != null) {
            speedBadge.setTextColor(this.level4Color);
         }

         if (speedBadge != null) {
            ShapeBuilder builder = speedBadge.getShapeBuilder();
            if (builder != null) {
               builder.setStrokeColor(this.level4Color);
               builder.into(speedBadge);
            }
         }

         if (speedBadge != null) {
            speedBadge.setText(this.level4Desc);
         }
      } else if (201 <= item.getDelay() && item.getDelay() < 501) {
         if (speedBadge != null) {
            speedBadge.setTextColor(this.level5Color);
         }

         if (speedBadge != null) {
            ShapeBuilder builder = speedBadge.getShapeBuilder();
            if (builder != null) {
               builder.setStrokeColor(this.level5Color);
               builder.into(speedBadge);
            }
         }

         if (speedBadge != null) {
            speedBadge.setText(this.level5Desc);
         }
      } else {
         if (speedBadge != null) {
            speedBadge.setTextColor(this.level6Color);
         }

         if (speedBadge != null) {
            ShapeBuilder builder = speedBadge.getShapeBuilder();
            if (builder != null) {
               builder.setStrokeColor(this.level6Color);
               builder.into(speedBadge);
            }
         }

         if (speedBadge != null) {
            speedBadge.setText(this.level6Desc);
         }
      }

   }
}
