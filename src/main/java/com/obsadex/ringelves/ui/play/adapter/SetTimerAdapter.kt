/*
 * Shows a list of strings as selectable rows and repaints them whenever the selected index
 * changes. The caller assigns selectedPosition, whose setter triggers a full rebind. convert then
 * styles each visible row in order: it sets the text, applies the compact or large tweaks, paints
 * the row selected or unselected using the first true style flag in AdStateChecks, and finally
 * decides whether the view Wh is shown. selectedPosition is the only state kept here, and every
 * style flag is re-read on each bind.
 */
package com.obsadex.ringelves.ui.play.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import com.allen.library.shape.ShapeRelativeLayout
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemSetTimerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import unnamed.AdStateChecks
import unnamed.ColorUtils2
import unnamed.dp
import unnamed.hide
import unnamed.show

/**
 * The setter below refreshes the whole list rather than two rows, since it does not keep the
 * previous index; the annotation silences the lint warning about that call.
 */
@SuppressLint("NotifyDataSetChanged")
class SetTimerAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemSetTimerBinding>>(R.layout.U4) {

    /**
     * Compared against holder.layoutPosition, so it is a layout position, not a data index. It
     * starts at 0, so the first row is drawn selected before any assignment. A value that matches
     * no row leaves every row unselected.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            // Rebinds every row, so the old selection repaints as unselected and the new one as
            // selected; assigning the same value still rebinds everything.
            notifyDataSetChanged()
        }


    /**
     * Runs for each row on every bind. Because rows are recycled, any property one branch changes
     * must be set again in the opposite branch, or a reused row keeps the look of the row it last
     * showed.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemSetTimerBinding>, item: String) {
        // If the binding is null, the text and styling are skipped, but the Wh rules after this
        // block still run.
        holder.dataBinding?.apply {
            tvName.text = item

            // Runs before the selection styling, so any later branch that sets a text color
            // overwrites the #1A1A1A set here. The padding, centering and bold face stay because
            // no branch touches them.
            if (AdStateChecks.isCompact()||AdStateChecks.isLarge()){
                root.findViewById<View>(R.id.Ic)?.let { container ->
                    container.setPadding(0, dp(13), 0, dp(13))
                }

                ivNext.visibility = View.GONE
                // The cast requires tvName to sit in a RelativeLayout. The params are reassigned
                // so the added CENTER_HORIZONTAL rule takes effect, and adding the same rule on a
                // later bind changes nothing.
                val lp = tvName.layoutParams as RelativeLayout.LayoutParams
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                tvName.layoutParams = lp
                tvName.setTextColor(ColorUtils2.parse("#1A1A1A"))
                tvName.typeface = android.graphics.Typeface.DEFAULT_BOLD

            }

            // 设置字体颜色
            if (selectedPosition != holder.layoutPosition) {
                // Unselected row. The else-if chain applies only the first style flag that is
                // true, so the order of checks decides which style wins if several are set. If
                // none is set, only the ivNext image changes.
                if (AdStateChecks.isStyleA()) {
                    ivNext.hide()
                }
                // Set for every style, so a recycled row that was selected gets n3 back.
                ivNext.setImageResource(R.drawable.n3)

                if (AdStateChecks.isStyleA()) {
                    tvName.setTextColor(Color.parseColor("#FF666666"))
                } else if (AdStateChecks.isStyleB()) {
                    tvName.setTextColor(Color.parseColor("#A2A3A4"))
                } else if (AdStateChecks.isStyleC()) {
                    tvName.setTextColor(Color.parseColor("#999999"))
                    // getViewOrNull gives null when the holder has no t3 view, which skips the
                    // background. The ?. chain also stops if shapeBuilder is null.
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.t3)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#ffffff"))
                            ?.setStrokeColor(Color.parseColor("#E0E0E0"))
                            ?.into(layout)
                    }
                } else if (AdStateChecks.isStyleG()) {
                    tvName.setTextColor(Color.parseColor("#999999"))
                    // Styles G, E and K recolor Ic while the other shape styles recolor t3, so a
                    // style must target the same view in both branches.
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.Ic)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#FAFAFA"))
                            ?.setStrokeColor(Color.parseColor("#FAFAFA"))
                            ?.into(layout)
                    }
                } else if (AdStateChecks.isStyleY()) {
                    // Style Y sets only a solid color, here and in the selected branch; no stroke
                    // color is set.
                    tvName.setTextColor(Color.parseColor("#3D3D3D"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.t3)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#F5F5F5"))
                            ?.into(layout)
                    }
                }else if (AdStateChecks.isStyleU()) {
                    tvName.setTextColor(Color.parseColor("#ffffff"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.t3)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#FF424242"))
                            ?.setStrokeColor(Color.parseColor("#FF424242"))
                            ?.into(layout)
                    }
                }
                else if (AdStateChecks.isStyleK()) {

                    // Style K looks Ic up from the binding root and casts it directly instead of
                    // going through getViewOrNull.
                    val container = root.findViewById<View>(R.id.Ic) as com.allen.library.shape.ShapeRelativeLayout
                    container.shapeBuilder?.setSolidColor( ColorUtils2.parse("#0dFFFFFF"))
                        ?.setStrokeColor(  ColorUtils2.parse("#0dFFFFFF"))
                        ?.into(container)
                    // Color.parseColor reads eight digits as AARRGGBB: #80ffffff has alpha 0x80 =
                    // 128 of 255, which gives white text at about 50% opacity.
                    tvName.setTextColor(Color.parseColor("#80ffffff"))
                }
                else if (AdStateChecks.isStyleL()) {
                    ivNext.hide()
                    tvName.setTextColor(Color.parseColor("#828282"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.t3)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#FFFFFF"))
                            ?.setStrokeColor(Color.parseColor("#1A000000"))
                            ?.into(layout)
                    }
                }
                else if (AdStateChecks.isStyleI()) {
                    // Styles L, I, E and B2 call hide on ivNext in both branches, so its
                    // visibility does not follow the selection for them.
                    ivNext.hide()
                    tvName.setTextColor(Color.parseColor("#EEEEEE"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.t3)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#2A2A2A"))
                            ?.setStrokeColor(Color.parseColor("#666666"))
                            ?.into(layout)
                    }
                }
                else if (AdStateChecks.isStyleE()) {
                    ivNext.hide()
                    tvName.setTextColor(Color.parseColor("#FFEEEEEE"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.Ic)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#FF2A2A2A"))
                            ?.setStrokeColor(Color.parseColor("#FF666666"))
                            ?.into(layout)
                    }
                }
                else if (AdStateChecks.isStyleJ()) {
                    // Styles J and D hide ivNext only when the row is unselected and show it when
                    // it is selected, matching style A.
                    tvName.setTextColor(ColorUtils2.parse("#1C1C1C"))
                    ivNext.hide()
                }
                else if (AdStateChecks.isStyleD()) {
                    tvName.setTextColor(ColorUtils2.parse("#FFFFFF"))
                    ivNext.hide()
                }
                else if (AdStateChecks.isStyleB2()) {
                    ivNext.hide()
                    tvName.setTextColor(Color.parseColor("#333333"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.t3)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#FFFFFF"))
                            ?.setStrokeColor(Color.parseColor("#EEEEEE"))
                            ?.into(layout)
                    }
                }
            } else {

                // Selected row: it mirrors the branch above style by style, using the highlight
                // colors.
                if (AdStateChecks.isStyleA()) {
                    ivNext.show()
                }
                // Every style gets m3 in place of n3, so the image always reflects the selection
                // even when no style flag is true.
                ivNext.setImageResource(R.drawable.m3)
                if (AdStateChecks.isStyleA()) {
                    tvName.setTextColor(Color.parseColor("#FF8062FF"))
                } else if (AdStateChecks.isStyleB()) {
                    tvName.setTextColor(Color.parseColor("#000000"))
                } else if (AdStateChecks.isStyleC()) {
                    tvName.setTextColor(Color.parseColor("#ffffff"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.t3)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#597CFF"))
                            ?.setStrokeColor(Color.parseColor("#00000000"))
                            ?.into(layout)
                    }
                } else if (AdStateChecks.isStyleG()) {
                    tvName.setTextColor(Color.parseColor("#333333"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.Ic)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#F6F9FF"))
                            ?.setStrokeColor(Color.parseColor("#759EFF"))
                            ?.into(layout)
                    }
                } else if (AdStateChecks.isStyleY()) {
                    tvName.setTextColor(Color.parseColor("#FFFFFF"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.t3)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#00CB8B"))
                            ?.into(layout)
                    }
                }
                else if (AdStateChecks.isStyleU()) {
                    tvName.setTextColor(Color.parseColor("#FF191D1D"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.t3)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#FF34FFEF"))
                            ?.setStrokeColor(Color.parseColor("#FF34FFEF"))
                            ?.into(layout)
                    }
                }
                else if (AdStateChecks.isStyleK()) {

                    val container = root.findViewById<View>(R.id.Ic) as com.allen.library.shape.ShapeRelativeLayout
                    container.shapeBuilder?.setSolidColor( ColorUtils2.parse("#7ad2a762"))
                        ?.setStrokeColor(  ColorUtils2.parse("#ffcba059"))
                        ?.into(container)
                    tvName.setTextColor(Color.parseColor("#ffffff"))
                }
                else if (AdStateChecks.isStyleL()) {
                    ivNext.hide()
                    tvName.setTextColor(Color.parseColor("#FE3A3B"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.t3)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#FFFFFF"))
                            ?.setStrokeColor(Color.parseColor("#FE3A3B"))
                            ?.into(layout)
                    }
                }
                else if (AdStateChecks.isStyleI()) {
                    ivNext.hide()
                    tvName.setTextColor(Color.parseColor("#00E3B5"))
                    // The fill #0D00E3B5 is the stroke color #00E3B5 with alpha 0x0D = 13 of 255,
                    // a tint of about 5% of the same hue.
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.t3)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#0D00E3B5"))
                            ?.setStrokeColor(Color.parseColor("#00E3B5"))
                            ?.into(layout)
                    }
                }
                else if (AdStateChecks.isStyleE()) {
                    ivNext.hide()
                    tvName.setTextColor(Color.parseColor("#FF00D4E3"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.Ic)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#0D00D4E3"))
                            ?.setStrokeColor(Color.parseColor("#FF00D4E3"))
                            ?.into(layout)
                    }
                }
                else if (AdStateChecks.isStyleJ()) {
                    tvName.setTextColor(ColorUtils2.getColor(R.color.c))
                    // This runs after the compact or large block set ivNext to GONE, so for styles
                    // J and D the show call is the last visibility change on a selected row.
                    ivNext.show()
                }
                else if (AdStateChecks.isStyleD()) {
                    tvName.setTextColor(ColorUtils2.parse("#F62C6E"))
                    ivNext.show()
                }
                else if (AdStateChecks.isStyleB2()) {
                    ivNext.hide()
                    tvName.setTextColor(Color.parseColor("#00BF75"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.t3)?.let { layout ->
                        layout.shapeBuilder
                            ?.setSolidColor(Color.parseColor("#FFFFFF"))
                            ?.setStrokeColor(Color.parseColor("#00BF75"))
                            ?.into(layout)
                    }
                }
            }
        }
        // Compares layoutPosition with itemCount - 1, so Wh is hidden on the row at the last
        // adapter position. The lookup result is used without a null check, so the row layout must
        // contain Wh.
        if (AdStateChecks.isLastItemHidden()&& holder.layoutPosition == this.itemCount - 1){
            holder.itemView.findViewById<View>(R.id.Wh).visibility = View.GONE

        }

        // Checked after the last-item rule, so this rule decides when both flags are on. For
        // example, with 4 rows, row 0 shows Wh and rows 1 to 3 hide it, the last row included.
        if (AdStateChecks.isFooterVisible()) {
            if (holder.layoutPosition == 0) {
                holder.itemView.findViewById<View>(R.id.Wh).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<View>(R.id.Wh).visibility = View.GONE
            }
        }
    }
}
