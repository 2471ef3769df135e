/*
 * Builds and fills marquee rows for XMarqueeView. onCreateView makes a horizontal row of an image
 * and two texts, and onBindView fills that row from the model at the given position. The two
 * methods agree only through child order, so a change in one needs the same change in the other.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralterix.android.redpacket.model.RedPacketMarqueeModel
import com.stx.xmarqueeview.XMarqueeView
import com.stx.xmarqueeview.XMarqueeViewAdapter

/** Rows of the red packet's scrolling withdrawal list: avatar, "name…提现了", time. */
class MarqueeAdapter(private val context: Context, list: List<RedPacketMarqueeModel>) :
    XMarqueeViewAdapter<RedPacketMarqueeModel>(list) {

    override fun onCreateView(parent: XMarqueeView): View = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 48 is in raw pixels, not dp; -2 is WRAP_CONTENT.
        addView(ImageView(context), LinearLayout.LayoutParams(48, 48))
        // Zero width with weight 1 lets the name take all the space left by the avatar and the
        // time.
        addView(TextView(context), LinearLayout.LayoutParams(0, -2, 1f))
        addView(TextView(context), LinearLayout.LayoutParams(-2, -2))
    }

    override fun onBindView(parent: View, view: View, position: Int) {
        // mDatas is the list held by the base adapter, filled from the constructor's list; icon is
        // a drawable resource id.
        val item = mDatas[position]
        val row = view as LinearLayout
        (row.getChildAt(0) as ImageView).setImageResource(item.icon)
        (row.getChildAt(1) as TextView).text = item.name
        (row.getChildAt(2) as TextView).text = item.time
    }
}
