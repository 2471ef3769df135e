/*
 * Every click-throttling name forwards its receiver, interval and block unchanged to
 * ViewClickExt.setThrottled, so they all behave alike. Changing the throttling there changes all
 * of them at once. The default interval is read from ViewClickExt.DEFAULT_INTERVAL at each call,
 * so a caller that leaves it out follows that constant.
 */
package unnamed

import android.view.View

// Click listeners that ignore repeats within the interval (500 ms unless given): Kotlin forms of
// the one implementation in ViewClickExt.

fun View.click(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

/**
 * The same forward as click. The block runs at once rather than after a quiet period; only repeats
 * within the interval are ignored.
 */
fun View.clickDebounce(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

/**
 * Nothing is delayed here. The first click goes through, and later ones inside the interval are
 * dropped.
 */
fun View.clickDelay(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.clickDelayed(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.clickNoRepeat(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

/**
 * Like every form here, the block receives the clicked view as its argument.
 */
fun View.clickWithAction(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.clickWithDebounce(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.clickWithDelay(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

/**
 * With an interval of 1000, a second tap 600 ms after the first falls inside the window and is
 * ignored. A tap at 1200 ms falls outside it.
 */
fun View.clickWithInterval(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.clickWithTrigger(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.debouncedClick(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

/**
 * Takes the interval first, so view.onClick { } with only a trailing lambda uses the default
 * interval.
 */
fun View.onClick(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.onClickDelayed(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.onSafeClick(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.setIntervalClickListener(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.setOnSafeClickListener(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.setOnSingleClickListener(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.setOnThrottleClickListener(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.setOnThrottledClickListener(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.setSingleClickWithAnim(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.setThrottleClickListener(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

/**
 * Gives the same result as the other names. Choosing among them changes nothing but the call site.
 */
fun View.setThrottledClickListener(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.singleClick(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.throttleClick(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

fun View.viewClickWithDebounce(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)

/** Same as [onClick], for a view given as argument. */
fun appClick(view: View?, interval: Long = ViewClickExt.DEFAULT_INTERVAL, onClick: (View) -> Unit) =
    ViewClickExt.setThrottled(view, interval, onClick)
/**
 * DebounceClickExt.setDebouncedClick$default, which takes a Function0, also ends in setThrottled.
 * Both forms therefore throttle the same way.
 */
fun View.setDebouncedClick(interval: Long = ViewClickExt.DEFAULT_INTERVAL, block: (View) -> Unit) = ViewClickExt.setThrottled(this, interval, block)
