// Replacement for library snow.player (not served): the player itself, kept in-process: android.media.MediaPlayer over a Playlist, play modes, seek, sleep timer.
package snow.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import snow.player.audio.MusicItem;
import snow.player.playlist.Playlist;
import snow.player.playlist.PlaylistManager;

/**
 * A client of the player. Every client of the process talks to one shared player, so all screens
 * see the same playlist, position and state.
 */
public class PlayerClient {

    /** Told whenever anything of the shared player changes (state, item, progress, timer). */
    public interface Listener {
        void onPlayerChanged(PlayerClient client);

        /** Told when the player starts loading an item. */
        default void onLoad(MusicItem item) {
        }
    }

    /**
     * The player lives in this process, on the main thread, and is shared by every client. In the
     * library, clients instead talk to the PlayerService subclass they name, which runs the
     * player.
     */
    private static Engine shared;

    private final Context context;
    /**
     * This stub only stores the service class and hands it back through getServiceClass; nothing
     * ever starts or binds to that service.
     */
    private final Class<? extends PlayerService> serviceClass;
    private final List<Listener> listeners = new ArrayList<>();
    private final Listener relay = new Listener() {
        @Override
        public void onPlayerChanged(PlayerClient client) {
            for (Listener l : new ArrayList<>(listeners)) {
                l.onPlayerChanged(PlayerClient.this);
            }
        }

        @Override
        public void onLoad(MusicItem item) {
            for (Listener l : new ArrayList<>(listeners)) {
                l.onLoad(item);
            }
        }
    };
    private Engine engine;

