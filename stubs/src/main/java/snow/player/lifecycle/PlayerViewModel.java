// Replacement for library snow.player (not served): ViewModel that exposes the player as LiveData and forwards the UI's commands.
package snow.player.lifecycle;

import android.content.Context;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Locale;
import java.util.Objects;

import snow.player.PlayMode;
import snow.player.PlaybackState;
import snow.player.PlayerClient;
import snow.player.SleepTimer;
import snow.player.audio.MusicItem;
import snow.player.playlist.Playlist;

public class PlayerViewModel extends ViewModel {

    /** Told each time the player starts loading an item. */
    public interface LoadListener {
        void load(MusicItem item);
    }

    private final MutableLiveData<MusicItem> playingMusicItem = new MutableLiveData<>(null);
    private final MutableLiveData<PlayMode> playMode = new MutableLiveData<>(PlayMode.PLAYLIST_LOOP);
    private final MutableLiveData<PlaybackState> playbackState = new MutableLiveData<>(PlaybackState.NONE);
    private final MutableLiveData<Integer> playProgress = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> duration = new MutableLiveData<>(0);
    private final MutableLiveData<String> textPlayProgress = new MutableLiveData<>(formatSeconds(0));
    private final MutableLiveData<String> textDuration = new MutableLiveData<>(formatSeconds(0));
    private final MutableLiveData<Boolean> sleepTimerStarted = new MutableLiveData<>(false);
    private final MutableLiveData<String> textSleepTimerRemaining = new MutableLiveData<>(formatSeconds(0));
    private final MutableLiveData<Boolean> error = new MutableLiveData<>(false);

    private PlayerClient playerClient;
    private LoadListener loadListener;
    private boolean trackingTouch;

    private final PlayerClient.Listener listener = new PlayerClient.Listener() {
        @Override
        public void onPlayerChanged(PlayerClient client) {
            refresh();
        }

        @Override
        public void onLoad(MusicItem item) {
            if (loadListener != null) {
                loadListener.load(item);
            }
        }
    };

    /** Connects this view model to a player client; later calls are ignored. */
    public void init(Context context, PlayerClient client) {
        if (playerClient != null) {
            return;
        }
        playerClient = client;
        client.addListener(listener);
        client.connect();
        refresh();
    }

    public boolean isInitialized() {
        return playerClient != null;
    }

    public void setLoadListener(LoadListener listener) {
        loadListener = listener;
    }

    public PlayerClient getPlayerClient() {
        return playerClient;
    }

    @Override
    protected void onCleared() {
        if (playerClient != null) {
            playerClient.removeListener(listener);
            playerClient.disconnect();
        }
    }

    /**
     * LiveData changes only on init, onPlayerChanged and the end of a seek. Unlike the library's
     * view model, this one has no clock of its own to advance play progress and the sleep timer
     * text every second while they run.
     */
    private void refresh() {
        PlayerClient c = playerClient;
        if (c == null || !c.isConnected()) {
            return;
        }
        update(playingMusicItem, c.getPlayingMusicItem());
        update(playMode, c.getPlayMode());
        update(playbackState, c.getPlaybackState());
        int durationSeconds = c.getPlayingMusicItemDuration() / 1000;
        update(duration, durationSeconds);
        update(textDuration, formatSeconds(durationSeconds));
        if (!trackingTouch) {
            int progressSeconds = c.getPlayProgress() / 1000;
            update(playProgress, progressSeconds);
            update(textPlayProgress, formatSeconds(progressSeconds));
        }
        update(sleepTimerStarted, c.isSleepTimerStarted());
        update(textSleepTimerRemaining, formatSeconds((int) ((c.getSleepTimerRemaining() + 999) / 1000)));
        update(error, c.isError());
    }

    private static <T> void update(MutableLiveData<T> data, T value) {
        if (Objects.equals(data.getValue(), value)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    static String formatSeconds(int seconds) {
        int h = seconds / 3600;
        int m = seconds / 60 % 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }

    // ---- LiveData ----

    public LiveData<MusicItem> getPlayingMusicItem() { return playingMusicItem; }

    public LiveData<PlayMode> getPlayMode() { return playMode; }

    public LiveData<PlaybackState> getPlaybackState() { return playbackState; }

    /** Play progress in seconds. */
    public LiveData<Integer> getPlayProgress() { return playProgress; }

    /** Duration of the playing item in seconds. */
    public LiveData<Integer> getDuration() { return duration; }

    public LiveData<String> getTextPlayProgress() { return textPlayProgress; }

    public LiveData<String> getTextDuration() { return textDuration; }

    public LiveData<Boolean> getSleepTimerStarted() { return sleepTimerStarted; }

    /** Time left on the sleep timer, as text. */
    public LiveData<String> getTextSleepTimerRemaining() { return textSleepTimerRemaining; }

    /** True while the item the player tried last failed to play. */
    public LiveData<Boolean> isError() { return error; }

    // ---- commands (ignored until init) ----

    public void setPlaylist(Playlist playlist, int position, boolean play) {
        if (playerClient != null) playerClient.setPlaylist(playlist, position, play);
    }
    public void playPlaylist(Playlist playlist, int position, boolean play) { setPlaylist(playlist, position, play); }

    public void setPlaylist(Playlist playlist, boolean play) { setPlaylist(playlist, 0, play); }

    public void playPause() { if (playerClient != null) playerClient.playPause(); }

    public void playPause(int position) { if (playerClient != null) playerClient.playPause(position); }

    public void skipToNext() { if (playerClient != null) playerClient.skipToNext(); }

    public void skipToPrevious() { if (playerClient != null) playerClient.skipToPrevious(); }

    public void pause() { if (playerClient != null) playerClient.pause(); }

    public void play() { if (playerClient != null) playerClient.play(); }

    public void setPlayMode(PlayMode mode) { if (playerClient != null) playerClient.setPlayMode(mode); }

    public void startSleepTimer(long millis, SleepTimer.TimeoutAction action) {
        if (playerClient != null) playerClient.startSleepTimer(millis, action);
    }

    public void cancelSleepTimer() { if (playerClient != null) playerClient.cancelSleepTimer(); }

    /** SeekBar drag started: progress updates stop moving the bar until the drag ends. */
    public void onStartTrackingTouch(SeekBar seekBar) { trackingTouch = true; }

    /** SeekBar released: seeks to its position (the bar counts seconds). */
    public void onStopTrackingTouch(SeekBar seekBar) {
        trackingTouch = false;
        if (playerClient != null) {
            playerClient.seekTo(seekBar.getProgress() * 1000);
        }
        refresh();
    }
}
