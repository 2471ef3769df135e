package com.obsadex.ringelves.ui.ranking;

import java.util.List;

import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Shared list handler that only checks the list is non-null and has no other effect.
 */
final class NoOpListHandler extends Lambda implements Function2 {
    public static final NoOpListHandler instance = new NoOpListHandler();

    NoOpListHandler() {
        super(2);
    }

    public final void invoke(List list, int i9) {
        Intrinsics.f(list, "array");
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((List) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
