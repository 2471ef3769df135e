/*
 * Click handler for a name-entry dialog's confirm button: a non-blank name from the input field
 * goes to the listener with true, then the dialog closes.
 */
package unnamed

import android.view.View
import com.obsadex.ringelves.databinding.DialogModifyRingBillNameBinding
import com.obsadex.ringelves.util.CustomDialog
import com.jallenia.base.util.ToastUtil

internal class ConfirmRingNameDismiss(
    private val binding: DialogModifyRingBillNameBinding,
    private val listener: (Boolean, String) -> Unit,
    private val dialog: CustomDialog
) : Function1<View, Unit> {
    override fun invoke(it: View) = onConfirmClick(it)
    private fun onConfirmClick(it: View) {
        val inputName = binding.nameInput.text.toString()
        // On blank input only a toast is shown, so the dialog stays open for another try.
        if (isBlankText(inputName)) {
            ToastUtil.showShort("名称不能为空")
        } else {
            listener(true, inputName)
            dialog.dismiss()
        }
    }
}
