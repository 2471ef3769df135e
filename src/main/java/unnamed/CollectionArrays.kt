package unnamed

/**
 * Copies a collection whose size may change while it is iterated. The iterator decides the final
 * length.
 */
public object CollectionArrays {
    private val EMPTY = arrayOfNulls<Any?>(0)

    public fun toArray(collection: Collection<*>): Array<Any?> {
        // Probe for zero size
        val size = collection.size
        // All empty results share one zero-length array.
        if (size == 0) return EMPTY
        // Allocate if something there, use resulting iterator
        val it = collection.iterator()
        // Size was non-zero but the iterator is already exhausted, as after a concurrent removal.
        if (!it.hasNext()) return EMPTY
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                // check if we can add more
                if (!it.hasNext()) return result
                // the iterator has more elements than expected, grow the result
                var newSize = (i * 3 + 1).ushr(1)
                // Grows by about 1.5x: i=10 gives (31 ushr 1)=15. If i*3+1 overflows so newSize is
                // not above i, it jumps to Int.MAX_VALUE - 2. Past that, it throws.
                result = if (newSize > i) {
                    result.copyOf(newSize)
                } else if (i < Int.MAX_VALUE - 2) {
                    result.copyOf(Int.MAX_VALUE - 2)
                } else {
                    throw OutOfMemoryError()
                }
            } else {
                // check if we have enough in iterator to fill the result
                if (!it.hasNext()) return result.copyOf(i)
            }
        }
    }

    public fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        // Probe for zero size
        val size = collection.size
        if (size == 0) {
            // An empty collection writes null into slot 0 of a non-empty caller array.
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        // Allocate if something there, use resulting iterator
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        // The caller's array is reused when it fits. Otherwise a new array of the same component
        // type is made.
        var result = if (size <= array.size) {
            array
        } else {
            @Suppress("UNCHECKED_CAST")
            (java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>)
        }

        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                // check if we can add more
                if (!it.hasNext()) return result
// array (or result size) is too small for iterator, allocate result of same component type manually little more than required size
                var newSize = (i * 3 + 1).ushr(1)
                result = if (newSize > i) {
                    result.copyOf(newSize)
                } else if (i < Int.MAX_VALUE - 2) {
                    result.copyOf(Int.MAX_VALUE - 2)
                } else {
// should never happen for valid collections
                    throw OutOfMemoryError()
                }
            } else {
                // check if we have enough in iterator to fill the result
                if (!it.hasNext()) {
// we do not need to truncate the result if array is big enough
                    if (result === array) {
                        // Marks the end of the elements; slots after this null keep their old
                        // contents.
                        array[i] = null
                        return array
                    } else {
                        return result.copyOf(i)
                    }
                }
            }
        }

    }
}
