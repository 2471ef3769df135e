/*
 * Java callers reach the span DSL through these statics, and both hand the text and style block to
 * SpanScope.append as given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Java-facing forms of the span DSL's append calls (see {@link SpanScope}). */
public final class SpanAppendKt {
    private SpanAppendKt() {
    }

    /** Appends {@code text} unstyled; the trailing arguments are the Kotlin default-argument mask and marker. */
    public static void appendDefault(SpanScope span, CharSequence text, Function1<? super SpanScope, Unit> style, int mask, Object marker) {
        // mask and marker are ignored, and style is passed on unchanged, so a non-null block still
        // styles the text.
        span.append(text, style);
    }

    public static void appendStyled(SpanScope span, CharSequence text, Function1<? super SpanScope, Unit> style) {
        span.append(text, style);
    }
}
