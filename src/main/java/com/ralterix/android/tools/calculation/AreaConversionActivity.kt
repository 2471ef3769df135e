/*
 * Gives the shared converter screen a single kind, area, so its kind tabs stay hidden; it also
 * supplies its own title and layout, and ConversionLibActivity does the rest. The start helpers
 * set the layout, ad_type and back-button extras.
 */
package com.ralterix.android.tools.calculation

import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import com.obsadex.ringelves.R
import com.ralterix.android.tools.conversion.ConversionLibActivity
import com.ralterix.android.tools.conversion.UnitConverter

/** Area conversion (square metres, mu, hectares, acres, ...). */
class AreaConversionActivity : ConversionLibActivity() {

    override val kinds = listOf(UnitConverter.AREA)

    override val titleRes = R.string.area_conversion_title

    /**
     * Replaces the base converter layout, so this layout must hold the same view ids that
     * ConversionLibActivity looks up.
     */
    override fun getLayoutId(): Int = R.layout.activity_area_conversion

    companion object {
        fun start(context: Context, @LayoutRes layoutResID: Int?, ad_type: Int = 0) = startActivity(context, layoutResID, ad_type)

        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true) {
            val intent = Intent(context, AreaConversionActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}
