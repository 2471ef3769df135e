/*
 * Supplies the fragment's date-strip adapter on demand. The shared INSTANCE is handed to
 * LazyKt.lazy, and each invoke builds a new Recent15WeatherAdapter over an empty ArrayList.
 */
package com.ralterix.android.tools.weather;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WeatherLineFragment$AdapterFactory extends Lambda implements Function0 {
    public static final WeatherLineFragment$AdapterFactory INSTANCE = new WeatherLineFragment$AdapterFactory();

    WeatherLineFragment$AdapterFactory() {
        super(0);
    }

    @Override
    public final Recent15WeatherAdapter invoke() {
        return new Recent15WeatherAdapter(new ArrayList<>());
    }
}
