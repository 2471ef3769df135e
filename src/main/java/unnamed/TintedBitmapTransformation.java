/*
 * Supplies one reused text drawable, tinted by an SRC_IN color filter, that shows an item's count
 * with alpha scaled by width over height.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public class TintedBitmapTransformation implements DrawableProvider {
    private int maxAlpha;
    private TextDrawable drawable;

    public TintedBitmapTransformation(float radius, int color, int maxAlpha) {
        this.maxAlpha = maxAlpha;
        drawable = new TextDrawable(radius);
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public Drawable transform(CountedItem next, int width, int height) {
        // Multiplying before the integer division keeps precision: maxAlpha 255, width 50 and
        // height 100 give 127.
        drawable.setAlpha(maxAlpha * width / height);
        drawable.setText(String.valueOf(next.getCount()));
        return drawable;
    }

}
