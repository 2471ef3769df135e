package com.obsadex.ringelves.repository.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Four constants, RING_BILL, CREATE, FAVORITE and LOCAL, with a Kotlin EnumEntries list built once
 * from values() for getEntries().
 */
public enum RingBillTypeEnum {
    RING_BILL,
    CREATE,
    FAVORITE,
    LOCAL;

    private static final EnumEntries<RingBillTypeEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RingBillTypeEnum> getEntries() {
        return $ENTRIES;
    }
}
