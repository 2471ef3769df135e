// Replacement for library snow.player (not served): one playable track (id, title, artist, album, uri, icon, duration in seconds, play count).
package snow.player.audio;

/**
 * Unlike the library's MusicItem, this class does not implement Parcelable, so an item cannot be
 * written to a Parcel, Bundle or Intent.
 */
public final class MusicItem {
    private final String musicId;
    private final String title;
    private final String artist;
    private final String album;
    private final String uri;
    private final String iconUri;
    private final int duration;
    private final int playCount;

    private MusicItem(Builder b) {
        musicId = b.musicId;
        title = b.title;
        artist = b.artist;
        album = b.album;
        uri = b.uri;
        iconUri = b.iconUri;
        duration = b.duration;
        playCount = b.playCount;
    }

    public String getMusicId() { return musicId; }
    public String getTitle() { return title; }
    public String getArtist() { return artist; }
    public String getAlbum() { return album; }
    public String getUri() { return uri; }
    public String getIconUri() { return iconUri; }
    public int getDuration() { return duration; }
    public int getPlayCount() { return playCount; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicItem)) return false;
        MusicItem other = (MusicItem) o;
        return musicId.equals(other.musicId) && uri.equals(other.uri);
    }

    @Override
    public int hashCode() {
        return 31 * musicId.hashCode() + uri.hashCode();
    }

    @Override
    public String toString() {
        return "MusicItem{" + musicId + ", " + title + ", " + uri + "}";
    }

    public static final class Builder {
        private String musicId = "";
        private String title = "";
        private String artist = "";
        private String album = "";
        private String uri = "";
        private String iconUri = "";
        private int duration;
        private int playCount;

        public Builder setId(String id) { musicId = id == null ? "" : id; return this; }
        public Builder setMusicId(String id) { return setId(id); }
        public Builder setTitle(String value) { title = value == null ? "" : value; return this; }
        public Builder setArtist(String value) { artist = value == null ? "" : value; return this; }
        public Builder setAlbum(String value) { album = value == null ? "" : value; return this; }
        public Builder setUri(String value) { uri = value == null ? "" : value; return this; }
        public Builder setIconUri(String value) { iconUri = value == null ? "" : value; return this; }
        public Builder setDuration(int seconds) { duration = Math.max(0, seconds); return this; }
        public Builder setPlayCount(int count) { playCount = Math.max(0, count); return this; }
        /** Leaves every field not set so far at its default. */
        public Builder setDefaults() { return this; }

        public MusicItem build() { return new MusicItem(this); }
    }
}
