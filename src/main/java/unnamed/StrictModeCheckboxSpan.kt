/*
 * Makes a span clickable so that tapping it flips the checkbox held by the dialog binding. It sets
 * no colour and appends no text.
 */
package unnamed

import com.obsadex.ringelves.databinding.DialogAgreementStrictModeBinding

internal class StrictModeCheckboxSpan(
    private val binding: DialogAgreementStrictModeBinding
) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        applyCheckboxToggle(span)
    }

    private fun applyCheckboxToggle(span: SpanBuilder) {
        span.clickable {
            // isChecked is read at click time, so successive taps alternate between checked and
            // unchecked.
            val checkBox = binding.checkBox
            // 切换勾选状态
            checkBox.setChecked(!checkBox.isChecked)
        }
    }
}
