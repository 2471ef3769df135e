// Replacement for library snow.player (not served): an immutable list of MusicItem, built by Playlist.Builder.
package snow.player.playlist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import snow.player.audio.MusicItem;

/**
 * Unlike the library's Playlist, this class does not implement Parcelable.
 */
public final class Playlist {
    private final List<MusicItem> items;

    private Playlist(List<MusicItem> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public List<MusicItem> getAllMusicItem() {
        return items;
    }

    public MusicItem get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public static final class Builder {
        private final List<MusicItem> items = new ArrayList<>();

        public Builder add(MusicItem item) {
            if (item != null) {
                items.add(item);
            }
            return this;
        }

        /** The library's name for add. */
        public Builder append(MusicItem item) {
            return add(item);
        }

        public Playlist build() {
            return new Playlist(items);
        }
    }
}
