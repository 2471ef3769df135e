/*
 * Runs downloads on a two-thread pool, one Task per URL in the tasks map, and makes every change
 * to that map or to a task's future under the instance lock. A task's future is its state: it is
 * set while the task is queued or running and null while it is paused. A task leaves the map when
 * it ends, unless it was paused without a file. Cache lookups rehash the URL on every call.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Caches the videos of a vertical feed ahead of the one playing: each item's video is fetched
 * into the app's cache when its row is bound (addPreloadTask), downloads further than
 * PRELOAD_LENGTH rows from the playing one wait while the user scrolls (pausePreload) and go on
 * when the feed settles (resumePreload). A cached video plays from its file (getPlayUrl).
 */
public final class PreloadManager {

    /** Rows ahead of and behind the playing one whose videos keep loading during a scroll. */
    private static final int PRELOAD_LENGTH = 2;

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PreloadManager instance;

    private final File cacheDir;
    /**
     * At most two downloads run at once; later submissions wait in the queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Keyed by URL, so there is one download per address; pausePreload and resumePreload walk the
     * tasks in the order they were added.
     */
    private final Map<String, Task> tasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            // The application context, so the singleton keeps no activity alive.
            instance = new PreloadManager(context.getApplicationContext());
        }
        return instance;
    }

    private final class Task implements Runnable {
        final String url;
        final int position;
        /**
         * Assigned by the caller after submit, and set to null by pausePreload to mark the task
         * paused.
         */
        Future<?> future;

        Task(String url, int position) {
            this.url = url;
            this.position = position;
        }

        @Override
        public void run() {
            File target = fileOf(url);
            // Bytes go to a .part file, which is renamed only when it is complete, so isCached,
            // which checks just the final name, never sees a half-written video.
            File part = new File(target.getPath() + ".part");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // cancel(true) interrupts this thread; checking between chunks stops the
                        // copy and sends it to the catch, which deletes the partial file.
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException();
                        }
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                part.renameTo(target);
            } catch (Exception e) {
                part.delete();
            } finally {
                // Holding the lock also makes this wait until addPreloadTask has stored future. A
                // task still mapped to itself leaves the map if it ran normally or its file
                // exists. A paused task with no file stays for resumePreload, and a task that was
                // removed or replaced is left alone.
                synchronized (PreloadManager.this) {
                    if (tasks.get(url) == this && (future != null || target.isFile())) {
                        tasks.remove(url);
                    }
                }
            }
        }
    }

    private File fileOf(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            // %032x keeps leading zeros, so every name is 32 hex digits plus .mp4; BigInteger(1,
            // digest) reads the digest as a positive number.
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)) + ".mp4");
        } catch (Exception e) {
            // If hashing throws, the name falls back to the hex of String.hashCode.
            return new File(cacheDir, Integer.toHexString(url.hashCode()) + ".mp4");
        }
    }

    public synchronized void addPreloadTask(String url, int position) {
        // A URL that is null, empty, already cached or already tracked adds nothing, so binding
        // the same row twice starts only one download.
        if (url == null || url.isEmpty() || isCached(url) || tasks.containsKey(url)) {
            return;
        }
        Task task = new Task(url, position);
        tasks.put(url, task);
        task.future = executor.submit(task);
    }

    public synchronized void removePreloadTask(String url) {
        Task task = tasks.remove(url);
        if (task != null && task.future != null) {
            task.future.cancel(true);
        }
    }

    public synchronized void removeAllPreloadTask() {
        for (Task task : tasks.values()) {
            if (task.future != null) {
                task.future.cancel(true);
            }
        }
        tasks.clear();
    }

    /** Stops the downloads of rows away from the playing one while the feed scrolls. */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        for (Task task : tasks.values()) {
            // Scrolling forward from position 10 keeps rows 10 to 12 running; scrolling in reverse
            // keeps rows 8 to 10. Only unfinished tasks outside that window are cancelled.
            boolean near = isReverseScroll
                    ? task.position <= position && task.position >= position - PRELOAD_LENGTH
                    : task.position >= position && task.position <= position + PRELOAD_LENGTH;
            if (!near && task.future != null && !task.future.isDone()) {
                task.future.cancel(true);
                task.future = null;
            }
        }
    }

    /** Goes on with the downloads that pausePreload stopped. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        for (Task task : tasks.values()) {
            // Resubmits each task that pausePreload marked with a null future.
            if (task.future == null) {
                task.future = executor.submit(task);
            }
        }
    }

    /**
     * Entry points for the feed's scroll states; they only forward the call.
     */
    public void onScrollActive(int position, boolean isReverseScroll) {
        pausePreload(position, isReverseScroll);
    }

    public void onScrollIdle(int position, boolean isReverseScroll) {
        resumePreload(position, isReverseScroll);
    }

    /** The cached file of a video when it is fully loaded, else the address itself. */
    public String getPlayUrl(String url) {
        if (url == null) {
            // Null yields an empty string rather than null.
            return "";
        }
        return isCached(url) ? fileOf(url).getAbsolutePath() : url;
    }

    public boolean isCached(String url) {
        return url != null && fileOf(url).isFile();
    }

    public boolean isPreloaded(String url) {
        return isCached(url);
    }

    public String getCachePath(String url) {
        return isCached(url) ? fileOf(url).getAbsolutePath() : null;
    }

    public String getCachedPath(String url) {
        return getCachePath(url);
    }
}
