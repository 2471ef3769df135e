/*
 * Walks the shown view tree to read or drive it. views collects every shown view depth-first, and
 * texts, tabs and click all build on that list, so hidden subtrees never count. describe joins an
 * activity's tabs and texts into a printable report, and screenshot draws a view into a PNG file.
 */
package com.obsadex.ringelves

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.obsadex.ringelves.view.ControlFrame
import java.io.File

/** Reads a screen as a user sees it: the visible texts and tabs, a click on a text, a picture of it. */
object Screen {

    fun views(root: View): List<View> {
        // isShown is false for a hidden view or one with a hidden ancestor, so its whole subtree
        // is skipped; the root comes before its children, which follow in child order.
        if (!root.isShown) return emptyList()
        val out = mutableListOf(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) out += views(root.getChildAt(i))
        return out
    }

    fun texts(root: View): List<String> =
        views(root).filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }

    fun tabs(root: View): List<String> =
        views(root).filterIsInstance<TabLayout>().flatMap { tabs ->
            (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text?.toString().orEmpty() }
        }

    /**
     * Clicks the visible view showing [text] (or its nearest clickable parent; for a word laid over an
     * image control, the control under it, which the tap reaches).
     */
    fun click(root: View, text: String) {
        // An exact trimmed match is preferred; otherwise the first text containing the search
        // string is taken, and first throws when no text contains it.
        var view: View? = views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString().trim() == text }
            ?: views(root).filterIsInstance<TextView>().first { it.text.toString().contains(text) }
        val frame = view?.parent as? ControlFrame
        // When the matching text sits in a ControlFrame, the frame's first child takes the click
        // instead.
        if (frame != null) view = frame.getChildAt(0)
        // Climbs through parents until one is clickable; running past the top gives null, which
        // fails the check below.
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "nothing clickable shows $text" }.performClick()
    }

    fun describe(activity: Activity): String {
        val root = activity.window.decorView
        return buildString {
            appendLine("activity: ${activity.javaClass.name}")
            appendLine("tabs: ${tabs(root)}")
            appendLine("texts: ${texts(root)}")
        }
    }

    fun screenshot(root: View, file: File) {
        // coerceAtLeast(1) keeps createBitmap from receiving a zero size when the view has not
        // been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
