// Replacement for library snow.player (not served): callback that receives the current playlist.
package snow.player.playlist;

public interface PlaylistManager {
    interface Callback {
        void onFinished(Playlist playlist);
    }
}
