/*
 * Fills each row of the solar-term list with the term's name and its day string exactly as
 * SolarTerm holds them, using solar_term_item_layout.
 */
package com.ralterix.android.tools.calendar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A cell a solar term: its name and day. */
class SolarTermAdapter : BaseQuickAdapter<SolarTerm, BaseViewHolder>(R.layout.solar_term_item_layout) {
    override fun convert(holder: BaseViewHolder, item: SolarTerm) {
        holder.setText(R.id.solar_term_name, item.name)
        holder.setText(R.id.solar_term_date, item.date)
    }
}
