/*
 * Callback interface for teenage-mode changes whose methods default to no-ops; ListenerDefaults
 * holds matching static no-op helpers.
 */
package com.obsadex.ringelves.teenage;

public interface TeenageModeListener {
    default void onTeenageModeChanged(boolean isEnabled) {}
    default void onTeenageModeOff() {}
    
    abstract class ListenerDefaults {
        public static void defaultOnChanged(TeenageModeListener listener, boolean isEnabled) {}
        public static void defaultOnOff(TeenageModeListener listener) {}
    }
}
