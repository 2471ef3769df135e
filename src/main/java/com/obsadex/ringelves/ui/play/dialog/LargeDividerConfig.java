/*
 * Divider configuration function that sets a divider size of 20 with the flag true. RingListDialog
 * passes it to DividerExt.divider when the wide-spacing style is active. invoke casts its argument
 * to DefaultDecoration, applies the size and returns Unit.
 */
package com.obsadex.ringelves.ui.play.dialog;

import com.obsadex.ringelves.extension.DefaultDecoration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LargeDividerConfig extends Lambda implements Function1 {
    public static final LargeDividerConfig instance = new LargeDividerConfig();

    LargeDividerConfig() {
        super(1);
    }

    public final void applyConfig(DefaultDecoration defaultDecoration) {
        Intrinsics.checkNotNullParameter(defaultDecoration, "$this$divider");
        defaultDecoration.setDividerSize(20, true);
    }

    @Override
    public Object invoke(Object obj) {
        applyConfig((DefaultDecoration) obj);
        return Unit.INSTANCE;
    }
}
