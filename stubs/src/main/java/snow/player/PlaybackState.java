// Replacement for library snow.player (not served): the states a player reports.
package snow.player;

public enum PlaybackState {
    NONE, PLAYING, PAUSED, STOPPED, ERROR
}
