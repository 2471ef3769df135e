/*
 * Room row for one played ring, holding the descriptive fields and a play count. The index on
 * musicId serves RingHistoryDao's lookup by musicId. It is not unique, so repeated inserts of the
 * same ring leave several rows, and that lookup returns just one of them.
 */
package com.obsadex.ringelves.db.table;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One ring the user played recently (table ring_history); the row id grows with each insert, so the lowest
 * id is the oldest entry.
 */
@Entity(tableName = "ring_history", indices = {@Index("musicId")})
public class RingHistoryEntity {
    // Assigned by SQLite on insert while it is 0; getFirstMusic and the newest-first list both
    // depend on its order.
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String musicId;
    private String title;
    private String artist;
    private String album;
    private String uri;
    private String iconUri;
    private int duration;
    // Unlike in RingDownloadEntity, the constructor takes playCount, so the caller sets the
    // starting count.
    private int playCount;

    public RingHistoryEntity(String musicId, String title, String artist, String album, String uri, String iconUri,
                             int duration, int playCount) {
        this.musicId = musicId;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.uri = uri;
        this.iconUri = iconUri;
        this.duration = duration;
        this.playCount = playCount;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getMusicId() { return musicId; }
    public void setMusicId(String musicId) { this.musicId = musicId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getArtist() { return artist; }
    public void setArtist(String artist) { this.artist = artist; }
    public String getAlbum() { return album; }
    public void setAlbum(String album) { this.album = album; }
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public String getIconUri() { return iconUri; }
    public void setIconUri(String iconUri) { this.iconUri = iconUri; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getPlayCount() { return playCount; }
    public void setPlayCount(int playCount) { this.playCount = playCount; }
}
