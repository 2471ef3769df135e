/*
 * Renders each month-view day cell as a state-dependent background bitmap with the day number
 * drawn on top. The scheme and selection hooks draw nothing, and all drawing happens in
 * onDrawText. There, whether the day is selected and whether it belongs to the current month
 * choose both the text colour and the bitmap.
 */
package com.ralterix.android.tools.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;

import unnamed.ColorUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SizeUtils;

public final class TrafficCalendarItemView extends MonthView {
    public TrafficCalendarItemView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if (canvas == null || calendar == null) {
            return;
        }
        String valueOf = String.valueOf(calendar.getDay());
        mCurMonthTextPaint.setTextSize(SizeUtils.sp(12));
        // A selected day is white. Otherwise calendar.isCurrentMonth() picks dark grey over light blue, and the
        // same flag picks the bitmap below.
        mCurMonthTextPaint.setColor(isSelected ? ColorUtils.parseColor("#FFFFFF", 0, 1, null) : calendar.isCurrentMonth() ? ColorUtils.parseColor("#333333", 0, 1, null) : ColorUtils.parseColor("#86AFFF", 0, 1, null));
        // The text origin is offset from the cell's top-left corner by mTextBaseLine on both axes.
        float f = x + this.mTextBaseLine;
        float f2 = y + this.mTextBaseLine;
        Bitmap decodeResource = BitmapFactory.decodeResource(getContext().getResources(), isSelected ? R.drawable.traffic_day_selected : calendar.isCurrentMonth() ? R.drawable.traffic_day_normal : R.drawable.traffic_day_faded);
        // The bitmap is centred vertically, but horizontally the free width is divided by 2.33.
        // For example, a 60px bitmap in a 120px cell starts about 25.8px from x, slightly left of
        // centre.
        canvas.drawBitmap(decodeResource, x + ((mItemWidth - decodeResource.getWidth()) / 2.33f), y + ((mItemHeight - decodeResource.getHeight()) / 2.0f), new Paint());
        canvas.drawText(valueOf, f, f2, mCurMonthTextPaint);
    }
}
