/*
 * Binds each AgreementModel to an item_agreement row, putting the icon into iconImage and the
 * content into titleText. If any of the seven AdStateChecks variants is active, icon must be an
 * Int drawable id or the cast throws. Otherwise Glide loads icon as given.
 */
package com.obsadex.ringelves.ui.main

import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemAgreementBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import unnamed.AdStateChecks

class AgreementAdapter :
    BaseQuickAdapter<AgreementModel, BaseDataBindingHolder<ItemAgreementBinding>>(R.layout.item_agreement) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemAgreementBinding>,
        item: AgreementModel
    ) {
        // A null binding leaves the row unset without error.
        holder.dataBinding?.apply {
            //加载图像
            if (!AdStateChecks.isVariantAlpha() && !AdStateChecks.isVariantBeta() &&
                !AdStateChecks.isVariantGamma() && !AdStateChecks.isVariantDelta() &&
                !AdStateChecks.isVariantEpsilon() && !AdStateChecks.isVariantZeta() &&
                !AdStateChecks.isVariantEta()
            ) {
                // Glide takes icon as Any, so no cast is needed here.
                Glide.with(iconImage).load(item.icon).into(iconImage)
            } else {
                // 这些变体下 icon 为本地 drawable 资源 id
                iconImage.setImageResource(item.icon as Int)
            }
            //加载描述
            titleText.text = item.content
        }
    }

}
