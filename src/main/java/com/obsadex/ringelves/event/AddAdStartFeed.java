/*
 * Empty marker type with no fields; @Keep stops shrinking from removing it.
 */
package com.obsadex.ringelves.event;

import androidx.annotation.Keep;

@Keep
public final class AddAdStartFeed {
}
