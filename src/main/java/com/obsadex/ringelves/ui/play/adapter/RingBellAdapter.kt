/*
 * Binds each ring-bill row of a list, choosing text, colours, visibility and cover image from the
 * item's type and from the first matching AdStateChecks flag. Items of type CREATE are drawn as a
 * "create new" entry whose hint text also depends on UserStore.isBound(); every other item shows
 * its title, a song count and its head image. Because rows are recycled, several branches re-show
 * views that another branch may have hidden or made invisible on an earlier bind.
 */
package com.obsadex.ringelves.ui.play.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemRingBellBinding
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import unnamed.AdStateChecks
import unnamed.ColorUtils2
import unnamed.DensityUtils
import unnamed.UserStore
import unnamed.hide
import unnamed.show

class RingBellAdapter : BaseQuickAdapter<RingBillBean, BaseDataBindingHolder<ItemRingBellBinding>>(R.layout.item_ring_bell) {
    override fun convert(holder: BaseDataBindingHolder<ItemRingBellBinding>, item: RingBillBean) {
        // A null binding skips the whole bind, leaving the reused row as it was.
        holder.dataBinding?.apply {
            if(item.type == RingBillTypeEnum.CREATE){
                // Only the first true flag applies, so if several style checks hold at once, the
                // earlier branch wins.
                when{
                    AdStateChecks.isDiscStyle() -> {
                        tvTopText.text = "创建新铃单"
                        // INVISIBLE keeps the image's space in the layout; the disc-style branch
                        // for normal items sets it back to VISIBLE on reuse.
                        ivDisc.visibility = View.INVISIBLE
                        // The count label shows zero songs when bound, otherwise a login prompt.
                        if(UserStore.isBound()){
                            tvBottomText.text = "0首"
                        }else{
                            tvBottomText.text = "请登录"
                        }
                    }
                    AdStateChecks.isCreateLightStyle() -> {
                        tvTopText.text = "创建铃单"
                        if(UserStore.isBound()){
                            // Hidden here, so the normal-item branch at the create-light check
                            // calls show() again on recycled rows.
                            tvBottomText.hide()
                        }else{
                            tvBottomText.show()
                            tvBottomText.text = "登录后可创建铃单"
                        }
                        ivDisc.setImageResource(R.drawable.ic_create_ring_bill)
                    }
                    AdStateChecks.isNewStyle() -> {
                        ivDisc.show()
                        tvTopText.text = "新建铃单"
                        tvTopText.setTextColor(Color.parseColor("#FE3A3B"))
                        tvBottomText.hide()
                        ivDisc.setImageResource(R.drawable.ic_new_ring_bill)
                    }
                    AdStateChecks.isTopTextStyle() -> {
                        tvTopText.show()
                        tvTopText.text = "创建铃单"
                        if(UserStore.isBound()){
                            tvBottomText.hide()
                        }else{
                            tvBottomText.show()
                            tvBottomText.text = "登录后可创建铃单"
                        }
                        ivDisc.setImageResource(R.drawable.ic_add_ring_bill)
                    }
                    AdStateChecks.isPlainStyle() || AdStateChecks.isAltStyle() -> {
                        tvTopText.show()
                        tvTopText.text = "创建铃单"
                        tvBottomText.hide()
                        ivDisc.setImageResource(R.drawable.ic_create_ring_bill)
                    }
                    AdStateChecks.isPlaylistMode()->{
                        tvTopText.text = "新建歌单"
                        tvBottomText.visibility = View.GONE
                    }
                    else -> {
                        tvTopText.text = "创建铃单"
                        tvBottomText.text = "登录后可创建"
                        // Glide loads the add icon into ivDisc and falls back to the default cover
                        // if loading fails.
                        Glide.with(ivDisc)
                            .load(R.drawable.ic_add_ring_bill)
                            .error(R.drawable.ic_cover_default)
                            .centerCrop()
                            .into(ivDisc)
                        // Runs after the text is set, so the hint is assigned but not displayed
                        // when this check holds.
                        if (AdStateChecks.isHideCount()) {
                            tvBottomText.visibility = View.GONE
                        }
                    }
                }
            } else {
                when{
                    AdStateChecks.isDiscStyle() -> {
                        // Undoes the INVISIBLE set for the create entry when this holder is
                        // reused.
                        ivDisc.visibility = View.VISIBLE
                    }
                    AdStateChecks.isMarginStyle() -> {
                        // The cast throws if ivDisc's parent supplies params that are not
                        // MarginLayoutParams; reassigning layoutParams makes the new size and
                        // margin take effect.
                        ivDisc.layoutParams = (ivDisc.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            // dpToPx turns density-independent sizes into pixels, so the 64 by 64
                            // image scales with screen density.
                            leftMargin = DensityUtils.dpToPx(10)
                            width = DensityUtils.dpToPx(64)
                            height = DensityUtils.dpToPx(64)
                        }
                        tvTopText.setTextColor(ColorUtils2.parseColor("#1A1A1A"))
                        tvTopText.typeface = Typeface.DEFAULT_BOLD
                        tvBottomText.typeface = Typeface.DEFAULT_BOLD
                        tvBottomText.setTextColor(ColorUtils2.parseColor("#A2A3A4"))
                    }
                }
                // A null title shows as empty text rather than the word null.
                tvTopText.text = item.title ?: ""
                // A null count shows as 0; a count of "12" gives 共12首 here and 12首 in the else
                // branch.
                if(AdStateChecks.isShowCountPrefix() || AdStateChecks.isPlaylistMode()){
                    tvBottomText.text = "共" + (item.count ?: "0") + "首"
                }else{
                    tvBottomText.text = (item.count ?: "0") + "首"
                }
                when{
                    // Both flags share the same Glide load, but only the create-light style
                    // re-shows the count, which its create branch may have hidden.
                    AdStateChecks.isCreateLightStyle() || AdStateChecks.isHiddenStyle() -> {
                        if (AdStateChecks.isCreateLightStyle()) tvBottomText.show()
                        // A null headUrl loads the bundled cover instead; the same cover is the
                        // placeholder while loading and the image on error.
                        Glide.with(ivDisc)
                            .load(item.headUrl ?: R.drawable.ic_ring_bill_cover)
                            .error(R.drawable.ic_ring_bill_cover)
                            .placeholder(R.drawable.ic_ring_bill_cover)
                            .into(ivDisc)
                    }
                    AdStateChecks.isDiscHidden() -> {
                        ivDisc.show()
                    }
                    AdStateChecks.isNewStyle() -> {
                        ivDisc.show()
                        tvBottomText.show()
                        tvTopText.setTextColor(Color.parseColor("#252525"))
                        ivDisc.setImageResource(R.drawable.ic_ring_bill_cover)
                    }
                    AdStateChecks.isTopTextStyle() -> {
                        tvTopText.show()
                        tvBottomText.show()
                        Glide.with(ivDisc)
                            .load(item.headUrl ?: R.drawable.ic_head_default)
                            .error(R.drawable.ic_head_default)
                            .placeholder(R.drawable.ic_head_default)
                            .into(ivDisc)
                    }
                    AdStateChecks.isPlainStyle() -> {
                        ivDisc.show()
                        tvBottomText.show()
                        ivDisc.setImageResource(R.drawable.ic_ring_bill_cover)
                    }
                    AdStateChecks.isAltStyle() -> {
                        tvTopText.show()
                        tvBottomText.show()
                        ivDisc.setImageResource(R.drawable.ic_ring_bill_cover)
                    }
                    AdStateChecks.isPlaylistMode() -> {
                        // getViewOrNull returns null when the layout has no viewExtra, and the
                        // safe call then skips the hide.
                        holder.getViewOrNull<View>(R.id.viewExtra)?.visibility = View.GONE
                        tvBottomText.visibility = View.VISIBLE
                        Glide.with(ivDisc)
                            .load(item.headUrl ?: R.drawable.ic_ring_bill_cover)
                            .error(R.drawable.ic_ring_bill_cover)
                            .into(ivDisc)
                    }
                    else -> {
                        // Fallback for every other style: the default cover stands in for a
                        // missing URL, while loading and on failure.
                        Glide.with(ivDisc)
                            .load(item.headUrl ?: R.drawable.ic_cover_default)
                            .error(R.drawable.ic_cover_default)
                            .placeholder(R.drawable.ic_cover_default)
                            .into(ivDisc)
                    }
                }
            }
        }
    }
}
