// Replacement for library snow.player (not served): the play modes the app switches between.
package snow.player;

public enum PlayMode {
    /** Plays the list in order and starts again from the first item after the last. */
    PLAYLIST_LOOP,
    /** Repeats the current item when it completes. */
    LOOP,
    /** Picks a random item of the list for the next one. */
    SHUFFLE
}
