/*
 * Zero-argument function that builds a new SolarTermAdapter on each call; its shared instance
 * drives SolarTermFragment's lazy adapter.
 */
package com.ralterix.android.tools.calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory instance = new AdapterFactory();

    AdapterFactory() {
        super(0);
    }

    @Override
    public final SolarTermAdapter invoke() {
        return new SolarTermAdapter();
    }
}
