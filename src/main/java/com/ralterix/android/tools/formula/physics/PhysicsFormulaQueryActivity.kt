/*
 * Physics variant of FormulaQueryActivity: the list, the search and the empty view come from the
 * base, and only the resources differ.
 */
package com.ralterix.android.tools.formula.physics

import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import com.obsadex.ringelves.R
import com.ralterix.android.tools.formula.FormulaQueryActivity

/** Physics formulas: motion, force, energy, electricity. */
class PhysicsFormulaQueryActivity : FormulaQueryActivity() {

    override val formulas = R.array.physics_formulas

    override val titleRes = R.string.physics_formula_title

    companion object {
        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true) {
            val intent = Intent(context, PhysicsFormulaQueryActivity::class.java)
            // A null layoutResID leaves the extra out entirely instead of storing null.
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}
