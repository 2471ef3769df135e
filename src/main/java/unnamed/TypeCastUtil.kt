/*
 * Extension that returns the value cast to this class, or throws ClassCastException naming the
 * class; null always throws.
 */
package unnamed

import kotlin.reflect.KClass

object TypeCastUtil {
    fun <T : Any> KClass<T>.castTo(value: Any?): T {
        return if (this.isInstance(value)) {
            value as T
        } else {
            throw ClassCastException("Value cannot be cast to ${this.qualifiedName}")
        }
    }

}
