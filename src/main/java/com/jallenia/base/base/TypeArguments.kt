/*
 * Lets the base classes build their view model and repository from generics alone. It walks from
 * the runtime class up to Object and checks each superclass's declared type arguments. Interfaces
 * are not examined.
 */
package com.jallenia.base.base

import java.lang.reflect.ParameterizedType

/**
 * Finds the class given as a type argument to one of this object's generic superclasses, the
 * nearest subclass first, taking the first argument that is a [bound]. A parameterized argument
 * such as BaseViewModel<*> gives its raw class.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgumentClass(bound: Class<T>): Class<out T>? {
    var current: Class<*>? = javaClass
    while (current != null && current != Any::class.java) {
        val type = current.genericSuperclass
        if (type is ParameterizedType) {
            for (argument in type.actualTypeArguments) {
                val raw = when (argument) {
                    is Class<*> -> argument
                    is ParameterizedType -> argument.rawType as? Class<*>
                    else -> null
                }
                // Example: for Foo : AdBaseActivity<FooVm, FooBinding> with bound ViewModel,
                // FooBinding fails the check and FooVm is returned. A bare type variable such as
                // VM is neither a Class nor a ParameterizedType, so it is skipped.
                if (raw != null && bound.isAssignableFrom(raw)) return raw as Class<out T>
            }
        }
        current = current.superclass
    }
    return null
}
