/*
 * Installs and restores per-thread state for the ThreadContextElement entries of a coroutine
 * context. countThreadElements classifies the context as having none, exactly one element, or a
 * count of several. updateThreadContext uses that result to apply each element and returns a
 * token, which restoreThreadContext must later receive with the same context; the token's type
 * selects the restore path.
 */
package unnamed

/**
 * Sentinel returned when the context holds no such elements; restore checks it by identity.
 */
@JvmField
internal val NO_THREAD_ELEMENTS = BracketedString("NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return
        oldState is ThreadState -> oldState.restore(context)
        else -> {
            // A token of any other type came from a single element, so the first
            // ThreadContextElement in the context is found and handed that token back.
            val threadContextElement = context.fold<ThreadContextElement<*>?>(null, FIND_ELEMENT_FN) as ThreadContextElement<Any?>
            threadContextElement.restoreThreadContext(context, oldState)
        }
    }
}

internal fun countThreadElements(context: CoroutineContext): Any {
    // The fold starts at 0, so the result is never null; e.g. two elements give the element, then
    // 2, and three give 3.
    return context.fold(0, COUNT_ELEMENTS_FN)!!
}

private val COUNT_ELEMENTS_FN: ((Any?, CoroutineContext.Element) -> Any?) =
        { count, element ->
            when (element) {
                !is ThreadContextElement<*> -> count
                else -> {
                    // the first element replaces the initial 0, every further one turns the result into a count
                    val inCount = count as? Int ?: 1
                    if (inCount == 0) element else inCount + 1
                }
            }
        }

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is taken as an earlier countThreadElements result, which skips the
    // counting fold.
    val countOrElement = oldState ?: countThreadElements(context)
    return when (countOrElement) {
        0 -> NO_THREAD_ELEMENTS
        is Int -> context.fold(ThreadState(context, countOrElement), UPDATE_STATE_FN)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

private val FIND_ELEMENT_FN: ((ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>?) =
        { found, element ->
            found ?: if (element is ThreadContextElement<*>) element else null
        }

private val UPDATE_STATE_FN: ((ThreadState, CoroutineContext.Element) -> ThreadState) =
        { state, element ->
            when (element) {
                !is ThreadContextElement<*> -> {}
                else -> {
                    // Each element's previous value is recorded in the ThreadState so it can be
                    // handed back on restore.
                    val oldValue = element.updateThreadContext(state.context)
                    state.setElementValue(element, oldValue)
                }
            }
            state
        }
