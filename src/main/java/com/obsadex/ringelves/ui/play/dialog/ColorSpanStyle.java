/*
 * Span-styling function that sets a span's color: on a purple-style device it uses the first hex
 * color string, and on every other device the second. PermissionTextBuilder applies it to the
 * highlighted phrase of its sentence. invoke adapts the typed applyColor to the generic Function1
 * call and returns Unit.
 */
package com.obsadex.ringelves.ui.play.dialog;

import unnamed.ColorExtensionsKt;
import unnamed.DeviceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.SpanScope;
import kotlin.Unit;

final class ColorSpanStyle extends Lambda implements Function1 {

    public static final ColorSpanStyle instance = new ColorSpanStyle();

    ColorSpanStyle() {
        super(1);
    }

    public final void applyColor(SpanScope spanBuilder) {
        Intrinsics.checkNotNullParameter(spanBuilder, "$this$span");
        spanBuilder.setColor(DeviceUtils.isPurpleStyle() ? Integer.valueOf(ColorExtensionsKt.parseColorDefault("#FFEA30FF", 0, 1, null)) : Integer.valueOf(ColorExtensionsKt.parseColorDefault("#70DA97", 0, 1, null)));
    }

    @Override
    public Object invoke(Object obj) {
        applyColor((SpanScope) obj);
        return Unit.INSTANCE;
    }
}
