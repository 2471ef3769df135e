package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Subclasses supply onClick; the span leaves the text appearance unchanged.
 */
public abstract class NoUnderlineClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        // Leaves the paint untouched, so no link color or underline is applied.
    }
}
