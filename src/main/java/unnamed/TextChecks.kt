package unnamed

/** True for null, "" and text of blanks only. */
fun isBlankText(text: CharSequence?): Boolean = text.isNullOrBlank()
