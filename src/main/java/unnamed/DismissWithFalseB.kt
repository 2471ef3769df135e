/*
 * Click handler that calls the callback with false and then dismisses the dialog; the clicked view
 * is ignored.
 */
package unnamed

import android.view.View
import com.obsadex.ringelves.util.CustomDialog

internal class DismissWithFalseB(
    private val callback: (Boolean) -> Unit,
    private val dialog: CustomDialog
) : Function1<View, Unit> {
    override fun invoke(it: View) = onClick(it)
    private fun onClick(it: View) {
        callback(false)
        dialog.dismiss()
    }
}
