/*
 * Keeps one stateless instance whose invoke applies a fixed setup to a DefaultDecoration and
 * returns Unit, so it fits wherever a one-argument Kotlin function is expected. The video list
 * fragment hands INSTANCE to addDecoration.
 */
package com.obsadex.ringelves.ui.videoringtone;

import com.obsadex.ringelves.extension.DefaultDecoration;

import com.drake.brv.annotaion.DividerOrientation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Configures the grid divider of the video list: spacing 12 in grid mode
final class GridDividerConfigurator extends Lambda implements Function1 {
    public static final GridDividerConfigurator INSTANCE = new GridDividerConfigurator();

    public final void configureDivider(DefaultDecoration $this$divider) {
        Intrinsics.checkNotNullParameter($this$divider, "$this$divider");
        $this$divider.setSpacing(12, true);
        $this$divider.setType(DividerOrientation.GRID);
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a DefaultDecoration; any other type fails this cast with
        // ClassCastException.
        configureDivider((DefaultDecoration) o);
        return Unit.INSTANCE;
    }

    GridDividerConfigurator() {
        super(1);
    }
}