    private PlayerClient(Context context, Class<? extends PlayerService> serviceClass) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.serviceClass = serviceClass;
    }

    public static PlayerClient newInstance(Context context, Class<? extends PlayerService> serviceClass) {
        return new PlayerClient(context, serviceClass);
    }

    public Class<? extends PlayerService> getServiceClass() {
        return serviceClass;
    }

    /**
     * Connects at once and synchronously to the shared engine, with no service involved. The
     * library binds to its service, and the connection completes only later.
     */
    public void connect() {
        if (engine != null) {
            return;
        }
        synchronized (PlayerClient.class) {
            if (shared == null) {
                shared = new Engine(context);
            }
            engine = shared;
        }
        engine.listeners.add(relay);
    }

    public void disconnect() {
        if (engine != null) {
            engine.listeners.remove(relay);
            engine = null;
        }
    }

    public boolean isConnected() {
        return engine != null;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    static synchronized void releaseShared() {
        if (shared != null) {
            shared.release();
            shared = null;
        }
    }

    private Engine engine() {
        connect();
        return engine;
    }

    public void getPlaylist(PlaylistManager.Callback callback) {
        // The callback runs before getPlaylist returns. In the library, the playlist comes from
        // the service, and the callback is called later.
        callback.onFinished(engine().playlist);
    }

    public void setPlaylist(Playlist playlist, int position, boolean play) { engine().setPlaylist(playlist, position, play); }
    public void play() { engine().play(); }
    public void pause() { engine().pause(); }
    public void stop() { engine().stop(); }
    public void playPause() { engine().playPause(); }
    public void playPause(int position) { engine().playPause(position); }
    public void skipToNext() { engine().skipToNext(); }
    public void skipToPrevious() { engine().skipToPrevious(); }
    public void skipToPosition(int position) { engine().skipTo(position, true); }
    public void seekTo(int millis) { engine().seekTo(millis); }
    public void setPlayMode(PlayMode mode) { engine().setPlayMode(mode); }
    public void startSleepTimer(long millis, SleepTimer.TimeoutAction action) { engine().startSleepTimer(millis, action); }
    public void cancelSleepTimer() { engine().cancelSleepTimer(); }

    public Playlist getPlaylist() { return engine().playlist; }
    public int getPlayPosition() { return engine().position; }
    public MusicItem getPlayingMusicItem() { return engine().current(); }
    public PlayMode getPlayMode() { return engine().playMode; }
    public PlaybackState getPlaybackState() { return engine().state; }
    public boolean isError() { return engine().error; }
    public int getPlayProgress() { return engine().progress(); }
    public int getPlayingMusicItemDuration() { return engine().duration(); }
    public boolean isSleepTimerStarted() { return engine().sleepTimerStarted(); }
    public long getSleepTimerRemaining() { return engine().sleepRemaining(); }

    /** The one player of the process. Runs on the main thread. */
    private static final class Engine {
        private static final long TICK = 1000L;

        final List<Listener> listeners = new ArrayList<>();
        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Random random = new Random();
        private MediaPlayer player;
        private boolean prepared;
        private boolean playWhenPrepared;
        private int consecutiveErrors;

        Playlist playlist = new Playlist.Builder().build();
        int position;
        PlayMode playMode = PlayMode.PLAYLIST_LOOP;
        PlaybackState state = PlaybackState.NONE;
        boolean error;

        private long sleepEndAt;
        private SleepTimer.TimeoutAction sleepAction = SleepTimer.TimeoutAction.PAUSE;

        private final Runnable ticker = new Runnable() {
            @Override
            public void run() {
                notifyChanged();
                if (state == PlaybackState.PLAYING || sleepTimerStarted()) {
                    handler.postDelayed(this, TICK);
                }
            }
        };

        private final Runnable sleepFired = new Runnable() {
            @Override
            public void run() {
                sleepEndAt = 0;
                if (sleepAction == SleepTimer.TimeoutAction.STOP) {
                    stop();
                } else {
                    pause();
                }
                notifyChanged();
            }
        };

        Engine(Context context) {
            this.context = context;
        }

        MusicItem current() {
            return playlist.isEmpty() ? null : playlist.get(position);
        }

        void setPlaylist(Playlist list, int pos, boolean play) {
            playlist = list == null ? new Playlist.Builder().build() : list;
            consecutiveErrors = 0;
            if (playlist.isEmpty()) {
                stop();
                position = 0;
                notifyChanged();
                return;
            }
            position = Math.max(0, Math.min(pos, playlist.size() - 1));
            load(play);
        }

        private void load(boolean play) {
            releasePlayer();
            error = false;
            MusicItem item = current();
            if (item == null) {
                return;
            }
            playWhenPrepared = play;
            for (Listener l : new ArrayList<>(listeners)) {
                l.onLoad(item);
            }
            state = PlaybackState.NONE;
            // A bare MediaPlayer with no audio focus request, media session or notification; in
            // the library, the PlayerService looks after all three.
            MediaPlayer mp = new MediaPlayer();
            player = mp;
            try {
                mp.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                mp.setOnPreparedListener(p -> {
                    if (p != player) return;
                    prepared = true;
                    consecutiveErrors = 0;
                    if (playWhenPrepared) {
                        start();
                    } else {
                        notifyChanged();
                    }
                });
                mp.setOnCompletionListener(p -> {
                    if (p == player) onCompletion();
                });
                mp.setOnErrorListener((p, what, extra) -> {
                    if (p == player) fail();
                    return true;
                });
                String uri = item.getUri();
                Uri parsed = Uri.parse(uri);
                String scheme = parsed.getScheme();
                if ("content".equals(scheme) || "android.resource".equals(scheme)) {
                    mp.setDataSource(context, parsed);
                } else {
                    mp.setDataSource(uri);
                }
                mp.prepareAsync();
            } catch (Exception e) {
                // An item the player cannot open is reported like a playback error (unless another
                // item was loaded meanwhile).
                handler.post(() -> {
                    if (player == mp) fail();
                });
            }
            notifyChanged();
        }

        private void fail() {
            releasePlayer();
            state = PlaybackState.ERROR;
            consecutiveErrors++;
            // Once every item of the list has failed in a row the player stops reporting errors,
            // so listeners that skip to the next item on error do not go round forever.
            error = consecutiveErrors < Math.max(1, playlist.size());
            notifyChanged();
        }

        private void start() {
            if (player == null || !prepared) {
                playWhenPrepared = true;
                return;
            }
            player.start();
            state = PlaybackState.PLAYING;
            handler.removeCallbacks(ticker);
            handler.post(ticker);
            notifyChanged();
        }

        void play() {
            if (current() == null) return;
            if (player == null) {
                load(true);
            } else {
                start();
            }
        }

        void pause() {
            playWhenPrepared = false;
            if (player != null && prepared && player.isPlaying()) {
                player.pause();
            }
            if (state == PlaybackState.PLAYING) {
                state = PlaybackState.PAUSED;
            }
            notifyChanged();
        }

        void stop() {
            playWhenPrepared = false;
            releasePlayer();
            if (state != PlaybackState.NONE) {
                state = PlaybackState.STOPPED;
            }
            notifyChanged();
        }

        void playPause() {
            if (state == PlaybackState.PLAYING || (playWhenPrepared && !prepared && player != null)) {
                pause();
            } else {
                play();
            }
        }

        void playPause(int pos) {
            if (pos == position && player != null) {
                playPause();
            } else {
                skipTo(pos, true);
            }
        }

        void skipTo(int pos, boolean play) {
            if (playlist.isEmpty() || pos < 0 || pos >= playlist.size()) return;
            position = pos;
            load(play);
        }

        void skipToNext() {
            if (playlist.isEmpty()) return;
            skipTo(nextPosition(), true);
        }

        void skipToPrevious() {
            if (playlist.isEmpty()) return;
            int size = playlist.size();
            int pos = playMode == PlayMode.SHUFFLE ? randomOther() : (position - 1 + size) % size;
            skipTo(pos, true);
        }

        private int nextPosition() {
            return playMode == PlayMode.SHUFFLE ? randomOther() : (position + 1) % playlist.size();
        }

        private int randomOther() {
            int size = playlist.size();
            if (size <= 1) return 0;
            int pos = random.nextInt(size - 1);
            return pos >= position ? pos + 1 : pos;
        }

        private void onCompletion() {
            if (playMode == PlayMode.LOOP) {
                player.seekTo(0);
                start();
            } else {
                skipTo(nextPosition(), true);
            }
        }

        void seekTo(int millis) {
            if (player != null && prepared) {
                player.seekTo(Math.max(0, Math.min(millis, duration())));
                notifyChanged();
            }
        }

        void setPlayMode(PlayMode mode) {
            if (mode != null) {
                playMode = mode;
                notifyChanged();
            }
        }

        void startSleepTimer(long millis, SleepTimer.TimeoutAction action) {
            handler.removeCallbacks(sleepFired);
            sleepAction = action == null ? SleepTimer.TimeoutAction.PAUSE : action;
            sleepEndAt = SystemClock.uptimeMillis() + Math.max(0, millis);
            handler.postDelayed(sleepFired, Math.max(0, millis));
            handler.removeCallbacks(ticker);
            handler.post(ticker);
            notifyChanged();
        }

        void cancelSleepTimer() {
            handler.removeCallbacks(sleepFired);
            sleepEndAt = 0;
            notifyChanged();
        }

        boolean sleepTimerStarted() {
            return sleepEndAt != 0;
        }

        long sleepRemaining() {
            return sleepTimerStarted() ? Math.max(0, sleepEndAt - SystemClock.uptimeMillis()) : 0;
        }

        int progress() {
            return player != null && prepared ? player.getCurrentPosition() : 0;
        }

        /** Duration in ms: the media's own once prepared, else the item's (given in seconds). */
        int duration() {
            if (player != null && prepared) {
                int d = player.getDuration();
                if (d > 0) return d;
            }
            MusicItem item = current();
            return item == null ? 0 : item.getDuration() * 1000;
        }

        private void releasePlayer() {
            handler.removeCallbacks(ticker);
            if (player != null) {
                MediaPlayer mp = player;
                player = null;
                prepared = false;
                try {
                    mp.release();
                } catch (RuntimeException ignored) {
                    // already released
                }
            }
            if (sleepTimerStarted()) {
                handler.post(ticker);
            }
        }

        void release() {
            handler.removeCallbacks(sleepFired);
            sleepEndAt = 0;
            releasePlayer();
            state = PlaybackState.NONE;
            listeners.clear();
        }

        private void notifyChanged() {
            for (Listener l : new ArrayList<>(listeners)) {
                l.onPlayerChanged(null);
            }
        }
    }
}
