/*
 * Static Java entry points that create a SpanScope or append to one; every append hands its text
 * and style straight to SpanScope.append.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Java-facing forms of the span DSL (see {@link SpanScope}). */
public final class SpanExtensionsKt {
    private SpanExtensionsKt() {
    }

    /**
     * Returns the scope itself, not text; call build() on it for the styled CharSequence.
     */
    public static SpanScope buildSpan(Function1<? super SpanScope, Unit> block) {
        SpanScope span = new SpanScope();
        block.invoke(span);
        return span;
    }

    /** Appends {@code text}, styled when {@code style} is not null; mask and marker are the Kotlin default-argument pair. */
    public static void appendText$default(SpanScope span, CharSequence text, Function1<? super SpanScope, Unit> style, int mask, Object marker) {
        // The mask is ignored; a null style appends plain text.
        span.append(text, style);
    }

    public static void appendLink(SpanScope span, CharSequence text, Function1<? super SpanScope, Unit> style) {
        span.append(text, style);
    }
}
