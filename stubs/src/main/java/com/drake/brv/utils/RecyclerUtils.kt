// Replacement for library BRV com.drake.brv (not served): the RecyclerView.divider { } extension that adds a DefaultDecoration.
@file:JvmName("RecyclerUtilsKt")

package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration

/** Adds a DefaultDecoration set up by [block] to this RecyclerView. */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    val decoration = DefaultDecoration(context)
    decoration.block()
    addItemDecoration(decoration)
    return this
}
