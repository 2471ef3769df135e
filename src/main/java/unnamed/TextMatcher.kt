/*
 * Checks a required input and toasts the caller's message when it is missing, so the caller can
 * stop there.
 */
package unnamed

/** Input checks that tell the user what is missing. */
object TextMatcher {
    /** False, after toasting [message], when [text] is blank. */
    @JvmStatic
    fun checkNotEmpty(text: String?, message: String?): Boolean {
        if (text.isNullOrBlank()) {
            ToastHelper.show(message)
            return false
        }
        return true
    }
}
