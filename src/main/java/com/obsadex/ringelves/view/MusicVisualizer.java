/*
 * Draws a row of vertical bars with random heights that are redrawn about every 120 ms. Color, bar
 * count, widths and baseline depend on which AdStateChecks theme flag is set. A self-reposting
 * TickRunnable calls invalidate, so each onDraw picks new heights; window visibility changes start
 * and stop that loop.
 */
package com.obsadex.ringelves.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ColorUtils2;
import unnamed.AdStateChecks;

public final class MusicVisualizer extends View {
    private Random random = new Random();
    private Paint paint = new Paint();
    /**
     * A single runnable; both post sites call removeCallbacks first, so at most one tick chain
     * stays queued.
     */
    private final TickRunnable ticker = new TickRunnable();

    public MusicVisualizer(Context context) {
        super(context);
        // This constructor never posts the ticker, so this instance starts animating only when
        // onWindowVisibilityChanged reports it visible.
        Intrinsics.checkNotNullParameter(context, "context");

        // creates a separate instance that is not kept
        new MusicVisualizer(context, null);
    }

    /**
     * Truncates toward zero, e.g. 2 dp at density 2.75 is 5.5 and gives 5.
     */
    private final int dpToPx(int dp) {
        int applyDimension = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()
        );
        return applyDimension;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);

        // Flags are tested in order and the first true one picks the color; with none set, #70DA96
        // is used.
        String str = AdStateChecks.isMagentaTheme() ? "#FFEA30FF" : 
                     AdStateChecks.isFuchsiaTheme() ? "#FA27FD" : 
                     AdStateChecks.isBlueTheme() ? "#2979FF" : 
                     AdStateChecks.isCoralTheme() ? "#FF4C4C" : 
                     AdStateChecks.isPeriwinkleTheme() ? "#597CFF" : 
                     AdStateChecks.isPurpleTheme() ? "#8062FF" : 
                     AdStateChecks.isTealTheme() ? "#00CB8B" : 
                     AdStateChecks.isGoldTheme() ? "#EDC485" :
                     AdStateChecks.isOrangeTheme() ? "#FFFF591F" : 
                     AdStateChecks.isScarletTheme() ? "#FFF83937" : 
                     AdStateChecks.isPinkTheme() ? "#F3598F" : 
                     AdStateChecks.isCrimsonTheme() ? "#FE3A3B" : 
                     AdStateChecks.isVioletTheme() ? "#6C2EFF" : 
                     AdStateChecks.isGreenTheme() ? "#00CC73" :
                     AdStateChecks.isCyanTheme() ? "#FF00D4E3" :
                     AdStateChecks.isRoseTheme() ? "#F62C6E" :
                     AdStateChecks.isEmeraldTheme() ? "#00BF75" : "#70DA96";

        paint.setColor(ColorUtils2.parseColor(str, 0, 1, null));

        float barWidth;
        float gapWidth;
        float baseHeight;
        int bars;

        // Scarlet, green, cyan, rose and emerald share the slim 5-bar layout, whose bars sit on
        // the bottom edge. The 10 and 15 subtracted in the other branches are raw pixels, not dp.
        if (AdStateChecks.isSlimBarTheme() || AdStateChecks.isScarletTheme() || AdStateChecks.isGreenTheme() || AdStateChecks.isCyanTheme() || AdStateChecks.isRoseTheme() || AdStateChecks.isEmeraldTheme()) {
            barWidth = dpToPx(2);
            gapWidth = dpToPx(3);
            baseHeight = getHeight();
            bars = 5;
        } else if (AdStateChecks.isTealTheme()) {
            barWidth = dpToPx(3);
            gapWidth = dpToPx(5);
            baseHeight = getHeight() - 15;
            bars = 3;
        } else if (AdStateChecks.isCrimsonTheme()) {
            barWidth = dpToPx(3);
            gapWidth = dpToPx(5);
            baseHeight = getHeight() - 15;
            bars = 4;
        } else if (AdStateChecks.isVioletTheme()) {
            barWidth = dpToPx(3);
            gapWidth = dpToPx(5);
            baseHeight = getHeight() - 10;
            bars = 4;
        } else {
            barWidth = dpToPx(7);
            gapWidth = dpToPx(10);
            baseHeight = getHeight() - 15;
            bars = 3;
        }

        int index = 0;
        while (index < bars) {
            float left = index * (barWidth + gapWidth);
            // Bars start at the left edge, one bar plus one gap apart. Heights span 10 to
            // bars*10+9 units of getHeight()/(bars*10) px; e.g. 3 bars in a 60 px view give 2 px
            // units and 20–78 px bars above baseline 45, so the tallest are clipped at the top.
            canvas.drawRect(
                left,
                baseHeight - (random.nextInt(bars * 10) + 10) * (getHeight() / (bars * 10f)),
                left + barWidth,
                baseHeight,
                paint
            );
            index++;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
        // 0 is VISIBLE and 8 is GONE; INVISIBLE (4) matches neither branch, so ticking continues.
        if (i == 0) {
            removeCallbacks(ticker);
            post(ticker);
        } else if (i == 8) {
            removeCallbacks(ticker);
        }
    }

    public MusicVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        removeCallbacks(ticker);
        // A post made before attach is queued by View and runs once the view is attached.
        post(ticker);
    }

    private final class TickRunnable implements Runnable {
        @Override
        public void run() {
            // Reposting before invalidating keeps the loop going until removeCallbacks cancels the
            // pending tick.
            postDelayed(this, 120);
            invalidate();
        }
    }
}
