/*
 * Empty marker type carrying no data; unlike the other event types, it lacks @Keep.
 */
package com.obsadex.ringelves.event;

public final class RefreshCollectionCardEvent {
}
