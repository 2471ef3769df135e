package com.obsadex.ringelves.repository.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Two constants, JL and CL, with a Kotlin EnumEntries list built once from values() and returned
 * by getEntries().
 */
public enum VipTypeEnum {
    JL,
    CL;

    private static final EnumEntries<VipTypeEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VipTypeEnum> getEntries() {
        return $ENTRIES;
    }
}
