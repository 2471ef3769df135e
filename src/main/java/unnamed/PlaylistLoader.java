package unnamed;

import snow.player.playlist.Playlist;

/**
 * <p>加载播放列表的接口。
 */
public interface PlaylistLoader {

    // -------------------------- INNER CLASSES --------------------------
    interface Callback {
        /**
         * 当播放列表完成加载时触发此回调。
         *
         * @param playlist 已加载的播放列表
         */
        void onPlaylistLoaded(Playlist playlist);
    }

// -------------------------- METHODS --------------------------

    /**
     * 加载播放列表。
     *
     * <p>当播放列表完成加载时，需使用已加载的播放列表调用 {@link Callback#onPlaylistLoaded(Playlist)}。
     *
     * @param callback 播放加载器的回调
     */
    void loadPlaylist(Callback callback);

}
