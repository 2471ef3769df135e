/*
 * A shared two-argument callback that takes a list and a position. It only checks that the list is
 * not null, does nothing else, and returns Unit.
 */
package com.obsadex.ringelves.ui.ranking;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpListHandler extends Lambda implements Function2 {
    public static final NoOpListHandler instance = new NoOpListHandler();

    NoOpListHandler() {
        super(2);
    }

    public final void invoke(List array, int position) {
        Intrinsics.checkNotNullParameter(array, "array");
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Unboxes the position through Number, so any numeric box is accepted.
        invoke((List) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
