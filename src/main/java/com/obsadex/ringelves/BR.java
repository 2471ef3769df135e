/*
 * Holds the single bindable id, zero, that data binding classes can reference.
 */
package com.obsadex.ringelves;

/**
 * Data binding's per-app table of bindable property ids; the layouts bind no variables, so only _all is used.
 */
public class BR {
    public static final int _all = 0;
}
