/*
 * Renders ranking boards as tappable rows in a vertical LinearLayout and hands each tap to a
 * RankFactory made for that row. RankClickFactory lets a caller pass a lambda instead of
 * implementing the interface.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obsadex.ringelves.repository.bean.RinkingListBean

/** What a tap on one ranking board of a [RankBoardView] does. */
interface RankFactory {
    fun onRankClick(position: Int, item: RinkingListBean)
}

/** A [RankFactory] that hands the tapped board and its position to [onClick]. */
class RankClickFactory(private val onClick: (Int, RinkingListBean) -> Unit) : RankFactory {
    override fun onRankClick(position: Int, item: RinkingListBean) = onClick(position, item)
}

/**
 * The ranking boards of a home page, one row each: the board's name and its top three rings. A tap
 * on a row goes to the [RankFactory] the page gave with the boards.
 */
class RankBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** Shows [boards] in place of the ones shown before; [factory] makes each row's tap handler. */
    fun showBoards(boards: List<RinkingListBean>, factory: () -> RankFactory) {
        // Clears the old rows, so repeated calls replace the boards rather than add to them.
        removeAllViews()
        boards.forEachIndexed { position, board ->
            val row = LinearLayout(context).apply { orientation = VERTICAL }
            row.addView(TextView(context).apply { text = board.type_name.orEmpty() })
            // A null list shows no rings; a longer list shows only its first three, numbered from
            // 1.
            board.list.orEmpty().take(3).forEachIndexed { index, ring ->
                row.addView(TextView(context).apply { text = "${index + 1} ${ring.title.orEmpty()}" })
            }
            // The factory runs once per row, so it may return a fresh handler or the same one each
            // time.
            val onTap = factory()
            // position is the board's index in boards.
            row.setOnClickListener { onTap.onRankClick(position, board) }
            addView(row)
        }
    }

    /** Makes the boards visible. */
    fun show() {
        visibility = View.VISIBLE
    }
}
