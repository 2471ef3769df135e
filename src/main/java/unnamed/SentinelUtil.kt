/*
 * Holds one shared sentinel object and unwraps a NodeHolder to its node, otherwise casting
 * directly.
 */
package unnamed

object SentinelUtil {
    private val CONDITION_FALSE: Any = BracketedString("CONDITION_FALSE")

    fun getConditionFalse(): Any = CONDITION_FALSE

    // NodeHolder 持有节点时取其节点，否则按节点类型转换
    fun asNode(o: Any?): LockFreeLinkedListNode =
        (o as? NodeHolder)?.node ?: o as LockFreeLinkedListNode
}
