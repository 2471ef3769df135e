/*
 * Chemistry variant of the formula search screen: it supplies only the array of items and the
 * title, and its starter packs the extras that the screen and its base read.
 */
package com.ralterix.android.tools.formula.chemistry

import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import com.obsadex.ringelves.R
import com.ralterix.android.tools.formula.FormulaQueryActivity

/** Chemistry: common reactions and the quantities of substance. */
class ChemistryFormulaQueryActivity : FormulaQueryActivity() {

    override val formulas = R.array.chemistry_formulas

    override val titleRes = R.string.chemistry_formula_title

    companion object {
        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true) {
            val intent = Intent(context, ChemistryFormulaQueryActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            // ad_type is stored but not read in this class; showBack decides whether
            // FormulaQueryActivity shows its back button.
            intent.putExtra("ad_type", ad_type).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}
