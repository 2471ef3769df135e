/*
 * Runs a teenage mode that, once enableTiming has been called, launches a lock screen during the
 * UTC+8 night and after daily foreground use passes forty minutes. attachApplication must come
 * first: it subscribes to process foreground events, restores mode, password and today's usage
 * from MMKV, then fetches server time and starts a one-second loop on the main thread. Each tick
 * advances the chosen clock, adds and persists usage while in the foreground, and picks a lock
 * screen. Flags such as locked, suspended and canRecord carry state between ticks, and listeners
 * hear mode changes and each switch to daytime.
 */
package com.obsadex.ringelves.teenage

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.jallenia.base.util.MMKVUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeenageModeManager : DefaultLifecycleObserver {
    private lateinit var mApplication: Application
    private var initialized = false
    private var timingEnabled = false
    private var inBackground = false
    private var lockScreenShown = false
    private var suspended = false
    private var locked = false
    private var limitExceeded = false
    private var strictLock = false
    /**
     * Server-based clock in epoch milliseconds. syncServerTime seeds it and each tick advances it;
     * it replaces the device clock whenever useRealClock is false.
     */
    private var elapsedTime: Long = 0L
    private var useRealClock = true
    private var modeOpen = false
    private var usedTime: Long = 0L
    private var recordTime: Long = 0L

    private val listeners = arrayListOf<TeenageModeListener>()
    /**
     * Forty minutes, 2,400,000 ms; usage above this sets strictLock.
     */
    private val usageLimit = 40 * 60 * 1000L
    private val tickInterval = 1000L
    private val nightStart = 22 * 3600 * 1000L
    private val nightEnd = 6 * 3600 * 1000L
    private var canRecord = true
    private var password: String = ""

    /**
     * Repeat calls return at once. The timer starts only from syncServerTime's callback, so loaded
     * state and the chosen clock are in place before the first tick.
     */
    fun attachApplication(application: Application) {
        if (initialized) return
        mApplication = application
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        initialized = true
        loadState()
        syncServerTime { startUsageTimer() }
    }

    fun addListener(listener: TeenageModeListener) { listeners.add(listener) }
    fun removeListener(listener: TeenageModeListener) { listeners.remove(listener) }

    fun isTeenageModeOn(): Boolean = modeOpen

    /** True after an unlock until the next reset (resetAndLock). */
    fun isLocked(): Boolean = locked

    /**
     * Usage counts and lock screens appear only after this call, and nothing turns it back off.
     */
    fun enableTiming() {
        if (timingEnabled) return
        timingEnabled = true
    }

    fun openTeenageMode() {
        if (modeOpen) return
        modeOpen = true
        saveModeState()
        listeners.forEach { it.onTeenageModeChanged(modeOpen) }
    }

    fun closeTeenageMode() {
        if (!modeOpen) return
        modeOpen = false
        usedTime = 0L
        saveModeState()
        saveUseTime()
        locked = false
        lockScreenShown = false
        limitExceeded = false
        strictLock = false
        listeners.forEach { it.onTeenageModeChanged(modeOpen) }
    }

    /**
     * With no stored password, any input is accepted.
     */
    fun checkPassword(password: String): Boolean = if (this.password.isEmpty()) true else password == this.password
    fun hasPassword(): Boolean = password.isNotEmpty()

    fun setPassword(password: String): Boolean = if (password.isEmpty()) false else {
        this.password = password
        saveModeState()
        true
    }

    /**
     * True unless the saved dialog time falls on the current local day, so a time never saved asks
     * for the dialog.
     */
    fun shouldShowDialog(): Boolean {
        val saved = MMKVUtil.get("KEY_SHOW_DIALOG_TIME", 0L) as Long
        return !isInCurrentPeriod(saved)
    }

    fun saveDialogTime() {
        MMKVUtil.save("KEY_SHOW_DIALOG_TIME", if (useRealClock) System.currentTimeMillis() else elapsedTime)
    }

    /**
     * Zeroes usage and sets locked. At night the lock screen then returns only once usage passes
     * the limit again; the next switch to daytime clears locked.
     */
    fun resetAndLock() {
        usedTime = 0L
        locked = true
        lockScreenShown = false
    }

    /**
     * The callback runs after success, a non-200 code and a failure alike, so the timer starts in
     * each case; only a 200 response selects the server clock.
     */
    private fun syncServerTime(callback: () -> Unit) {
        MainScope().launch {
            runCatching { withContext(Dispatchers.IO) { CurrentTimeFetcher().fetch() } }
                .onFailure { useRealClock = true; callback() }
                .onSuccess { response ->
                    if (response.code == 200) {
                        val current = response.data?.toLongOrNull() ?: 0L
                        elapsedTime = current
                        useRealClock = false
                    } else {
                        useRealClock = true
                    }
                    callback()
                }
        }
    }

    private fun currentDate(): Date? {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val base = if (useRealClock) System.currentTimeMillis() else elapsedTime
        return sdf.parse(sdf.format(Date(base)))
    }

    /**
     * Adding 8 hours to both sides cancels out, so this is true when value lies in [today's
     * midnight, next midnight). Example: a value at 10:00 today gives v = 18:00, inside [08:00,
     * 32:00).
     */
    private fun isInCurrentPeriod(value: Long): Boolean {
        val today = currentDate() ?: return false
        val start = today.time + 8 * 3600 * 1000L
        val end = today.time + 32 * 3600 * 1000L
        val v = value + 8 * 3600 * 1000L
        return v in start until end
    }

    private fun isExpired(value: Long): Boolean {
        val today = currentDate() ?: return false
        return (value + 8 * 3600 * 1000L) < (today.time + 8 * 3600 * 1000L)
    }

    // Returns true when the UTC+8 time of day lies outside (start, end), i.e. in the night period
    private fun isAllowedTime(now: Long, end: Long = nightStart, start: Long = nightEnd): Boolean {
        // Shifts UTC time of day to UTC+8. Example: 23:00 UTC gives ts = 7h, inside [6h+1ms, 22h),
        // so false; 15:00 UTC gives 23h, so true.
        val ts = (now % (24 * 3600 * 1000L) + 8 * 3600 * 1000L) % (24 * 3600 * 1000L)
        return !(start + 1 <= ts && ts < end)
    }

    private fun loadState() {
        val mode = MMKVUtil.get("KEY_MODE_IS_OPEN", false) as Boolean
        val used = MMKVUtil.get("KEY_APP_USE_TIME", 0L) as Long
        val time = MMKVUtil.get("KEY_APP_USE_TIME_RECORD_TIME", 0L) as Long
        val pwd = MMKVUtil.get("KEY_PASSWORD", "") as String
        modeOpen = mode
        password = pwd
        recordTime = time
        // Usage saved on an earlier day is dropped, and the zero is persisted with a fresh record
        // time.
        if (isInCurrentPeriod(time)) usedTime = used else { usedTime = 0L; saveUseTime() }
    }

    private fun saveModeState() {
        MMKVUtil.save("KEY_MODE_IS_OPEN", modeOpen)
        MMKVUtil.save("KEY_PASSWORD", password)
    }

    private fun saveUseTime() {
        MMKVUtil.save("KEY_APP_USE_TIME", usedTime)
        recordTime = if (useRealClock) System.currentTimeMillis() else elapsedTime
        MMKVUtil.save("KEY_APP_USE_TIME_RECORD_TIME", recordTime)
    }

    private fun startUsageTimer() {
        MainScope().launch {
            while (true) {
                delay(tickInterval)
                if (!useRealClock) elapsedTime += tickInterval
                if (!modeOpen) continue

                // True during the night period, 22:00 to 06:00 UTC+8.
                limitExceeded = isAllowedTime(if (useRealClock) System.currentTimeMillis() else elapsedTime)

                if (!inBackground && timingEnabled) {
                    usedTime += tickInterval
                    // On the first counted tick of a new day, usage restarts from zero.
                    if (isExpired(recordTime)) usedTime = 0L
                    saveUseTime()
                }

                strictLock = usedTime > usageLimit

                // Daytime branch. Only the first daytime tick after a night notifies listeners and
                // clears lockScreenShown; after that, only the usage limit can show a lock screen.
                if (!limitExceeded) {
                    if (!suspended) {
                        listeners.forEach { it.onTeenageModeOff() }
                        suspended = true
                        lockScreenShown = false
                        // A lock pending from resetAndLock is cleared. Otherwise, if a night tick
                        // has passed since the last daytime switch, usage restarts from zero.
                        if (locked) {
                            locked = false
                        } else if (!canRecord) {
                            usedTime = 0L
                            canRecord = true
                        }
                    }
                    if (strictLock && timingEnabled) showLockScreen()
                } else {
                    if (suspended) suspended = false
                    if (canRecord) {
                        canRecord = false
                        locked = false
                    }
                    // Night branch. An unlocked night shows the night lock screen at once; after
                    // resetAndLock it waits for the usage limit instead.
                    if (locked) {
                        if (strictLock && timingEnabled) showLockScreen()
                    } else if (timingEnabled) {
                        showLockScreen()
                    }
                }
            }
        }
    }

    private fun showLockScreen() {
        if (!lockScreenShown) {
            // Passes 1 for the night lock and 0 for the usage limit. lockScreenShown blocks
            // relaunching until closing the mode, resetAndLock or a daytime switch clears it.
            TeenageLockScreenActivity.start(mApplication, if (!strictLock) 1 else 0)
            lockScreenShown = true
        }
    }

    override fun onStart(owner: LifecycleOwner) { inBackground = false }
    override fun onStop(owner: LifecycleOwner) { inBackground = true }

    companion object
}
