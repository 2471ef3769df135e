/*
 * Each append records the builder's length, runs the piece's style block against a fresh pending
 * Style, appends the text, and turns that Style into spans over the new range. The setters below
 * only write into pending, so they take effect only while a style block runs. The Style in place
 * before an append is restored afterwards and is never applied itself. Many methods are other
 * names for the same setter or append.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View

/** The same span builder under its other name. */
typealias SpanBuilder = SpanScope

/**
 * A small span DSL: text is appended piece by piece, and a piece may be given a style block that
 * sets its colour, background, size, typeface, decoration and click action. [build] gives the
 * styled text. A TextView showing clickable pieces needs LinkMovementMethod.
 */
class SpanScope {
    private val builder = SpannableStringBuilder()
    /**
     * Swapped for each append; see append.
     */
    private var pending = Style()

    /**
     * A null field means the property is unset and adds no span, but bold set to false still adds
     * a NORMAL StyleSpan.
     */
    private class Style {
        var color: Int? = null
        var background: Int? = null
        var sizePx: Int? = null
        var typeface: Typeface? = null
        var bold: Boolean? = null
        var decoration: String? = null
        var click: (() -> Unit)? = null
    }

    // ----- appending -----

    /** Appends [text]; when [style] is given, it styles only this piece. */
    @JvmOverloads
    fun append(text: CharSequence?, style: (SpanScope.() -> Unit)? = null): SpanScope {
        // start is taken before the block runs, so text appended from inside a style block lands
        // in front of text and within the same range, taking this piece's style too. For example,
        // append("A") { append("B"); color(red) } gives "BA", all of it red.
        val start = builder.length
        val saved = pending
        pending = Style()
        if (style != null) style(this)
        // Null text appends nothing, so applyStyle drops the piece's spans.
        builder.append(text ?: "")
        applyStyle(pending, start, builder.length)
        // Restoring lets a nested append return to the outer piece's style.
        pending = saved
        return this
    }

    fun appendText(text: CharSequence?): SpanScope = append(text)

    fun appendText(text: CharSequence?, style: (SpanScope.() -> Unit)?): SpanScope = append(text, style)

    fun appendStyled(text: CharSequence?, style: SpanScope.() -> Unit): SpanScope = append(text, style)

    fun appendSpan(text: CharSequence?, style: SpanScope.() -> Unit): SpanScope = append(text, style)

    /** A piece whose style block sets a click action with [onClick]. */
    fun appendClickable(text: CharSequence?, style: SpanScope.() -> Unit): SpanScope = append(text, style)

    fun appendLink(text: CharSequence?, style: SpanScope.() -> Unit): SpanScope = append(text, style)

    /** Appends [text] followed by a line break. */
    @JvmOverloads
    fun appendLine(text: CharSequence? = ""): SpanScope = append(text).append("\n")

    fun text(text: CharSequence?): SpanScope = append(text)

    fun span(text: CharSequence?, style: SpanScope.() -> Unit): SpanScope = append(text, style)

    /** The text built so far. */
    fun build(): CharSequence = SpannableStringBuilder(builder)

    /**
     * Plain text only; the spans are lost.
     */
    override fun toString(): String = builder.toString()

    // ----- style of the piece being appended -----

    /** Text colour; null leaves the default. */
    var color: Int?
        get() = pending.color
        /**
         * As a plain setter this would compile to setColor(Integer), the same JVM signature as the
         * setColor function below; the rename avoids that clash.
         */
        @JvmName("assignColor") set(value) {
            pending.color = value
        }

    fun color(color: Int) {
        pending.color = color
    }

    fun setColor(color: Int?) {
        pending.color = color
    }

    fun setTextColor(color: Int) {
        pending.color = color
    }

    fun foregroundColor(color: Int) {
        pending.color = color
    }

    /** Styles the piece with the given text colour. */
    fun addStyle(color: Int) {
        pending.color = color
    }

    fun backgroundColor(color: Int) {
        pending.background = color
    }

    /** Text size in pixels. */
    fun textSize(px: Int) {
        pending.sizePx = px
    }

    fun textSize(px: Float) {
        // Truncates, so 14.7f becomes 14 px.
        pending.sizePx = px.toInt()
    }

    fun fontSize(px: Int) = textSize(px)

    fun fontSize(px: Float) = textSize(px)

    fun setFontSize(px: Int) = textSize(px)

    fun setFontSize(px: Float) = textSize(px)

    fun typeface(typeface: Typeface?) {
        pending.typeface = typeface
    }

    fun setTypeface(typeface: Typeface?) {
        pending.typeface = typeface
    }

    /** "bold" or "normal". */
    fun fontWeight(weight: String?) {
        // Anything but "bold", null included, sets a normal-weight span rather than none.
        pending.bold = weight == "bold"
    }

    /** "underline", "line-through" or "none". */
    fun decoration(decoration: String?) {
        // Stored as given; applyStyle acts only on "underline" and "line-through".
        pending.decoration = decoration
    }

    fun textDecoration(decoration: String?) = decoration(decoration)

    fun setTextDecoration(decoration: String?) = decoration(decoration)

    fun style(decoration: String?) = decoration(decoration)

    fun onClick(action: () -> Unit) {
        // Only the last action set on a piece is used.
        pending.click = action
    }

    fun setOnClick(action: () -> Unit) = onClick(action)

    fun clickable(action: () -> Unit) = onClick(action)

    private fun applyStyle(style: Style, start: Int, end: Int) {
        // Empty pieces get no spans, so a style on empty or null text vanishes.
        if (end <= start) return
        // Exclusive at both ends, so text appended afterwards does not grow into this piece's
        // spans.
        val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        style.color?.let { builder.setSpan(ForegroundColorSpan(it), start, end, flags) }
        style.background?.let { builder.setSpan(BackgroundColorSpan(it), start, end, flags) }
        // AbsoluteSizeSpan(int) takes its size in pixels.
        style.sizePx?.let { builder.setSpan(AbsoluteSizeSpan(it), start, end, flags) }
        style.typeface?.let { builder.setSpan(TypefaceSpan(it), start, end, flags) }
        style.bold?.let {
            builder.setSpan(StyleSpan(if (it) Typeface.BOLD else Typeface.NORMAL), start, end, flags)
        }
        // Any other value, "none" among them, adds nothing.
        when (style.decoration) {
            "underline" -> builder.setSpan(UnderlineSpan(), start, end, flags)
            "line-through" -> builder.setSpan(StrikethroughSpan(), start, end, flags)
        }
        style.click?.let { action ->
            builder.setSpan(object : NoUnderlineClickableSpan() {
                override fun onClick(widget: View) = action()
            }, start, end, flags)
        }
    }
}
