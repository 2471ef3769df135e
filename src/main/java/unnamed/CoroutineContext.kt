package unnamed

/**
 * Persistent context for the coroutine. It is an indexed set of [Element] instances.
 * An indexed set is a mix between a set and a map.
 * Every element in this set has a unique [Key].
 */
public interface CoroutineContext {
    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    public operator fun <E : Element> get(key: Key<E>): E?

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * from left to right to current accumulator value and each element of this context.
     */
    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * Returns a context containing elements from this context and elements from  other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    public operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(this) { acc, element ->
            val left = acc.minusKey(element.key)
            // Each element of context removes any same-key element already in acc, so right-hand
            // elements win. If nothing is left, the element stands alone.
            if (left === EmptyCoroutineContext) element else {
                // an interceptor already present is moved behind the new element
                val interceptor = left[ContinuationInterceptor]
                if (interceptor == null) {
                    CombinedContext(left, element)
                } else {
                    // The interceptor is always placed outermost. For example, (A, I) + B gives
                    // ((A, B), I), and A + I + B gives (A, B, I).
                    val withoutInterceptor = left.minusKey(ContinuationInterceptor)
                    if (withoutInterceptor === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(CombinedContext(withoutInterceptor, element), interceptor)
                }
            }
        }

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    public fun minusKey(key: Key<*>): CoroutineContext

    /**
     * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
     */
    public interface Key<E : Element>

    /**
     * An element of the [CoroutineContext]. An element of the coroutine context is a singleton context by itself.
     */
    public interface Element : CoroutineContext {
        /**
         * A key of this coroutine context element.
         */
        public val key: Key<*>

        /**
         * The cast rests on the Key contract: a Key<E> is only attached to an element of type E.
         */
        @Suppress("UNCHECKED_CAST")
        public override operator fun <E : Element> get(key: Key<E>): E? =
            if (this.key == key) this as E else null

        /**
         * A single element is folded exactly once.
         */
        public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        /**
         * Removing its own key leaves the empty context. Any other key leaves the element
         * unchanged.
         */
        public override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this
    }
}
