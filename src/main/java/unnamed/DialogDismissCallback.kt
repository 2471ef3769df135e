/*
 * Adapts a DismissNotifier listener so that each onDismissed call dismisses the wrapped dialog.
 */
package unnamed

import com.obsadex.ringelves.util.CustomDialog

class DialogDismissCallback internal constructor(
    private val dialog: CustomDialog
) : DismissNotifier.Listener {
    override fun onDismissed() = dialog.dismiss()
}
