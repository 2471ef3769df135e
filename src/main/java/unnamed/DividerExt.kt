/*
 * Every divider name ends in divider, which builds a new DefaultDecoration for the list's context,
 * lets the block configure it, then adds it. Nothing is replaced, so calling twice adds two
 * decorations. The clearing names remove every item decoration, including ones added elsewhere.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.extension.DefaultDecoration

// One divider helper under the names the callers use: adds a DefaultDecoration configured by the
// block, or takes all item decorations off the list.

/** Adds a divider configured by [block]. */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit = {}) {
    // apply runs the block before addItemDecoration, so the decoration is fully configured before
    // the list first draws with it.
    addItemDecoration(DefaultDecoration(context).apply(block))
}

fun RecyclerView.addDecoration(block: DefaultDecoration.() -> Unit = {}) = divider(block)

fun RecyclerView.addDefaultItemDecoration(block: DefaultDecoration.() -> Unit = {}) = divider(block)

fun RecyclerView.setupDivider(block: DefaultDecoration.() -> Unit = {}) = divider(block)

/** Takes every item decoration off the list. */
fun RecyclerView.clearDecorations() {
    // Removing index 0 until the count reaches 0 works because the remaining decorations shift
    // down after each removal.
    while (itemDecorationCount > 0) removeItemDecorationAt(0)
}

fun RecyclerView.clearItemDecorations() = clearDecorations()

/**
 * Only clears and adds no divider, so the list is left with no decorations at all.
 */
fun RecyclerView.setupDefaults() = clearDecorations()

object DividerExt {
    @JvmStatic
    fun divider(recyclerView: RecyclerView, block: (DefaultDecoration) -> Unit) = recyclerView.divider(block)
}

object DividerHelper {
    @JvmStatic
    fun addDivider(recyclerView: RecyclerView, block: (DefaultDecoration) -> Unit) = recyclerView.divider(block)

    @JvmStatic
    fun attach(recyclerView: RecyclerView, block: DefaultDecoration.() -> Unit = {}) = recyclerView.divider(block)
}

object DividerUtils {
    @JvmStatic
    fun apply(recyclerView: RecyclerView, block: DefaultDecoration.() -> Unit = {}) = recyclerView.divider(block)
}

object RecyclerExt {
    @JvmStatic
    fun divider(recyclerView: RecyclerView, block: DefaultDecoration.() -> Unit = {}) = recyclerView.divider(block)

    /**
     * Clears the decorations, like setupDefaults, and adds none.
     */
    @JvmStatic
    fun initDefaults(recyclerView: RecyclerView) = recyclerView.clearDecorations()
}

object RecyclerHelper {
    @JvmStatic
    fun decorate(recyclerView: RecyclerView, block: DefaultDecoration.() -> Unit = {}) = recyclerView.divider(block)

    /**
     * Removes every decoration on the list, not only dividers added through these helpers.
     */
    @JvmStatic
    fun clearDecorations(recyclerView: RecyclerView) = recyclerView.clearDecorations()
}

object RecyclerViewExt {
    @JvmStatic
    fun divider(recyclerView: RecyclerView, block: DefaultDecoration.() -> Unit = {}) = recyclerView.divider(block)

    @JvmStatic
    fun clearItemDecorations(recyclerView: RecyclerView) = recyclerView.clearDecorations()
}

object RecyclerViewExtKt {
    @JvmStatic
    fun addDecoration(recyclerView: RecyclerView, block: (DefaultDecoration) -> Unit) = recyclerView.divider(block)
}
