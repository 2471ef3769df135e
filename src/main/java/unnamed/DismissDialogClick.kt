/*
 * Click handler that closes the given platform Dialog and ignores the clicked view.
 */
package unnamed

import android.app.Dialog
import android.view.View

internal class DismissDialogClick(
    private val dialog: Dialog
) : Function1<View, Unit> {
    override fun invoke(it: View) = onDismissClick(it)
    private fun onDismissClick(it: View) = dialog.dismiss()
}
