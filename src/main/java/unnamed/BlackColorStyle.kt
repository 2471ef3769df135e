/*
 * Span style that applies one fixed color, parsed with Color.parseColor, to a span.
 */
package unnamed

import android.graphics.Color

object BlackColorStyle : Function1<SpanBuilder, Unit> {
     override fun invoke(it: SpanBuilder) {
         it.color(Color.parseColor("#000000"))
     }
}
