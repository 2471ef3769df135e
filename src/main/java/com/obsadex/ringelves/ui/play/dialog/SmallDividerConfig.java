/*
 * Divider configuration function that sets a divider size of 8 with the flag true. RingListDialog
 * passes it to DividerExt.divider when the narrow-spacing style is active. invoke casts its
 * argument to DefaultDecoration, applies the size and returns Unit.
 */
package com.obsadex.ringelves.ui.play.dialog;

import com.obsadex.ringelves.extension.DefaultDecoration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SmallDividerConfig extends Lambda implements Function1 {
    public static final SmallDividerConfig instance = new SmallDividerConfig();

    SmallDividerConfig() {
        super(1);
    }

    public final void applyConfig(DefaultDecoration defaultDecoration) {
        Intrinsics.checkNotNullParameter(defaultDecoration, "$this$divider");
        defaultDecoration.setDividerSize(8, true);
    }

    @Override
    public Object invoke(Object obj) {
        applyConfig((DefaultDecoration) obj);
        return Unit.INSTANCE;
    }
}
