/*
 * Click handler that passes false and an empty string to the listener, then dismisses the dialog,
 * in that order.
 */
package unnamed

import android.view.View
import com.obsadex.ringelves.util.CustomDialog

internal class DismissWithEmptyA(
    private val listener: (Boolean, String) -> Unit,
    private val dialog: CustomDialog
) : Function1<View, Unit> {
    override fun invoke(it: View) = onClick(it)
    private fun onClick(it: View) {
        listener(false, "")
        dialog.dismiss()
    }
}
