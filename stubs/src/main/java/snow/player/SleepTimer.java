// Replacement for library snow.player (not served): the sleep timer's action when its time is up.
package snow.player;

public interface SleepTimer {
    /** What the player does when the sleep timer fires. */
    enum TimeoutAction {
        PAUSE, STOP
    }
}
