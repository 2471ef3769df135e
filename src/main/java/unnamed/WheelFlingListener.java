/*
 * Turns fling gestures into WheelView scrolling.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    private final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only the vertical velocity is passed on; the horizontal one is ignored.
        this.wheelView.scrollBy(velocityY);
        // Returning true marks the fling as handled.
        return true;
    }
}
