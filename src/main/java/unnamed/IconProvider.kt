/*
 * A horizontal bar of icons whose taps report their index to an IconProvider. setIcons clears the
 * bar, asks the provider factory once, then adds one weighted ImageView per resource id. show only
 * makes the bar visible, so setIcons can run while the bar is hidden.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

/** What a tap on the icon at a position of an [IconTabBar] does. */
fun interface IconProvider {
    fun onIconClick(position: Int)
}

/** An [IconProvider] made from a function of the tapped position. */
class FunctionIconProvider(private val block: (Int) -> Unit) : IconProvider {
    /**
     * Lets a lambda be used where a provider object is expected.
     */
    override fun onIconClick(position: Int) = block(position)
}

/** A row of equal-width icons; a tap on one goes to the provider with its position. */
class IconTabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun setIcons(icons: List<Int>, provider: () -> IconProvider) {
        // Each call replaces the previous icons rather than adding to them.
        removeAllViews()
        // The factory is called once per setIcons, so all icons from one call share a single
        // provider.
        val clicks = provider()
        // Zero width with weight 1 splits the width equally among the icons; an empty list leaves
        // the bar empty.
        icons.forEachIndexed { position, icon ->
            addView(ImageView(context).apply {
                setImageResource(icon)
                // The position is captured per icon: with icons [a, b, c], tapping b reports 1.
                setOnClickListener { clicks.onIconClick(position) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { gravity = Gravity.CENTER })
        }
    }

    fun show() {
        visibility = View.VISIBLE
    }
}
