/*
 * Creates the repository by reflection. A subclass must name a concrete BaseRepository class with
 * a no-argument constructor in its supertype. Otherwise the first read of repository throws.
 */
package com.jallenia.base.base

import androidx.lifecycle.ViewModel

/**
 * ViewModel whose [repository] is an instance of its type argument, made on first use with the
 * repository's no-argument constructor.
 */
open class BaseViewModel<R : BaseRepository> : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    @get:JvmName("repository")
    val repository: R by lazy {
        val type = typeArgumentClass(BaseRepository::class.java)
            ?: throw IllegalStateException("${javaClass.name} names no repository type")
        // Each view model gets its own new repository instance.
        type.getDeclaredConstructor().newInstance() as R
    }

    fun getRepository(): R = repository
}
