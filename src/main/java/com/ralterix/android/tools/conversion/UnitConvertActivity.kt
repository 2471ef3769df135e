package com.ralterix.android.tools.conversion

import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import com.obsadex.ringelves.R

/** Length, weight, temperature, time and speed conversion. */
class UnitConvertActivity : ConversionLibActivity() {

    override val kinds = listOf(UnitConverter.LENGTH, UnitConverter.WEIGHT, UnitConverter.TEMPERATURE, UnitConverter.TIME, UnitConverter.SPEED)

    override val titleRes = R.string.unit_convert_title

    companion object {
        /** [kind]: the name of the quantity to open on ("长度", "重量", ...); empty for the first. */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            ad_type: Int = 0,
            showBack: Boolean = true,
            kind: String = "",
        ) {
            val intent = Intent(context, UnitConvertActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type).putExtra("showBack", showBack).putExtra("kind", kind)
            context.startActivity(intent)
        }

        fun startConvertActivity(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true, kind: String = "") =
            startActivity(context, layoutResID, ad_type, showBack, kind)

        fun openConverter(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true, kind: String = "") =
            startActivity(context, layoutResID, ad_type, showBack, kind)

        fun openQuickConverter(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true, kind: String = "") =
            startActivity(context, layoutResID, ad_type, showBack, kind)
    }
}
