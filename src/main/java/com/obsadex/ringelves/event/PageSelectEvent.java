/*
 * Immutable event holding one page number, fixed at construction and read only through getPage.
 */
package com.obsadex.ringelves.event;

import androidx.annotation.Keep;

@Keep
public final class PageSelectEvent {

    private final int page;
    public PageSelectEvent(int page) {
        this.page = page;
    }

    public final int getPage() {
        return page;
    }

}
