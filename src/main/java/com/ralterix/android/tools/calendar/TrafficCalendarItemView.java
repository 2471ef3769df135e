package com.ralterix.android.tools.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.b;

import unnamed.ColorUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SizeUtils;

public final class TrafficCalendarItemView extends MonthView {
    public TrafficCalendarItemView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected void s(Canvas canvas, b calendar, int x, int y) {
    }

    @Override
    protected boolean t(Canvas canvas, b calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void u(Canvas canvas, b calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // A null canvas or calendar makes the cell draw nothing rather than throw.
        if (canvas == null || calendar == null) {
            return;
        }
        String valueOf = String.valueOf(calendar.l());
        b.setTextSize(SizeUtils.sp(12));
        // A selected day is white. Otherwise calendar.z() picks dark grey over light blue, and the
        // same flag picks the bitmap below.
        b.setColor(isSelected ? ColorUtils.parseColor("#FFFFFF", 0, 1, null) : calendar.z() ? ColorUtils.parseColor("#333333", 0, 1, null) : ColorUtils.parseColor("#86AFFF", 0, 1, null));
        float f = x + this.q;
        float f2 = y + this.q;
        // The bitmap is decoded again on every draw of every cell and is never cached.
        Bitmap decodeResource = BitmapFactory.decodeResource(getContext().getResources(), isSelected ? R.drawable.traffic_day_selected : calendar.z() ? R.drawable.traffic_day_normal : R.drawable.traffic_day_faded);
        // The horizontal offset divides by 2.33 rather than 2, so the bitmap sits left of the true
        // centre. The vertical offset is centred.
        canvas.drawBitmap(decodeResource, x + ((p - decodeResource.getWidth()) / 2.33f), y + ((o - decodeResource.getHeight()) / 2.0f), new Paint());
        // The text is placed at x+q, y+q after the bitmap, so it draws on top of it.
        canvas.drawText(valueOf, f, f2, b);
    }
}
