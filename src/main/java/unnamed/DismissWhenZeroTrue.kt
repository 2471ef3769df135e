/*
 * Click handler that reports true and closes the dialog, but only once a shared counter is zero or
 * negative.
 */
package unnamed

import kotlin.jvm.internal.Ref
import android.view.View
import com.obsadex.ringelves.util.CustomDialog

internal class DismissWhenZeroTrue(
    private val count: Ref.IntRef,
    private val callback: (Boolean) -> Unit,
    private val dialog: CustomDialog
) : Function1<View, Unit> {
    override fun invoke(it: View) = onClick(it)

    // Clicks are ignored while the count is still positive.
    private fun onClick(it: View) {
        // The counter is read at click time, so changes its owner makes to the shared IntRef take
        // effect.
        if (count.element <= 0) {
            callback(true)
            dialog.dismiss()
        }
    }
}
