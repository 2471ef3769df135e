/*
 * Mathematics variant of FormulaQueryActivity, differing from the others only in the string array
 * and title it names.
 */
package com.ralterix.android.tools.formula.math

import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import com.obsadex.ringelves.R
import com.ralterix.android.tools.formula.FormulaQueryActivity

/** Mathematics formulas: areas, volumes, algebra, trigonometry. */
class MathsFormulaQueryActivity : FormulaQueryActivity() {

    override val formulas = R.array.maths_formulas

    override val titleRes = R.string.maths_formula_title

    companion object {
        /**
         * With all defaults the screen starts with no layout extra, ad_type 0 and the back button
         * shown.
         */
        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true) {
            val intent = Intent(context, MathsFormulaQueryActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}
