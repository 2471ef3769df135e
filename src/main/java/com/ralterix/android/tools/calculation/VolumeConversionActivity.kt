/*
 * Opens the shared converter screen on a single kind, volume, with its own title and the base
 * converter layout. The kind tabs stay hidden because there is only one kind. The start helpers
 * pass the layout, ad_type and showBack extras, and no kind extra is needed with one kind.
 */
package com.ralterix.android.tools.calculation

import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import com.obsadex.ringelves.R
import com.ralterix.android.tools.conversion.ConversionLibActivity
import com.ralterix.android.tools.conversion.UnitConverter

/** Volume conversion (cubic metres, litres, gallons, ...). */
class VolumeConversionActivity : ConversionLibActivity() {

    override val kinds = listOf(UnitConverter.VOLUME)

    override val titleRes = R.string.volume_conversion_title

    companion object {
        fun start(context: Context, @LayoutRes layoutResID: Int?, ad_type: Int = 0) = startActivity(context, layoutResID, ad_type)

        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true) {
            val intent = Intent(context, VolumeConversionActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}
