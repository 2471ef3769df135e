/*
 * Flow that passes an upstream value on only when comparator says its key differs from the last
 * emitted key; the first value always passes. For example, keys 1, 1, 2, 1 emit the first, third
 * and fourth values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorWrapper<T>(
    private val upstream: Flow<T>,
    @JvmField val keySelector: (T) -> Any?,
    @JvmField val comparator: (Any?, Any?) -> Boolean
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        var previousKey: Any? = FlowSymbols.NO_VALUE // 使用特殊值表示初始状态

        upstream.collect { value ->
            val currentKey = keySelector(value)
            if (previousKey === FlowSymbols.NO_VALUE || !comparator(previousKey, currentKey)) {
                previousKey = currentKey
                collector.emit(value)
            }
        }
    }
}
