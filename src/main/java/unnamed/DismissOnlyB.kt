/*
 * Click handler that only dismisses the wrapped CustomDialog; the clicked view is ignored.
 */
package unnamed

import android.view.View
import com.obsadex.ringelves.util.CustomDialog

internal class DismissOnlyB(
    private val dialog: CustomDialog
) : Function1<View, Unit> {
    override fun invoke(it: View) = onClick(it)
    private fun onClick(it: View) = dialog.dismiss()
}
