/*
 * Two constants, LOADED and UNLOAD, plus a Kotlin EnumEntries list built once from values() and
 * returned by getEntries().
 */
package com.obsadex.ringelves.repository.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdStatus {
    LOADED,
    UNLOAD;

    private static final EnumEntries<AdStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AdStatus> getEntries() {
        return $ENTRIES;
    }
}
