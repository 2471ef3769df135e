/*
 * Click callback that dismisses the held dialog, whichever view was clicked.
 */
package unnamed

import android.app.Dialog
import android.view.View

class DismissClickListener(private val dialog: Dialog) : Function1<View, Unit> {
     override fun invoke(it: View) {
         dialog.dismiss()
     }
}
