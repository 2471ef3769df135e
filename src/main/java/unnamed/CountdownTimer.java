/*
 * Drives a once-per-second progress counter for a TickListener. startWithSpeed works out the
 * current progress from an elapsed-realtime stamp, then an Rx interval steps it by speed each
 * second until it reaches its bound; the interval runs on the computation scheduler and is
 * observed on the main thread. With countUp true progress falls toward zero, otherwise it rises
 * toward max. The tick subscription is the state shared by stop, setActive and setSpeed, which
 * cancel it, and each new start disposes the previous one first.
 */
package unnamed;

import android.os.SystemClock;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CountdownTimer {

    private final TickListener listener;
    private final boolean countUp;

    private Disposable tickSubscription;

    private float progress;
    private int max;
    private boolean running = true;
    private float speed = 1.0f;

    public CountdownTimer(TickListener listener) {
        this(false, listener);
    }

    public CountdownTimer(boolean countUp, TickListener listener) {
        Preconditions.checkNotNull(listener);
        this.countUp = countUp;
        this.listener = listener;
    }

    /**
     * ENGLISH locale keeps the digits ASCII; input is clamped to 00:00 at zero or below and to
     * 99:59:59 from 359999 up, so 3725 gives 01:02:05 and 125, having no hour, gives 02:05.
     */
    public static String formatTime(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        if (seconds >= 60 * 60 * 100 - 1) {
            return "99:59:59";
        }
        int seconds1 = seconds % 60;
        int minutes = seconds / 60 % 60;
        int hour = seconds / 3600;
        return hour <= 0 ?
                String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds1) :
                String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minutes, seconds1);
    }

    /**
     * Repeated calls do nothing once the subscription is null or already disposed.
     */
    private void disposeTick() {
        if (tickSubscription != null && !tickSubscription.isDisposed()) {
            tickSubscription.dispose();
            tickSubscription = null;
        }
    }

    /**
     * Ticks stop once the next value reaches zero or below, but that last value is still reported.
     */
    private void decrease() {
        float value = this.progress - this.speed * 1;
        if (value <= 0) {
            stop();
        }
        updateProgress(value);
    }

    /**
     * Ticks stop once max is reached, and updateProgress caps the reported value at max.
     */
    private void increase() {
        float value = this.progress + this.speed * 1;
        if (value >= this.max) {
            stop();
        }
        updateProgress(value);
    }

    /**
     * Checks the bound that the current direction moves toward.
     */
    private boolean isFinished() {
        if (this.countUp) {//倒计时
            return this.progress <= 0;
        }
        return this.progress >= this.max;
    }

    /**
     * Reports the finished state without scheduling ticks: 0 of max when countUp is set, max of
     * max otherwise.
     */
    private void emitBoundary() {
        if (this.countUp) {
            listener.onProgress(0, max);
        } else {
            listener.onProgress(max, max);
        }
    }

    /**
     * Keeps the unrounded float so fractional speeds add up across ticks, but reports it rounded
     * and capped at max.
     */
    private void updateProgress(float value) {
        progress = value;
        listener.onProgress(Math.min(Math.round(progress), max), max);
    }

    public void stop() {
        disposeTick();
    }

    /**
     * Reactivating does not restart ticks; it only lets the next start schedule them instead of
     * reporting once.
     */
    public void setActive(boolean active) {
        this.running = active;
        if (!running) {
            stop();
        }
    }

    /**
     * A positive speed takes effect on the next tick, since decrease and increase read the field
     * each time.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (speed <= 0) {
            disposeTick();
        }
    }

    public void start(int startProgress, long updateTime, int max) {
        startWithSpeed(startProgress, updateTime, max, 1.0f);
    }

    public void startWithSpeed(int startProgress, long updateTime, int max, float speed) {
        disposeTick();
        this.speed = speed;
        // A max below 1 reports 0 of 0 and schedules nothing; a speed of zero or below then
        // returns without any report.
        if (max < 1) {
            listener.onProgress(0, 0);
        } else {
            if (speed <= 0) return;
            long currentTime = SystemClock.elapsedRealtime();
            // updateTime must be an elapsedRealtime stamp no later than now.
            if (updateTime > currentTime) {
                throw new IllegalArgumentException("updateTime > currentTime. updateTime=" + updateTime + ", currentTime=" + currentTime);
            }
            long passTime = (currentTime - updateTime);
            // startProgress is added as milliseconds; e.g. 0 plus 2500 ms at speed 1 gives 2500,
            // so progress starts at 2, or with countUp and max 10 at ceil((10000 - 2500) / 1000) =
            // 8.
            long changeMills = (long) (startProgress + (passTime) * this.speed);
            if (this.countUp) {
                this.progress = (int) Math.ceil((max * 1000L - changeMills) / 1000.0);
            } else {
                this.progress = (int) (changeMills / 1000);
            }
            this.max = max;
            // An inactive timer reports the computed value once and schedules no ticks.
            if (!running) {
                listener.onProgress(Math.round(progress), this.max);
            } else {
                if (isFinished()) {
                    emitBoundary();
                } else {
                    // Reports the starting value at once; for changeMills 2500 the first tick then
                    // waits 500 ms, and later ones every 1000 ms.
                    updateProgress(progress);
                    // 首次触发对齐到下一个整秒
                    tickSubscription = Observable.interval(1000 - (changeMills % 1000), 1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    if (countUp) {
                                        decrease();
                                    } else {
                                        increase();
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Receives rounded progress and max; tick updates arrive on the main thread.
     */
    public interface TickListener {
        void onProgress(int progress, int max);
    }

}
