/*
 * Immutable holder of an id, a cover int and a type string, where only type is checked for null
 * and every getter just reads a field.
 */
package com.obsadex.ringelves.repository.bean;

import kotlin.jvm.internal.Intrinsics;

public final class BannerBean {
    private final int cover;
    private final int id;
    private final String type;

    public BannerBean(int id, int cover, String type) {
        // A null type throws here, before any field is set, so a built instance never holds a null
        // type.
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.cover = cover;
        this.type = type;
    }

    public final int getCover() {
        return this.cover;
    }

    public final int getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }
}
