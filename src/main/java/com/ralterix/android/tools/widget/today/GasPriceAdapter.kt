/*
 * The caller chooses the row layout, which must hold the five ids set in convert. With needZebra
 * on, each bound row is coloured by its layoutPosition.
 */
package com.ralterix.android.tools.widget.today

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obsadex.ringelves.R
import com.ralterix.android.tools.network.model.GasBean

/** Rows of today's fuel prices: province, 92#, 95#, 98#, 0#; with [needZebra] rows alternate the two colours. */
class GasPriceAdapter(
    items: MutableList<GasBean>,
    @LayoutRes layoutId: Int,
    private val needZebra: Boolean,
    @ColorInt private val zebraColor1: Int,
    @ColorInt private val zebraColor2: Int,
) : BaseQuickAdapter<GasBean, BaseViewHolder>(layoutId, items) {

    override fun convert(holder: BaseViewHolder, item: GasBean) {
        holder.setText(R.id.tv_gas_province, item.province)
            .setText(R.id.tv_gas_92, item.p92)
            .setText(R.id.tv_gas_95, item.p95)
            .setText(R.id.tv_gas_98, item.p98)
            .setText(R.id.tv_gas_0, item.p0)
        if (needZebra) {
            // The colour is set on every bind, since a recycled row may carry the other colour.
            // For example, positions 0 and 2 get zebraColor1 and position 1 gets zebraColor2. With
            // needZebra off, the background is never touched.
            holder.itemView.setBackgroundColor(if (holder.layoutPosition % 2 == 0) zebraColor1 else zebraColor2)
        }
    }
}
